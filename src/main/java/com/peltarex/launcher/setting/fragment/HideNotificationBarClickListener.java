/*
 * Shows the desktop notice dialog only when the hide-notification-bar box reads as checked at
 * click time; the click is consumed either way.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

class HideNotificationBarClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;

	HideNotificationBarClickListener(DesktopPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (fragment.hideNotificationBarPreference.isChecked()) {
			DesktopPreFragment.showNoticeDialog(fragment.getActivity());
		}
		return true;
	}
}
