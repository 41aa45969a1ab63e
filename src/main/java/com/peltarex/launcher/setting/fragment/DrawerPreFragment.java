/*
 * Drawer settings screen built entirely from the preference_drawer XML resource, with no listeners
 * attached here.
 */
package com.peltarex.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.s9launcher.pro.launcher.s9plus.R;

public class DrawerPreFragment extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference_drawer);
	}
}
