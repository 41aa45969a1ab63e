/*
 * Records a settings click under the preference key, inheriting RecordClickListener unchanged.
 */
package com.peltarex.launcher.setting.fragment;

class DockBackgroundClickListener extends RecordClickListener {

	DockBackgroundClickListener(DockPreFragment fragment) {
	}
}
