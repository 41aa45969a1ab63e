/*
 * Preference screen for drawer sorting. onCreate fills it from the preference_drawer_sort XML, and
 * the static start opens it from any context.
 */
package com.peltarex.launcher.setting.pref;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.s9launcher.pro.launcher.s9plus.R;

public class DrawerSortingPrefActivity extends PreferenceActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, DrawerSortingPrefActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference_drawer_sort);
	}
}
