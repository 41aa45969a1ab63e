package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.SeekBar;

import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;

class IconScaleDialogListener implements DialogInterface.OnClickListener {

	private final Preference preference;
	private final Activity activity;
	private final SeekBar seekBar;
	private final DialogBuilder builder;

	IconScaleDialogListener(DesktopPreFragment fragment, Preference preference, Activity activity, SeekBar seekBar,
			DialogBuilder builder) {
		this.preference = preference;
		this.activity = activity;
		this.seekBar = seekBar;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int value = seekBar.getProgress() + 50;
		PrefValues.setIconScale(activity, value / 100f);
		preference.setSummary(value + "%");
		builder.dismiss();
	}
}
