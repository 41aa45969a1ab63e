/*
 * Passes a category and an action, with the context, to Tracker.logEvent.
 */
package com.peltarex.launcher;

import android.content.Context;

import com.peltarex.analytics.Tracker;

public class LauncherSetting {

	public static void recordAction(String category, String action, Context context) {
		Tracker.logEvent(context, category, action);
	}
}
