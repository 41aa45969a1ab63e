/*
 * Opens the web page whose address is held as a string resource id, resolved with the preference's
 * context at click time.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

import com.peltarex.launcher.util.AppUtil;

class PageClickListener implements Preference.OnPreferenceClickListener {

	private final int address;

	PageClickListener(int address) {
		this.address = address;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		AppUtil.open(preference.getContext(), preference.getContext().getString(address));
		return true;
	}
}
