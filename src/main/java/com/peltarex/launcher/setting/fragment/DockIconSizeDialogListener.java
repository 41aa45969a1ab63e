package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;

class DockIconSizeDialogListener implements DialogInterface.OnClickListener {

	private final DockPreFragment fragment;
	private final Activity activity;
	private final SeekBar seekBar;
	private final DialogBuilder builder;

	DockIconSizeDialogListener(DockPreFragment fragment, Activity activity, SeekBar seekBar, DialogBuilder builder) {
		this.fragment = fragment;
		this.activity = activity;
		this.seekBar = seekBar;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int value = seekBar.getProgress() + 50;
		PrefValues.setDockIconScale(activity, value / 100f);
		fragment.dockIconSizePreference.setSummary(value + "%");
		builder.dismiss();
	}
}
