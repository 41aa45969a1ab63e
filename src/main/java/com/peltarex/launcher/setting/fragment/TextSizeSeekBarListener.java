/*
 * Text-size seek bar listener: a PercentSeekBarListener built on the given text view with 0.
 */
package com.peltarex.launcher.setting.fragment;

import android.widget.TextView;

class TextSizeSeekBarListener extends PercentSeekBarListener {

	TextSizeSeekBarListener(DesktopPreFragment fragment, TextView text) {
		super(text, 0);
	}
}
