/*
 * Opens the desktop icon-scale dialog through the fragment's static helper, with the fragment, its
 * activity and the clicked preference, and consumes the click.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class DesktopIconScaleClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;

	DesktopIconScaleClickListener(DesktopPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		DesktopPreFragment.showIconScaleDialog(fragment, fragment.getActivity(), preference);
		return true;
	}
}
