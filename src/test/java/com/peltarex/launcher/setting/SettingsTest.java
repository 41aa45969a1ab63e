/*
 * Runs SettingsActivity under Robolectric, either on its list of section headers or opened
 * straight on one section fragment, then clicks preferences and drives the dialogs they raise.
 * Results are checked through preference summaries, values read back with PrefValues or from the
 * default SharedPreferences, intents the activity starts, toasts and lines in the Tracker log. The
 * helpers share act and frag, which each open() replaces, and every helper that clicks idles the
 * main looper so listeners and posted work finish before a test asserts.
 */
package com.peltarex.launcher.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.*;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.*;

import com.peltarex.launcher.setting.data.PrefValues;
import com.peltarex.launcher.setting.fragment.*;
import com.peltarex.launcher.setting.pref.SettingsActivity;
import com.peltarex.launcher.util.*;
import com.s9launcher.pro.launcher.s9plus.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Default shared preferences, read directly to check values that PrefValues is not used for.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	/**
	 * Store page address built from the app's own package name, expected from the version, rate
	 * and share entries.
	 */
	private final String MARKET = "market://details?id=" + app.getPackageName();
	private Activity act;
	private PreferenceFragment frag;

	/**
	 * setup() drives the activity through create, start and resume; the first attached fragment is
	 * taken as the section shown.
	 */
	private void open(Intent intent) {
		act = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		idle();
		frag = (PreferenceFragment) act.getFragmentManager().getFragments().get(0);
	}

	/**
	 * A section name is the prefix of its fragment class, so "Desktop" opens DesktopPreFragment.
	 */
	private void open(String section) {
		open(new Intent(app, SettingsActivity.class).putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
				"com.peltarex.launcher.setting.fragment." + section + "PreFragment"));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicking through the preference screen runs the same listeners as a tap; the preference is
	 * returned so callers can check its state afterwards.
	 */
	private Preference click(String key) {
		Preference p = frag.findPreference(key);
		p.performClick(frag.getPreferenceScreen());
		idle();
		return p;
	}

	private AlertDialog dialog() {
		// Always the newest dialog, so helpers act on whatever the last click raised.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void button(int which) {
		dialog().getButton(which).performClick();
		idle();
	}

	/**
	 * item is the zero-based index of the entry in the list dialog.
	 */
	private void choose(String key, int item) {
		click(key);
		shadowOf(dialog()).clickOnItem(item);
		idle();
	}

	private Intent next() {
		// Each call takes the oldest started intent not yet read, so successive calls return
		// successive launches.
		return shadowOf(act).getNextStartedActivity();
	}

	private String opened(String key) {
		click(key);
		return next().getDataString();
	}

	private CharSequence title() {
		return shadowOf(dialog()).getTitle();
	}

	private String str(int id) {
		return app.getString(id);
	}

	private boolean logged(String text) {
		return ShadowLog.getLogsForTag("Tracker").stream().anyMatch(l -> l.msg.contains(text));
	}

	private String summary(String key) {
		return String.valueOf(frag.findPreference(key).getSummary());
	}

	/**
	 * The expected texts fix each seek bar's mapping: icon and dock sizes show progress plus 50
	 * (70 gives 120%, 30 gives 80%), text size shows progress as is (90 gives 90%).
	 */
	private void seek(String key, int progress, String shown) {
		click(key);
		((SeekBar) dialog().findViewById(R.id.drawerIconSizeseekBar)).setProgress(progress);
		assertEquals(shown, ((TextView) dialog().findViewById(R.id.drawerIconSizetextView)).getText().toString());
		button(AlertDialog.BUTTON_POSITIVE);
		assertEquals(shown, summary(key));
	}

	@Test
	public void listsSectionsAndStartOpensTheNamedOne() {
		// Built without a fragment extra, the activity shows its header list instead of a section.
		act = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListAdapter list = ((PreferenceActivity) act).getListAdapter();
		String titles = "";
		for (int i = 0; i < list.getCount(); i++) {
			titles += ((PreferenceActivity.Header) list.getItem(i)).getTitle(act.getResources()) + " ";
		}
		// Each title is followed by a space, hence the trailing one.
		assertEquals("Desktop Dock Drawer About ", titles);
		// The drawer section is started as "Draw", not by its header title.
		String[] names = {"Desktop", "Dock", "Draw", "About"};
		Class<?>[] types = {DesktopPreFragment.class, DockPreFragment.class, DrawerPreFragment.class, AboutPreFragment.class};
		for (int i = 0; i < 4; i++) {
			SettingsActivity.start(act, names[i]);
			// The intent start() issued is read back and used to build a fresh activity, whose
			// fragment type is then checked.
			open(next());
			assertEquals(types[i], frag.getClass());
		}
	}

	@Test
	public void gridSizeDialogStoresOnOkOnly() {
		// Stored as 6 rows and 3 columns; the summary reads rows first, as "6 x 3".
		PrefValues.setGridSize(app, 6, 3);
		open("Desktop");
		assertEquals("6 x 3", summary("pref_desktop_grid_size"));
		click("pref_desktop_grid_size");
		NumberPicker rows = dialog().findViewById(R.id.picker1), cols = dialog().findViewById(R.id.picker2);
		// Both pickers allow 2 to 10 and open on the stored row and column counts.
		assertEquals("2-10 6 2-10 3", rows.getMinValue() + "-" + rows.getMaxValue() + " " + rows.getValue() + " "
				+ cols.getMinValue() + "-" + cols.getMaxValue() + " " + cols.getValue());
		rows.setValue(7);
		cols.setValue(5);
		button(AlertDialog.BUTTON_POSITIVE);
		assertEquals("7 x 5", summary("pref_desktop_grid_size"));
		click("pref_desktop_grid_size");
		((NumberPicker) dialog().findViewById(R.id.picker1)).setValue(9);
		// Cancel must leave 7 x 5 in place, so only the positive button writes the grid size.
		button(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("7 x 5", summary("pref_desktop_grid_size"));
		assertEquals("7 5", PrefValues.getDesktopRows(app) + " " + PrefValues.getDesktopColumns(app));
	}

	@Test
	public void marginsShowChosenEntryAlsoAfterRestart() {
		open("Desktop");
		// Entry 2 is "Large" and entry 0 is "Small"; PrefValues hands back these indexes.
		choose("pref_desktop_horizontal_margin", 2);
		choose("pref_desktop_vertical_margin", 0);
		// The summaries are checked once after the choices and again after reopening, so they must
		// also be built from the stored values, not only set by the click.
		for (int restart = 0; restart < 2; restart++) {
			assertEquals("Large", summary("pref_desktop_horizontal_margin"));
			assertEquals("Small", summary("pref_desktop_vertical_margin"));
			open("Desktop");
		}
		assertEquals("2 0", PrefValues.getHorizontalMargin(app) + " " + PrefValues.getVerticalMargin(app));
	}

	@Test
	public void iconScaleAndTextSizeDialogs() {
		// A scale of 1.1 shows as "110%" and 0.8 as "80%".
		PrefValues.setIconScale(app, 1.1f);
		PrefValues.setTextSize(app, 0.8f);
		open("Desktop");
		assertEquals("110%", summary("pref_desktop_icon_scale"));
		assertEquals("80%", summary("pref_desktop_text_size"));
		seek("pref_desktop_icon_scale", 70, "120%");
		seek("pref_desktop_text_size", 90, "90%");
		// Float values are compared within 1e-6 since the scale is stored as a float.
		assertEquals(1.2f, PrefValues.getIconScale(app), 1e-6);
		assertEquals(0.9f, PrefValues.getTextSize(app), 1e-6);
	}

	@Test
	public void persistentSearchBarNeedsASearchApp() {
		ComponentName search = new ComponentName("com.example.search", "com.example.search.Search");
		// The search service reports this component as the global search activity, while the
		// package manager does not yet know it.
		ShadowServiceManager.addBinderService(Context.SEARCH_SERVICE, ISearchManager.class, new ISearchManager.Default() {
			@Override
			public ComponentName getGlobalSearchActivity() {
				return search;
			}
		});
		open("Desktop");
		// With the search activity missing, the click leaves the box unchecked and shows a toast.
		assertFalse(((CheckBoxPreference) click("pref_persistent_search_bar")).isChecked());
		assertEquals(str(R.string.search_not_available), ShadowToast.getTextOfLatestToast());
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(search);
		// Reopened after the activity is registered, so a fresh fragment sees it and the box can
		// be checked.
		open("Desktop");
		assertTrue(((CheckBoxPreference) click("pref_persistent_search_bar")).isChecked());
	}

	@Test
	public void lockDesktopBacksUpTheSettings() throws Exception {
		open("Desktop");
		// Locking asks first whether to back up the settings; OK writes a backup file into the
		// storage root with the lock flag already true.
		click("pref_desktop_lock_desktop");
		assertEquals(str(R.string.pref_more_backup_title), title());
		button(AlertDialog.BUTTON_POSITIVE);
		File backup = new File(StorageUtil.getRootPath(), "settings_backup.txt");
		assertTrue(new String(Files.readAllBytes(backup.toPath())).contains("pref_desktop_lock_desktop=true"));
	}

	@Test
	public void noticesAndHelp() {
		open("Desktop");
		click("pref_desktop_hide_notification_bar");
		assertEquals(str(R.string.notice_title), title());
		click("pref_destop_how_to_add_desktop");
		assertEquals(str(R.string.tips_title), title());
		click("pref_destop_help_on_wallpaper");
		// The help activity is built from the started intent; the wallpaper help shows the third
		// of the help pages.
		Activity help = Robolectric.buildActivity(HelpActivity.class, next()).setup().get();
		assertEquals("Help on wallpaper", help.getTitle());
		TextView page = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getResources().getStringArray(R.array.help_pages)[2], page.getText().toString());
		click("pref_desktop_show_notification");
		assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, next().getAction());
	}

	@Test
	public void unpaidTransparentStatusBarIsPro() {
		open("Desktop");
		// No pro key is installed, so the entry uses the pro layout, stays unchecked and shows the
		// pro toast.
		CheckBoxPreference box = (CheckBoxPreference) click("pref_desktop_transparent_status_bar_clone");
		assertEquals(R.layout.preference_layout_pro, box.getLayoutResource());
		assertFalse(box.isChecked());
		assertEquals(str(R.string.pro_feature), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wallpaperStyleAndRecordedEntries() {
		// The stored value "2" must show the "Fit" entry as summary on opening.
		prefs.edit().putString("pref_desktop_style_to_select_wallpaper", "2").commit();
		open("Desktop");
		assertEquals("Fit", summary("pref_desktop_style_to_select_wallpaper"));
		choose("pref_search_bar_style", 1);
		click("pref_destop_enable_infinite_scrolling");
		click("pref_enable_allow_swipe_left");
		assertEquals("1", prefs.getString("pref_search_bar_style", ""));
		assertTrue(prefs.getBoolean("pref_destop_enable_infinite_scrolling", false) && prefs.getBoolean("pref_enable_allow_swipe_left", false));
		// Each of the three changes must also be sent as a Tracker event.
		for (String key : new String[] {"pref_search_bar_style", "pref_destop_enable_infinite_scrolling", "pref_enable_allow_swipe_left"}) {
			assertTrue(key, logged(key));
		}
	}

	@Test
	public void dockIconCountIsReadBackAfterRestart() {
		// The dock icon count is stored as a string; choosing entry 1 stores "4", which PrefValues
		// reads back as the int 4.
		prefs.edit().putString("pref_dock_icons", "6").commit();
		open("Dock");
		assertEquals("6", summary("pref_dock_icons"));
		choose("pref_dock_icons", 1);
		open("Dock");
		assertEquals("4", summary("pref_dock_icons"));
		assertEquals(4, PrefValues.getDockIconCount(app));
	}

	@Test
	public void dockIconSizeDialog() {
		PrefValues.setDockIconScale(app, 0.9f);
		open("Dock");
		assertEquals("90%", summary("pref_dock_icon_size"));
		seek("pref_dock_icon_size", 30, "80%");
		assertEquals(0.8f, PrefValues.getDockIconScale(app), 1e-6);
	}

	@Test
	public void dockBackgroundAndProEntries() {
		open("Dock");
		choose("pref_dock_background", 2);
		assertEquals("2", prefs.getString("pref_dock_background", ""));
		assertTrue(logged("pref_dock_background"));
		for (String key : new String[] {"pref_dock_allow_widgets_in_dock", "pref_dock_allow_dock_icon_gesture"}) {
			assertEquals(R.layout.preference_layout_pro, frag.findPreference(key).getLayoutResource());
		}
		// Installing a package with this name, then reopening, gives the gesture entry its regular
		// summary.
		PackageInfo key = new PackageInfo();
		key.packageName = "com.peltarex.launcher.prokey";
		shadowOf(app.getPackageManager()).installPackage(key);
		open("Dock");
		assertEquals(str(R.string.pref_dock_icon_gesture_summary), summary("pref_dock_allow_dock_icon_gesture"));
	}

	@Test
	public void versionAboutAndRate() {
		open("About");
		assertEquals(MARKET, opened("pref_version"));
		assertEquals("Version 1.0", frag.findPreference("pref_version").getTitle());
		click("pref_about");
		assertEquals(str(R.string.app_name), title());
		assertEquals("Version 1.0", shadowOf(dialog()).getMessage());
		// Rating opens the store page, records key_already_rate and creates a .rate marker file in
		// the storage root.
		assertEquals(MARKET, opened("pref_rate"));
		assertTrue(prefs.getBoolean("key_already_rate", false));
		assertTrue(new File(StorageUtil.getRootPath(), ".rate").exists());
	}

	@Test
	public void helpPagesAndAddresses() {
		open("About");
		for (String key : new String[] {"pref_help", "pref_user_guide"}) {
			click(key);
			Intent help = next();
			// The two entries differ only in the switch_webview_select value they pass to
			// HelpActivity.
			int page = key.equals("pref_help") ? 0xc9 : 0xcd;
			assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
			assertEquals(page + " 101", help.getIntExtra("switch_webview_select", 0) + " " + help.getIntExtra("show_or_hide_title", 0));
		}
		assertEquals(str(R.string.url_terms), opened("pref_terms_of_service"));
		assertEquals(str(R.string.url_privacy), opened("pref_privacy_policy"));
		// From here a started intent that no activity can handle throws, so these clicks pass only
		// if their handlers catch that case.
		shadowOf(app).checkActivities(true);
		click("pref_terms_of_service");
		click("pref_privacy_policy");
	}

	@Test
	public void shareFeedbackAndTranslate() {
		open("About");
		click("pref_share");
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share wraps its intent in a chooser; the wrapped intent's text carries the store
		// address.
		assertEquals(MARKET, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		click("pref_feedback");
		Intent mail = next();
		assertEquals(Intent.ACTION_SENDTO + " mailto:" + str(R.string.feedback_email), mail.getAction() + " " + mail.getDataString());
		assertEquals(str(R.string.url_translate), opened("pref_help_to_translate"));
	}

	@Test
	public void helpToDebugIsStored() {
		open("About");
		// One click turns the debug option on and it is stored under its own key.
		assertTrue(((CheckBoxPreference) click("pref_help_to_debug")).isChecked());
		assertTrue(prefs.getBoolean("pref_help_to_debug", false));
	}
}
