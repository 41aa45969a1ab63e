/*
 * Guards the transparent status bar option. Unless the fragment's isCharge is set, a click
 * unchecks the fragment's clone preference and shows the pro_feature toast.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;
import android.widget.Toast;

import com.s9launcher.pro.launcher.s9plus.R;

class TransparentStatusBarClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;

	TransparentStatusBarClickListener(DesktopPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (!fragment.isCharge) {
			fragment.transparentStatusBarClonePreference.setChecked(false);
			Toast.makeText(fragment.getActivity(), R.string.pro_feature, Toast.LENGTH_SHORT).show();
		}
		// Both branches report the click as handled.
		return true;
	}
}
