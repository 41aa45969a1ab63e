/*
 * Opens the page whose address is the url_translate string resource, via PageClickListener.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.Preference;

import com.s9launcher.pro.launcher.s9plus.R;

class HelpToTranslateClickListener extends PageClickListener {

	HelpToTranslateClickListener(AboutPreFragment fragment, Preference preference) {
		super(R.string.url_translate);
	}
}
