/*
 * Central read and write access to launcher settings in the default SharedPreferences, grouped for
 * drawer, desktop and dock. Every getter returns a fixed default when its key is absent, and every
 * setter writes through apply(), which saves asynchronously. Each key must always be written with
 * one type, since reading it back with a getter of another type throws ClassCastException.
 */
package com.peltarex.launcher.setting.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Static access to the launcher settings in the default SharedPreferences. Each value is read
 * under the key its preference stores; list preferences store strings.
 */
public final class PrefValues {

	private PrefValues() {
	}

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * List preferences keep numbers as strings, so the stored text is parsed; e.g. "5" gives 5,
	 * while non-numeric text throws NumberFormatException.
	 */
	private static int getInt(Context context, String key, String def) {
		return Integer.parseInt(prefs(context).getString(key, def));
	}

	// Drawer

	public static String getTabConfig(Context context) {
		return prefs(context).getString("pref_drawer_tab_config", "");
	}

	public static void setTabConfig(Context context, String config) {
		prefs(context).edit().putString("pref_drawer_tab_config", config).apply();
	}

	public static int getBackgroundColor(Context context) {
		// The stored text goes to Color.parseColor, which throws IllegalArgumentException on an
		// unrecognized color string.
		return Color.parseColor(prefs(context).getString("pref_drawer_bg_color", "#000000"));
	}

	public static int getBackgroundAlpha(Context context) {
		return getInt(context, "pref_drawer_bg_alpha", "204");
	}

	public static int getDrawerStyle(Context context) {
		return getInt(context, "pref_drawer_style", "0");
	}

	public static boolean isTabBarEnabled(Context context) {
		return prefs(context).getBoolean("pref_drawer_tab_bar", true);
	}

	public static boolean isHideTabs(Context context) {
		return prefs(context).getBoolean("pref_drawer_hide_tabs", false);
	}

	public static String getDrawerSlideOrientation(Context context) {
		return prefs(context).getString("pref_drawer_slide_orientation", "horizontal");
	}

	public static int getDrawerSortOrder(Context context) {
		return getInt(context, "pref_drawer_sort", "0");
	}

	public static boolean isHideAppsLocked(Context context) {
		return prefs(context).getBoolean("pref_drawer_lock_hidden_apps", false);
	}

	public static String getUnlockPattern(Context context) {
		return prefs(context).getString("pref_drawer_unlock_pattern", "");
	}

	public static boolean isDrawerGuideShown(Context context) {
		return prefs(context).getBoolean("pref_drawer_show_guide", true);
	}

	public static void setDrawerGuideShown(Context context, boolean shown) {
		prefs(context).edit().putBoolean("pref_drawer_show_guide", shown).apply();
	}

	public static boolean isAppHidden(Context context, ComponentName component) {
		// A component is matched by its flattened form, the same string setAppHidden adds or
		// removes.
		return prefs(context).getStringSet("pref_hidden_apps", new HashSet<String>())
				.contains(component.flattenToString());
	}

	public static void setAppHidden(Context context, ComponentName component, boolean hidden) {
		// The set returned by getStringSet must not be modified, so it is copied before editing
		// and the copy is written back.
		Set<String> apps = new HashSet<>(prefs(context).getStringSet("pref_hidden_apps", new HashSet<String>()));
		// Hiding an app already hidden, or showing one not hidden, leaves the set unchanged.
		if (hidden) {
			apps.add(component.flattenToString());
		} else {
			apps.remove(component.flattenToString());
		}
		prefs(context).edit().putStringSet("pref_hidden_apps", apps).apply();
	}

	/** The drawer folders, a line each: the flattened components of its apps, joined by commas. */
	public static String getDrawerFolders(Context context) {
		return prefs(context).getString("pref_drawer_folders", "");
	}

	public static void addDrawerFolder(Context context, String folder) {
		// Read, append, write: the new folder text plus one newline goes after the existing lines,
		// so an empty value with folder X becomes X followed by a newline; a folder containing a
		// newline would read back as two.
		prefs(context).edit().putString("pref_drawer_folders", getDrawerFolders(context) + folder + "\n").apply();
	}

	// Desktop

	public static int getDesktopRows(Context context) {
		// Rows and columns are stored as ints by setGridSize, unlike the string-backed values
		// parsed by the private getInt.
		return prefs(context).getInt("pref_desktop_rows", 5);
	}

	public static int getDesktopColumns(Context context) {
		return prefs(context).getInt("pref_desktop_columns", 4);
	}

	public static void setGridSize(Context context, int rows, int columns) {
		// Both dimensions go in one edit, so they are committed together.
		prefs(context).edit().putInt("pref_desktop_rows", rows).putInt("pref_desktop_columns", columns).apply();
	}

	public static int getHorizontalMargin(Context context) {
		return getInt(context, "pref_desktop_horizontal_margin", "1");
	}

	public static int getVerticalMargin(Context context) {
		return getInt(context, "pref_desktop_vertical_margin", "1");
	}

	public static float getIconScale(Context context) {
		// Scales are stored as fractions, 1.0 meaning 100%, as written by the percentage dialogs.
		return prefs(context).getFloat("pref_desktop_icon_scale", 1f);
	}

	public static void setIconScale(Context context, float scale) {
		prefs(context).edit().putFloat("pref_desktop_icon_scale", scale).apply();
	}

	public static float getTextSize(Context context) {
		return prefs(context).getFloat("pref_desktop_text_size", 1f);
	}

	public static void setTextSize(Context context, float size) {
		prefs(context).edit().putFloat("pref_desktop_text_size", size).apply();
	}

	public static int getWallpaperStyle(Context context) {
		return getInt(context, "pref_desktop_style_to_select_wallpaper", "0");
	}

	// Dock

	public static int getDockIconCount(Context context) {
		// The dock icon count comes from a list preference; DockIconsChangeListener parses the
		// same string form.
		return getInt(context, "pref_dock_icons", "5");
	}

	public static float getDockIconScale(Context context) {
		return prefs(context).getFloat("pref_dock_icon_size", 1f);
	}

	public static void setDockIconScale(Context context, float scale) {
		prefs(context).edit().putFloat("pref_dock_icon_size", scale).apply();
	}
}
