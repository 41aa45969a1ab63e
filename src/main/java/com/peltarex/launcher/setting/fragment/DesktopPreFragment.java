/*
 * Builds the desktop settings screen by inflating the desktop XML and seeding summaries from
 * stored values: margin labels, icon and text scale as percentages, and the grid as rows x
 * columns. Most entries are wired to a listener class that is given this fragment. Several
 * preferences are kept as package-visible fields so those listeners and the static dialog helpers
 * can reach them. The dialog helpers build number-picker or seek-bar views and hand the widgets
 * and the builder to positive-button listener classes. checkGoogleSearchAvailable tests whether a
 * search app can be launched and unticks the given checkbox when none can.
 */
package com.peltarex.launcher.setting.fragment;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.supports.v7.appcompat.R;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.peltarex.launcher.ResolveUtil;
import com.peltarex.launcher.dialog.DialogBuilder;
import com.peltarex.launcher.setting.data.PrefValues;
import com.peltarex.launcher.setting.pref.CheckBoxPreference;
import com.peltarex.launcher.setting.sub.IconListPreference;

public class DesktopPreFragment extends BasePreferenceFragment {

	/**
	 * These are fields rather than locals so the package's listener classes and static helpers can
	 * reach them; for example, showIconScaleDialog compares its argument with iconScalePreference.
	 */
	Preference gridSizePreference;
	CheckBoxPreference transparentStatusBarClonePreference;
	CheckBoxPreference showNotificationPreference;
	CheckBoxPreference hideNotificationBarPreference;
	Preference textSizePreference;
	Preference iconScalePreference;
	CheckBoxPreference infiniteScrollingPreference;
	CheckBoxPreference allowSwipeLeftPreference;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(com.s9launcher.pro.launcher.s9plus.R.xml.preference_desktop);
		gridSizePreference = findPreference("pref_desktop_grid_size");
		if (gridSizePreference != null) {
			gridSizePreference.setOnPreferenceClickListener(new GridSizeClickListener(this));
		}

		ListPreference horizontalMarginPreference = (ListPreference) findPreference("pref_desktop_horizontal_margin");
		if (horizontalMarginPreference != null) {
			// The stored margin value serves directly as an index into the entries array, so it
			// must lie within that array's bounds; a stored 1 shows the second entry as the
			// summary.
			horizontalMarginPreference.setSummary(getResources().getStringArray(com.s9launcher.pro.launcher.s9plus.R.array.pref_desktop_margin_entries)[PrefValues
					.getHorizontalMargin(getActivity())]);
			// The listener is given the list preference as well as the fragment.
			horizontalMarginPreference.setOnPreferenceChangeListener(new HorizontalMarginChangeListener(this, horizontalMarginPreference));
		}
		
		ListPreference verticalMarginPreference = (ListPreference) findPreference("pref_desktop_vertical_margin");
		if (verticalMarginPreference != null) {
			verticalMarginPreference.setSummary(getResources().getStringArray(com.s9launcher.pro.launcher.s9plus.R.array.pref_desktop_margin_entries)[PrefValues
					.getVerticalMargin(getActivity())]);
			verticalMarginPreference.setOnPreferenceChangeListener(new VerticalMarginChangeListener(this, verticalMarginPreference));

		}

		final CheckBoxPreference persistentSearchBarPreference = (CheckBoxPreference) findPreference("pref_persistent_search_bar");
		if (persistentSearchBarPreference != null) {
			// Search bar and lock desktop are handled on click, and their listeners are given the
			// checkbox itself.
			persistentSearchBarPreference.setOnPreferenceClickListener(new PersistentSearchBarClickListener(this, persistentSearchBarPreference));
		}


		Preference searchBarStylePreference = findPreference("pref_search_bar_style");
		if (null != searchBarStylePreference) {
			searchBarStylePreference.setOnPreferenceClickListener(new SearchBarStyleClickListener(this));
		}

		final CheckBoxPreference lockDesktopPreference = (CheckBoxPreference) findPreference("pref_desktop_lock_desktop");
		if (lockDesktopPreference != null) {
			lockDesktopPreference.setOnPreferenceClickListener(new LockDesktopClickListener(this, lockDesktopPreference));
		}

		final Preference addDesktopPreference = findPreference("pref_destop_how_to_add_desktop");
		if (addDesktopPreference != null) {
			addDesktopPreference.setOnPreferenceClickListener(new AddDesktopHelpClickListener(this));
		}

		hideNotificationBarPreference = (CheckBoxPreference) findPreference("pref_desktop_hide_notification_bar");
		if (hideNotificationBarPreference != null) {
			hideNotificationBarPreference
					.setOnPreferenceClickListener(new HideNotificationBarClickListener(this));
		}

		transparentStatusBarClonePreference = (CheckBoxPreference) findPreference("pref_desktop_transparent_status_bar_clone");
		if (transparentStatusBarClonePreference != null) {
			transparentStatusBarClonePreference
					.setOnPreferenceClickListener(new TransparentStatusBarClickListener(this));
		}

		showNotificationPreference = (CheckBoxPreference) findPreference("pref_desktop_show_notification");
		if (showNotificationPreference != null) {
			showNotificationPreference
				.setOnPreferenceClickListener(new ShowNotificationClickListener(this));
		}

		iconScalePreference = findPreference("pref_desktop_icon_scale");
		if (iconScalePreference != null) {
			// The stored scale is a fraction shown as a percentage, and the int cast truncates:
			// 1.5 shows 150% and 0.755 shows 75%.
			final int value = (int) (PrefValues.getIconScale(getActivity()) * 100);
			iconScalePreference.setSummary(value + "%");
			iconScalePreference.setOnPreferenceClickListener(new DesktopIconScaleClickListener(this));
		}

		textSizePreference = findPreference("pref_desktop_text_size");
		if (textSizePreference != null) {
			// Text size is formatted the same way as icon scale, so a stored 0.9 shows 90%.
			final int value = (int) (PrefValues.getTextSize(getActivity()) * 100);
			textSizePreference.setSummary(value + "%");
			textSizePreference.setOnPreferenceClickListener(new DesktopTextSizeClickListener(this));
		}

		final IconListPreference wallpaperPreference = (IconListPreference) findPreference("pref_desktop_style_to_select_wallpaper");
		if (wallpaperPreference != null) {
			// Only the selected style is set here; this method attaches no listener to the
			// wallpaper entry.
			wallpaperPreference.setSelectedStyle(PrefValues.getWallpaperStyle(getActivity()));
		}

		Preference preference = findPreference("pref_destop_help_on_wallpaper");
		if (preference != null) {
			preference.setOnPreferenceClickListener(new WallpaperHelpClickListener(this));
		}

		// Swipe-left is looked up here but gets its listener after the infinite-scrolling entry
		// below.
		allowSwipeLeftPreference = (CheckBoxPreference) findPreference("pref_enable_allow_swipe_left");

		infiniteScrollingPreference = (CheckBoxPreference) findPreference("pref_destop_enable_infinite_scrolling");
		if (infiniteScrollingPreference != null) {
			infiniteScrollingPreference.setOnPreferenceClickListener(new InfiniteScrollingClickListener(this));
		}

		if (allowSwipeLeftPreference != null) {
			allowSwipeLeftPreference.setOnPreferenceClickListener(new SwipeLeftClickListener(this));

		}

		// When isCharge is false, the status-bar entry switches to the preference_layout_pro
		// layout; there is no null check, so its key must exist in the desktop XML.
		if (!isCharge) {
            transparentStatusBarClonePreference.setLayoutResource(com.s9launcher.pro.launcher.s9plus.R.layout.preference_layout_pro);
		}

		// Rows and columns are cast to int for the summary, dropping any fraction; 4 rows and 5
		// columns show as "4 x 5".
		gridSizePreference.setSummary((int)mProfile.rows + " x " + (int)mProfile.columns);
	}

	static void showNoticeDialog(Activity activity) {
		new DialogBuilder(activity).setTitle(R.style.Widget_AppCompat_Light_ActionBar)
				.setMessage(R.style.Widget_AppCompat_ListView_DropDown).show();
	}

	/**
	 * Both pickers cover 2 to 10 and start from the profile's current grid. The positive listener
	 * receives both pickers and the builder so it can read the chosen values on confirm; the
	 * negative button has no callback.
	 */
	static void showGridSizeDialog(DesktopPreFragment fragment, Activity activity) {
		View view = activity.getLayoutInflater()
				.inflate(com.s9launcher.pro.launcher.s9plus.R.layout.two_number_picker_preference_layout, null);
		NumberPicker rowPicker = (NumberPicker) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.picker1);
		rowPicker.setMaxValue(10);
		rowPicker.setMinValue(2);
		rowPicker.setValue((int) fragment.mProfile.rows);
		((TextView) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.title1))
				.setText(com.s9launcher.pro.launcher.s9plus.R.string.row);
		NumberPicker columnPicker = (NumberPicker) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.picker2);
		columnPicker.setMaxValue(10);
		columnPicker.setMinValue(2);
		columnPicker.setValue((int) fragment.mProfile.columns);
		((TextView) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.title2))
				.setText(R.style.Base_Widget_AppCompat_ButtonBar);
		final DialogBuilder builder = new DialogBuilder(activity);
		builder.setTitle(R.style.Widget_AppCompat_CompoundButton_CheckBox).setView(view)
				.setPositiveButton(R.style.Base_Widget_AppCompat_CompoundButton_CheckBox,
						new GridSizeDialogListener(fragment, rowPicker, columnPicker, activity, builder))
				.setNegativeButton(R.style.Base_V21_Theme_AppCompat_Dialog, null).show();
	}

	/**
	 * Only the icon-scale preference gets a stored starting value; for any other preference, value
	 * stays 0.
	 */
	static void showIconScaleDialog(DesktopPreFragment fragment, Activity activity, Preference preference) {
		View view = activity.getLayoutInflater()
				.inflate(com.s9launcher.pro.launcher.s9plus.R.layout.preference_seekbar_drawericonsize, null);
		SeekBar seekBar = (SeekBar) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.drawerIconSizeseekBar);
		TextView valueText = (TextView) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.drawerIconSizetextView);
		int value = 0;
		if (preference == fragment.iconScalePreference) {
			value = (int) (PrefValues.getIconScale(activity) * 100.0F);
		}
		valueText.setText(value + "%");
		// seek bar progress is offset by 50 from the percentage
		value -= 50;
		// With the seek bar's default maximum of 100, progress 0 to 100 maps to 50% to 150%. A
		// stored 1.0 shows 100% at progress 50; a starting value of 0 gives progress -50, which
		// setProgress clamps to 0.
		seekBar.setProgress(value);
		// The seek-bar listener is given the value text, and the confirm listener is given the
		// preference, seek bar and builder.
		seekBar.setOnSeekBarChangeListener(new IconScaleSeekBarListener(fragment, valueText));
		final DialogBuilder builder = new DialogBuilder(activity);
		builder.setTitle(com.s9launcher.pro.launcher.s9plus.R.string.pref_icon_scale_title).setView(view)
				.setPositiveButton(R.style.Base_Widget_AppCompat_CompoundButton_CheckBox,
						new IconScaleDialogListener(fragment, preference, activity, seekBar, builder))
				.setNegativeButton(R.style.Base_V21_Theme_AppCompat_Dialog, null).show();
	}

	/**
	 * Returns true when the Google search app has a launch intent, or, failing that, when the
	 * system's global search activity resolves. Any exception thrown during the check counts as
	 * unavailable.
	 */
	public static boolean checkGoogleSearchAvailable(Context context, CheckBoxPreference checkBox) {
		boolean available = false;

		try {
			// Google app installed, otherwise any resolvable global search activity
			if (context.getPackageManager().getLaunchIntentForPackage("com.google.android.googlequicksearchbox") != null) {
				available = true;
			} else {
				SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
				ComponentName searchComponent = searchManager.getGlobalSearchActivity();
				Intent intent = new Intent();
				intent.setComponent(searchComponent);
				available = ResolveUtil.canResolve(context, intent);
			}

		} catch (Exception ex) {
			available = false;
		}

		// When unavailable, the checkbox is unticked and a short toast is shown here, so callers
		// get both that UI reset and the boolean.
		if (!available) {
			checkBox.setChecked(false);
			Toast.makeText(context, context.getString(R.style.Theme_AppCompat_Dialog), Toast.LENGTH_SHORT).show();
		}

		return available;
	}

	static void showTipsDialog(Activity activity) {
		new DialogBuilder(activity).setTitle(R.style.Widget_AppCompat_ListView)
				.setMessage(R.style.Widget_AppCompat_ListPopupWindow).show();
	}

	/**
	 * The positive listener receives the context, the checkbox and the builder; the negative
	 * button has no callback.
	 */
	public static void showBackupDialog(final Context context, final CheckBoxPreference checkBoxPreference) {

		final DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(com.s9launcher.pro.launcher.s9plus.R.string.pref_more_backup_title)
				.setMessage(com.s9launcher.pro.launcher.s9plus.R.string.pref_notices_dialog_content)
				.setPositiveButton(R.style.Base_Widget_AppCompat_CompoundButton_CheckBox, new BackupDialogListener(context, checkBoxPreference, builder))
				.setNegativeButton(R.style.Base_V21_Theme_AppCompat_Dialog, null).show();
	}

	static void showTextSizeDialog(DesktopPreFragment fragment, Activity activity) {
		View view = activity.getLayoutInflater()
				.inflate(com.s9launcher.pro.launcher.s9plus.R.layout.preference_seekbar_drawericonsize, null);
		SeekBar seekBar = (SeekBar) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.drawerIconSizeseekBar);
		TextView valueText = (TextView) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.drawerIconSizetextView);
		((TextView) view.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.drawerIconSizetextHint))
				.setText(com.s9launcher.pro.launcher.s9plus.R.string.pref_text_size_hint);
		// Unlike the icon dialog, progress here is the percentage itself, with no offset, over a
		// range of 0 to 150: a stored 1.5 shows 150% at full progress.
		seekBar.setMax(150);
		int value = (int) (PrefValues.getTextSize(activity) * 100.0F);
		valueText.setText(value + "%");
		seekBar.setProgress(value);
		seekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(fragment, valueText));
		final DialogBuilder builder = new DialogBuilder(activity);
		builder.setTitle(R.style.Widget_AppCompat_Light_ListView_DropDown).setView(view)
				.setPositiveButton(R.style.Base_Widget_AppCompat_CompoundButton_CheckBox,
						new TextSizeDialogListener(fragment, activity, seekBar, builder))
				.setNegativeButton(R.style.Base_V21_Theme_AppCompat_Dialog, null).show();
	}
}
