/*
 * Logs the clicked preference key as a Settings action.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

import com.peltarex.launcher.LauncherSetting;

class RecordClickListener implements Preference.OnPreferenceClickListener {

	@Override
	public boolean onPreferenceClick(Preference preference) {
		LauncherSetting.recordAction("Settings", preference.getKey(), preference.getContext());
		// Returning false leaves the click unconsumed, so the preference's default handling
		// continues.
		return false;
	}
}
