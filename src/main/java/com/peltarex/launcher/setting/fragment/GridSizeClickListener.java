/*
 * Opens the desktop grid-size dialog through the fragment's static helper with the fragment and
 * its activity, consuming the click.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class GridSizeClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;

	GridSizeClickListener(DesktopPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		DesktopPreFragment.showGridSizeDialog(fragment, fragment.getActivity());
		return true;
	}
}
