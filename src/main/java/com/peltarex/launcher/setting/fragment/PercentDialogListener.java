/*
 * Base of the percentage dialogs' OK handlers; each subclass only chooses where store() saves the
 * fraction.
 */
package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.SeekBar;

import com.peltarex.launcher.dialog.DialogBuilder;

/** OK of a percentage dialog: stores progress + offset as a fraction and shows it as the summary. */
abstract class PercentDialogListener implements DialogInterface.OnClickListener {

	final Activity activity;
	private final Preference preference;
	private final SeekBar seekBar;
	private final int offset;
	private final DialogBuilder builder;

	PercentDialogListener(Activity activity, Preference preference, SeekBar seekBar, int offset, DialogBuilder builder) {
		this.activity = activity;
		this.preference = preference;
		this.seekBar = seekBar;
		this.offset = offset;
		this.builder = builder;
	}

	/**
	 * Called before the summary is updated, with the percent divided by 100.
	 */
	abstract void store(float value);

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Progress plus offset is the percent shown; e.g. progress 30 with offset 50 saves 0.8 and
		// shows "80%".
		int value = seekBar.getProgress() + offset;
		store(value / 100f);
		preference.setSummary(value + "%");
		builder.dismiss();
	}
}
