/*
 * OK handler of the dock icon-size dialog: the seek bar's progress plus 50 becomes a fraction
 * saved as the dock icon scale; progress 30 saves 0.8.
 */
package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.widget.SeekBar;

import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;

class DockIconSizeDialogListener extends PercentDialogListener {

	DockIconSizeDialogListener(DockPreFragment fragment, Activity activity, SeekBar seekBar, DialogBuilder builder) {
		super(activity, fragment.dockIconSizePreference, seekBar, 50, builder);
	}

	@Override
	void store(float value) {
		PrefValues.setDockIconScale(activity, value);
	}
}
