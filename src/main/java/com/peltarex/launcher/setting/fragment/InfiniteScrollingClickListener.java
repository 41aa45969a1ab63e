/*
 * Records the click under the preference key via RecordClickListener and changes nothing.
 */
package com.peltarex.launcher.setting.fragment;

class InfiniteScrollingClickListener extends RecordClickListener {

	InfiniteScrollingClickListener(DesktopPreFragment fragment) {
	}
}
