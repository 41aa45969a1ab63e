/*
 * Shares the app's market link: a click on the preference builds a plain-text send intent, wraps
 * it in a chooser and passes it to AppUtil.start.
 */
package com.peltarex.launcher.setting.fragment;

import android.content.Intent;
import android.preference.Preference;

import com.peltarex.launcher.util.AppUtil;

class ShareClickListener implements Preference.OnPreferenceClickListener {

	ShareClickListener(AboutPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// The link uses the running package name, so it matches the installed package.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
				"market://details?id=" + preference.getContext().getPackageName());
		AppUtil.start(preference.getContext(), Intent.createChooser(send, null));
		return true;
	}
}
