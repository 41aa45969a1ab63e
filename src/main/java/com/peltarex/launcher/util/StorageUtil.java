package com.peltarex.launcher.util;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

	/** The app's folder on external storage, created if missing. */
	public static String getRootPath() {
		File dir = new File(Environment.getExternalStorageDirectory(), "Launcher");
		dir.mkdirs();
		return dir.getPath();
	}
}
