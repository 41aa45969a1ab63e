/*
 * Starts a mail compose to the feedback address from resources through AppUtil.start, using
 * ACTION_SENDTO with a mailto: URI so only mail apps are offered.
 */
package com.peltarex.launcher.setting.fragment;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.peltarex.launcher.util.AppUtil;
import com.s9launcher.pro.launcher.s9plus.R;

class FeedbackClickListener implements Preference.OnPreferenceClickListener {

	FeedbackClickListener(AboutPreFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String address = preference.getContext().getString(R.string.feedback_email);
		AppUtil.start(preference.getContext(), new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
		return true;
	}
}
