/*
 * Opens the market listing for this app's own package name through AppUtil.openMarket, and reports
 * the click as handled.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

import com.peltarex.launcher.util.AppUtil;

class VersionClickListener implements Preference.OnPreferenceClickListener {

	VersionClickListener(AboutPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		AppUtil.openMarket(preference.getContext(), preference.getContext().getPackageName());
		return true;
	}
}
