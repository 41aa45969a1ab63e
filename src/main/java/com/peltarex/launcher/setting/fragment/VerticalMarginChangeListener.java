/*
 * Entry-summary listener for the vertical margin list; its behaviour comes from
 * EntrySummaryChangeListener.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.ListPreference;

class VerticalMarginChangeListener extends EntrySummaryChangeListener {

	VerticalMarginChangeListener(DesktopPreFragment fragment, ListPreference list) {
		super(list);
	}
}
