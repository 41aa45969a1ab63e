package com.peltarex.launcher.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PremiumHelper {

	/** True only when the key package is installed; the action is not looked at. */
	public static boolean checkKey(Context context, String keyPackage, String action) {
		try {
			context.getPackageManager().getPackageInfo(keyPackage, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
