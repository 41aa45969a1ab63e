/*
 * Settings screen built from preference headers. start can open it at one section by naming that
 * section's fragment in EXTRA_SHOW_FRAGMENT, and isValidFragment accepts only the four sections
 * listed in SECTIONS.
 */
package com.peltarex.launcher.setting.pref;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceActivity;

import com.s9launcher.pro.launcher.s9plus.R;

import java.util.List;

public class SettingsActivity extends PreferenceActivity {

	private static final String PKG = "com.peltarex.launcher.setting.fragment.";
	private static final String[] SECTIONS = {"Desktop", "Dock", "Drawer", "About"};

	/** Opens the section named: "Desktop", "Dock", "Draw" (the drawer's) or "About". */
	public static void start(Context context, String name) {
		Intent intent = new Intent(context, SettingsActivity.class);
		// For example, "Draw" yields com.peltarex.launcher.setting.fragment.DrawerPreFragment,
		// while "Dock" yields the DockPreFragment class name.
		intent.putExtra(EXTRA_SHOW_FRAGMENT, PKG + ("Draw".equals(name) ? "Drawer" : name) + "PreFragment");
		context.startActivity(intent);
	}

	@Override
	public void onBuildHeaders(List<Header> target) {
		loadHeadersFromResource(R.xml.preference_headers, target);
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Only exact full class names pass this check; PreferenceActivity refuses any other
		// fragment name.
		for (String section : SECTIONS) {
			if (fragmentName.equals(PKG + section + "PreFragment")) {
				return true;
			}
		}
		return false;
	}
}
