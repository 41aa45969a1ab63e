/*
 * Opens the page at the url_privacy string resource via PageClickListener.
 */
package com.peltarex.launcher.setting.fragment;

import com.s9launcher.pro.launcher.s9plus.R;

class PrivacyPolicyClickListener extends PageClickListener {

	PrivacyPolicyClickListener(AboutPreFragment fragment) {
		super(R.string.url_privacy);
	}
}
