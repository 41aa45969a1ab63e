/*
 * Wraps AlertDialog.Builder so setters chain and the dialog created by show() is remembered;
 * dismiss() then closes that dialog, so show() must run first.
 */
package com.peltarex.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Chained wrapper of the framework AlertDialog.Builder that keeps the shown dialog for dismiss(). */
public class DialogBuilder {

	private final AlertDialog.Builder builder;
	/**
	 * Null until show(); each show() replaces it, so dismiss() acts on the most recent dialog and
	 * throws NullPointerException if none was shown.
	 */
	private AlertDialog dialog;

	public DialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public DialogBuilder setTitle(int title) {
		builder.setTitle(title);
		return this;
	}

	public DialogBuilder setMessage(int message) {
		builder.setMessage(message);
		return this;
	}

	public DialogBuilder setView(View view) {
		builder.setView(view);
		return this;
	}

	public DialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(text, listener);
		return this;
	}

	public DialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	public void show() {
		dialog = builder.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
