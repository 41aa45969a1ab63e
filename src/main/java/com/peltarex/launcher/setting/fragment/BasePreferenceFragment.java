/*
 * Base settings fragment that, on creation, snapshots the stored desktop rows and columns and the
 * dock icon count into mProfile, and stores the premium-key check result in isCharge.
 */
package com.peltarex.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.peltarex.launcher.setting.data.PrefValues;
import com.peltarex.launcher.util.PremiumHelper;

/** Holds the activity, the stored grid and dock profile, and whether the pro key is installed. */
public class BasePreferenceFragment extends PreferenceFragment {

	/**
	 * Listeners in this package update these fields as the user changes grid or dock settings,
	 * keeping the snapshot current.
	 */
	static class Profile {
		float rows, columns;
		int dockIconCount;
	}

	Context mContext;
	Profile mProfile;
	boolean isCharge;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		mProfile = new Profile();
		mProfile.rows = PrefValues.getDesktopRows(mContext);
		mProfile.columns = PrefValues.getDesktopColumns(mContext);
		mProfile.dockIconCount = PrefValues.getDockIconCount(mContext);
		isCharge = PremiumHelper.checkKey(mContext, "com.peltarex.launcher.prokey", "com.peltarex.launcher.PREMIUN_KEY");
	}
}
