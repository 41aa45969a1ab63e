/*
 * Helpers that open a market page or a view address, start activities without failing when none
 * can handle them, and read the app's version name.
 */
package com.peltarex.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtil {

	public static void openMarket(Context context, String pkg) {
		open(context, "market://details?id=" + pkg);
	}

	public static void open(Context context, String address) {
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
	}

	/** startActivity throws when no activity handles the intent; that case is ignored. */
	public static void start(Context context, Intent intent) {
		try {
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// When the package manager does not know this package, an empty version name is
			// returned.
			return "";
		}
	}
}
