/*
 * Copies a new dock icon count into the fragment's profile, parsing the list value string, and
 * lets the change persist.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class DockIconsChangeListener implements Preference.OnPreferenceChangeListener {

	private final DockPreFragment fragment;

	DockIconsChangeListener(DockPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		fragment.mProfile.dockIconCount = Integer.parseInt((String) newValue);
		return true;
	}
}
