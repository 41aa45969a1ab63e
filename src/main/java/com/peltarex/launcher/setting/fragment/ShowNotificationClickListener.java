/*
 * When the show-notification box reads as checked at click time, opens the system
 * notification-listener settings through AppUtil.start; the click is consumed either way.
 */
package com.peltarex.launcher.setting.fragment;

import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;

import com.peltarex.launcher.util.AppUtil;

class ShowNotificationClickListener implements Preference.OnPreferenceClickListener {

	private final DesktopPreFragment fragment;

	ShowNotificationClickListener(DesktopPreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (fragment.showNotificationPreference.isChecked()) {
			AppUtil.start(fragment.getActivity(), new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
		}
		return true;
	}
}
