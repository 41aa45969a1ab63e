/*
 * Opens the second help page through AboutPreFragment.openHelpPageSecond, using the clicked
 * preference's context, and reports the click as handled.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class UserGuideClickListener implements Preference.OnPreferenceClickListener {

	UserGuideClickListener(AboutPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		AboutPreFragment.openHelpPageSecond(preference.getContext());
		return true;
	}
}
