/*
 * Live label for a percentage seek bar, showing progress plus a fixed offset.
 */
package com.peltarex.launcher.setting.fragment;

import android.widget.SeekBar;
import android.widget.TextView;

class PercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private final TextView text;
	private final int offset;

	PercentSeekBarListener(TextView text, int offset) {
		this.text = text;
		this.offset = offset;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The two ints add before the string is joined: 30 + 50 + "%" gives "80%", not "3050%".
		text.setText(progress + offset + "%");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
