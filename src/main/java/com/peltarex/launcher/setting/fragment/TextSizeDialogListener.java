/*
 * Text-size version of the percent dialog: it passes the fragment's textSizePreference, the seek
 * bar, 0 and the builder to PercentDialogListener, and stores each chosen value with
 * PrefValues.setTextSize.
 */
package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.widget.SeekBar;

import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;

class TextSizeDialogListener extends PercentDialogListener {

	TextSizeDialogListener(DesktopPreFragment fragment, Activity activity, SeekBar seekBar, DialogBuilder builder) {
		super(activity, fragment.textSizePreference, seekBar, 0, builder);
	}

	@Override
	void store(float value) {
		PrefValues.setTextSize(activity, value);
	}
}
