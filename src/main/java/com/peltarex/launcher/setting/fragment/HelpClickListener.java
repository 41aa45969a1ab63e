/*
 * Hands the click to AboutPreFragment.openHelpPageFirst with the preference's context and consumes
 * it.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class HelpClickListener implements Preference.OnPreferenceClickListener {

	HelpClickListener(AboutPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		AboutPreFragment.openHelpPageFirst(preference.getContext());
		return true;
	}
}
