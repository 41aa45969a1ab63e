/*
 * OK handler of the desktop icon-scale dialog: seek-bar progress plus 50 is saved as a fraction
 * and shown on the preference; e.g. progress 75 gives 1.25.
 */
package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.widget.SeekBar;

import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;

class IconScaleDialogListener extends PercentDialogListener {

	IconScaleDialogListener(DesktopPreFragment fragment, Preference preference, Activity activity, SeekBar seekBar,
			DialogBuilder builder) {
		super(activity, preference, seekBar, 50, builder);
	}

	@Override
	void store(float value) {
		PrefValues.setIconScale(activity, value);
	}
}
