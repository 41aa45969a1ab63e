/*
 * When the lock-desktop box reads as checked at click time, offers the backup dialog bound to that
 * box; an unchecked box shows nothing, and the click is consumed.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

import com.peltarex.launcher.setting.pref.CheckBoxPreference;

class LockDesktopClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;
	private final CheckBoxPreference box;

	LockDesktopClickListener(DesktopPreFragment fragment, CheckBoxPreference box) {
		this.fragment = fragment;
		this.box = box;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (box.isChecked()) {
			DesktopPreFragment.showBackupDialog(fragment.getActivity(), box);
		}
		return true;
	}
}
