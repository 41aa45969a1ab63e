/*
 * Shows the selected horizontal margin entry as the list's summary, as EntrySummaryChangeListener
 * does.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.ListPreference;

class HorizontalMarginChangeListener extends EntrySummaryChangeListener {

	HorizontalMarginChangeListener(DesktopPreFragment fragment, ListPreference list) {
		super(list);
	}
}
