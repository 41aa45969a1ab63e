/*
 * When the persistent search bar box reads as checked at click time, runs the fragment's
 * checkGoogleSearchAvailable with the activity and the box; the click is consumed either way.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

import com.peltarex.launcher.setting.pref.CheckBoxPreference;

class PersistentSearchBarClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;
	private final CheckBoxPreference box;

	PersistentSearchBarClickListener(DesktopPreFragment fragment, CheckBoxPreference box) {
		this.fragment = fragment;
		this.box = box;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (box.isChecked()) {
			DesktopPreFragment.checkGoogleSearchAvailable(fragment.getActivity(), box);
		}
		return true;
	}
}
