/*
 * Builds the dock settings screen from its XML, attaching listeners to the background, icon count
 * and icon size entries, and shows the current icon scale as a percentage. The icon-size dialog
 * helper is static and takes this fragment, so its seek-bar and confirm listeners can reach the
 * fragment and its package-visible dockIconSizePreference. The inherited isCharge flag selects
 * between an alternate layout for two entries and a summary for one.
 */
package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.s9launcher.pro.launcher.s9plus.R;
import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;
import com.peltarex.launcher.setting.pref.CheckBoxPreference;
import com.peltarex.launcher.setting.sub.IconListPreference;

public class DockPreFragment extends BasePreferenceFragment {

	private Preference dockBackgroundPreference;
	private CheckBoxPreference allowWidgetsInDockPreference;
	/**
	 * This field is package-visible, unlike the others, so listener classes in the package can
	 * reach it.
	 */
	Preference dockIconSizePreference;
	private Preference allowDockIconGesturePreference;

	static void showDockIconSizeDialog(DockPreFragment fragment, Activity activity) {
		View view = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.drawerIconSizeseekBar);
		TextView valueText = (TextView) view.findViewById(R.id.drawerIconSizetextView);
		// A stored dock scale of 1.5 shows 150% and sets progress 100; no maximum is set, so the
		// default of 100 caps the bar at 150%.
		int value = (int) (PrefValues.getDockIconScale(activity) * 100.0F);
		valueText.setText(value + "%");
		// seek bar progress is offset by 50 from the percentage
		seekBar.setProgress(value - 50);
		seekBar.setOnSeekBarChangeListener(new DockIconSizeSeekBarListener(fragment, valueText));
		final DialogBuilder builder = new DialogBuilder(activity);
		builder.setTitle(android.supports.v7.appcompat.R.style.Widget_AppCompat_SearchView).setView(view)
				.setPositiveButton(android.supports.v7.appcompat.R.style.Base_Widget_AppCompat_CompoundButton_CheckBox,
						new DockIconSizeDialogListener(fragment, activity, seekBar, builder))
				.setNegativeButton(android.supports.v7.appcompat.R.style.Base_V21_Theme_AppCompat_Dialog, null).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference_dock);
		// dock background
		dockBackgroundPreference = findPreference("pref_dock_background");
		if (dockBackgroundPreference != null) {
			dockBackgroundPreference.setOnPreferenceClickListener(new DockBackgroundClickListener(this));
		}
		// whether the dock allows widgets
		allowWidgetsInDockPreference = (CheckBoxPreference) findPreference("pref_dock_allow_widgets_in_dock");
		// number of dock icons
		IconListPreference dockIconsPreference = (IconListPreference) findPreference("pref_dock_icons");
		if (dockIconsPreference != null){
			// The profile's dock icon count becomes a string default, which a Preference uses only
			// when no value is stored for its key.
			dockIconsPreference.setDefaultValue(mProfile.dockIconCount + "");
			dockIconsPreference.setOnPreferenceChangeListener(new DockIconsChangeListener(this));
		}
		// dock icon size
		dockIconSizePreference = findPreference("pref_dock_icon_size");

		if (dockIconSizePreference != null) {
			final int value = (int) (PrefValues.getDockIconScale(mContext) * 100);
			dockIconSizePreference.setSummary(value + "%");
			dockIconSizePreference.setOnPreferenceClickListener(new DockIconSizeClickListener(this));
		}

		allowDockIconGesturePreference = findPreference("pref_dock_allow_dock_icon_gesture");

		// Both branches use these entries without null checks, so their keys must exist in the
		// dock XML.
		if (!isCharge) {
			allowWidgetsInDockPreference.setLayoutResource(R.layout.preference_layout_pro);
			allowDockIconGesturePreference.setLayoutResource(R.layout.preference_layout_pro);
		} else {
			allowDockIconGesturePreference.setSummary(android.supports.v7.appcompat.R.style.Widget_AppCompat_PopupMenu);
		}
	}
}
