/*
 * Tells whether any activity can handle the intent, by asking the package manager to resolve it.
 */
package com.peltarex.launcher;

import android.content.Context;
import android.content.Intent;

public class ResolveUtil {

	public static boolean canResolve(Context context, Intent intent) {
		return context.getPackageManager().resolveActivity(intent, 0) != null;
	}
}
