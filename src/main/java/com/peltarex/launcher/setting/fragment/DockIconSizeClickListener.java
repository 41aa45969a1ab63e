/*
 * Opens the dock icon-size dialog through the fragment's static helper, passing the fragment and
 * its activity, and consumes the click.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class DockIconSizeClickListener implements Preference.OnPreferenceClickListener {

	private final DockPreFragment fragment;

	DockIconSizeClickListener(DockPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		DockPreFragment.showDockIconSizeDialog(fragment, fragment.getActivity());
		return true;
	}
}
