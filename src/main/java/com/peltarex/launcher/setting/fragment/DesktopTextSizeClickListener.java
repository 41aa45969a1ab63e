/*
 * Opens the desktop text-size dialog through the fragment's static helper, passing the fragment
 * and its activity, and reports the click as handled.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class DesktopTextSizeClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;

	DesktopTextSizeClickListener(DesktopPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		DesktopPreFragment.showTextSizeDialog(fragment, fragment.getActivity());
		return true;
	}
}
