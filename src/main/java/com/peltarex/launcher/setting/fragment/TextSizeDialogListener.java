package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;

class TextSizeDialogListener implements DialogInterface.OnClickListener {

	private final DesktopPreFragment fragment;
	private final Activity activity;
	private final SeekBar seekBar;
	private final DialogBuilder builder;

	TextSizeDialogListener(DesktopPreFragment fragment, Activity activity, SeekBar seekBar, DialogBuilder builder) {
		this.fragment = fragment;
		this.activity = activity;
		this.seekBar = seekBar;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int value = seekBar.getProgress();
		PrefValues.setTextSize(activity, value / 100f);
		fragment.textSizePreference.setSummary(value + "%");
		builder.dismiss();
	}
}
