/*
 * On the dialog's button, dumps every entry of the default SharedPreferences as key=value lines
 * into settings_backup.txt under the storage root, then closes the dialog.
 */
package com.peltarex.launcher.setting.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.pref.CheckBoxPreference;
import com.peltarex.launcher.util.StorageUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

/** Writes the settings, one key=value a line, to settings_backup.txt under the storage root. */
class BackupDialogListener implements DialogInterface.OnClickListener {

	private final Context context;
	private final DialogBuilder builder;

	BackupDialogListener(Context context, CheckBoxPreference checkBox, DialogBuilder builder) {
		this.context = context;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// try-with-resources closes the writer even when a write fails; FileWriter replaces any
		// earlier backup file.
		try (FileWriter out = new FileWriter(new File(StorageUtil.getRootPath(), "settings_backup.txt"))) {
			for (Map.Entry<String, ?> e : PreferenceManager.getDefaultSharedPreferences(context).getAll().entrySet()) {
				out.write(e.getKey() + "=" + e.getValue() + "\n");
			}
		} catch (IOException e) {
			// An I/O failure is only printed; the dialog is still dismissed below, and the file
			// may be partial.
			e.printStackTrace();
		}
		builder.dismiss();
	}
}
