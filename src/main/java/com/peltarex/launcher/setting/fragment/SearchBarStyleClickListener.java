/*
 * Only records the click under the preference key, inherited from RecordClickListener.
 */
package com.peltarex.launcher.setting.fragment;

class SearchBarStyleClickListener extends RecordClickListener {

	SearchBarStyleClickListener(DesktopPreFragment fragment) {
	}
}
