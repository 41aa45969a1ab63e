/*
 * Shows one entry of the help_pages array as plain text, and sets the matching help_titles entry
 * as the title only on request.
 */
package com.peltarex.launcher.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.s9launcher.pro.launcher.s9plus.R;

/** Shows the help page chosen by switch_webview_select: 0xc9 help, 0xcd user guide, 0xce wallpaper. */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int page = getIntent().getIntExtra("switch_webview_select", 0xc9);
		// 0xcd maps to index 1 and 0xce to index 2; the default 0xc9, or any other value, maps to
		// 0.
		int i = page == 0xcd ? 1 : page == 0xce ? 2 : 0;
		// The title is set only when this extra is exactly 101; if the extra is missing it reads
		// as 0.
		if (getIntent().getIntExtra("show_or_hide_title", 0) == 101) {
			setTitle(getResources().getStringArray(R.array.help_titles)[i]);
		}
		TextView text = new TextView(this);
		text.setText(getResources().getStringArray(R.array.help_pages)[i]);
		setContentView(text);
	}
}
