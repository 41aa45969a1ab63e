/*
 * Only records the click under the preference key via RecordClickListener.
 */
package com.peltarex.launcher.setting.fragment;

class SwipeLeftClickListener extends RecordClickListener {

	SwipeLeftClickListener(DesktopPreFragment fragment) {
	}
}
