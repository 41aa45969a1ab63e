/*
 * Passes the click to AboutPreFragment.rateApp with the preference's context and consumes it.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class RateClickListener implements Preference.OnPreferenceClickListener {

	RateClickListener(AboutPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		AboutPreFragment.rateApp(preference.getContext());
		return true;
	}
}
