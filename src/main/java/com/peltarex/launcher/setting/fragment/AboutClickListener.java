/*
 * Clicking the about entry shows a dialog titled with the app name, whose message is the
 * version-title string formatted with the installed version name.
 */
package com.peltarex.launcher.setting.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;

import com.peltarex.launcher.util.AppUtil;
import com.s9launcher.pro.launcher.s9plus.R;

class AboutClickListener implements Preference.OnPreferenceClickListener {

	AboutClickListener(AboutPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Context context = preference.getContext();
		new AlertDialog.Builder(context).setTitle(R.string.app_name)
				.setMessage(context.getString(R.string.pref_version_title, AppUtil.getVersionName(context))).show();
		// Returning true marks the click as handled.
		return true;
	}
}
