/*
 * Labels the icon-scale seek bar as progress plus 50 percent.
 */
package com.peltarex.launcher.setting.fragment;

import android.widget.TextView;

class IconScaleSeekBarListener extends PercentSeekBarListener {

	IconScaleSeekBarListener(DesktopPreFragment fragment, TextView text) {
		super(text, 50);
	}
}
