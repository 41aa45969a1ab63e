/*
 * Labels the dock icon-size seek bar as progress plus 50 percent.
 */
package com.peltarex.launcher.setting.fragment;

import android.widget.TextView;

class DockIconSizeSeekBarListener extends PercentSeekBarListener {

	DockIconSizeSeekBarListener(DockPreFragment fragment, TextView text) {
		super(text, 50);
	}
}
