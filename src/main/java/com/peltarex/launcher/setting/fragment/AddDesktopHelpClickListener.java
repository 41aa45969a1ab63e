/*
 * Opens the desktop tips dialog in the fragment's activity when the preference is clicked, and
 * reports the click as handled.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class AddDesktopHelpClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;

	AddDesktopHelpClickListener(DesktopPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		DesktopPreFragment.showTipsDialog(fragment.getActivity());
		return true;
	}
}
