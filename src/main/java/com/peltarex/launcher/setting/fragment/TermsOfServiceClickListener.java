/*
 * Opens the page at the url_terms string resource through PageClickListener.
 */
package com.peltarex.launcher.setting.fragment;

import com.s9launcher.pro.launcher.s9plus.R;

class TermsOfServiceClickListener extends PageClickListener {

	TermsOfServiceClickListener(AboutPreFragment fragment) {
		super(R.string.url_terms);
	}
}
