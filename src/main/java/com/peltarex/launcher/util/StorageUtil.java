/*
 * Returns the path of a Launcher directory in external storage. mkdirs first creates that
 * directory and any missing parents.
 */
package com.peltarex.launcher.util;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

	public static String getRootPath() {
		File dir = new File(Environment.getExternalStorageDirectory(), "Launcher");
		dir.mkdirs();
		return dir.getPath();
	}
}
