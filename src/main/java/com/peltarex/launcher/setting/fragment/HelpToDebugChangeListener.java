/*
 * Records each change as a Settings action of the form key=newValue, and always accepts the new
 * value.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

import com.peltarex.launcher.LauncherSetting;

class HelpToDebugChangeListener implements Preference.OnPreferenceChangeListener {

	HelpToDebugChangeListener(AboutPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		LauncherSetting.recordAction("Settings", preference.getKey() + "=" + newValue, preference.getContext());
		return true;
	}
}
