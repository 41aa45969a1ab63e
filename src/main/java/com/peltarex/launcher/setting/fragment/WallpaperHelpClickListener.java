/*
 * Opens the third help page through AboutPreFragment.openHelpPageThird, using the preference's
 * context, and reports the click as handled.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class WallpaperHelpClickListener implements Preference.OnPreferenceClickListener {

	WallpaperHelpClickListener(DesktopPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		AboutPreFragment.openHelpPageThird(preference.getContext());
		return true;
	}
}
