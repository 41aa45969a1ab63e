/*
 * OK handler of the grid dialog: it reads both pickers, saves them together, mirrors them into the
 * fragment's profile, shows them as the summary and closes the dialog.
 */
package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;

class GridSizeDialogListener implements DialogInterface.OnClickListener {

	private final DesktopPreFragment fragment;
	private final NumberPicker rowPicker, columnPicker;
	private final Activity activity;
	private final DialogBuilder builder;

	GridSizeDialogListener(DesktopPreFragment fragment, NumberPicker rowPicker, NumberPicker columnPicker,
			Activity activity, DialogBuilder builder) {
		this.fragment = fragment;
		this.rowPicker = rowPicker;
		this.columnPicker = columnPicker;
		this.activity = activity;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int rows = rowPicker.getValue(), columns = columnPicker.getValue();
		PrefValues.setGridSize(activity, rows, columns);
		fragment.mProfile.rows = rows;
		fragment.mProfile.columns = columns;
		// The summary lists rows, then columns; 5 rows and 4 columns show "5 x 4".
		fragment.gridSizePreference.setSummary(rows + " x " + columns);
		// Requires the builder to have shown the dialog.
		builder.dismiss();
	}
}
