package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

/** Keeps the chosen dock icon count in the profile; the list stores it. */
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
