/*
 * Robolectric tests of the drawer menu. choose taps the menu button, picks one of its five rows
 * and returns what was started for a result; run then sets up that activity from the captured
 * intent. Results go back to the launcher by hand through receiveResult. Preference changes take
 * effect after a pause and resume of LauncherFixture.controller. The tests use rows 0 to 4 as
 * hidden apps, sorting, new folder, groups and drawer settings.
 */
package com.peltarex.launcher;

import static com.peltarex.launcher.LauncherFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltarex.launcher.locker.UnlockPatternActivity;
import com.peltarex.launcher.setting.data.PrefValues;
import com.peltarex.launcher.setting.pref.DrawerSortingPrefActivity;
import com.peltarex.launcher.setting.pref.SettingsActivity;
import com.peltarex.launcher.widget.MenuItem;
import com.s9launcher.pro.launcher.s9plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    /** Taps the menu button, then the entry at the index; returns what that started. */
    private static IntentForResult choose(Launcher launcher, int index) {
        launcher.findViewById(R.id.menu_button).performClick();
        // The menu is a ListPopupWindow, so the latest one the application created holds the rows.
        ListView list = shadowOf(launcher.getApplication()).getLatestListPopupWindow().getListView();
        assertEquals(5, list.getCount());
        // The index is passed as both the position and the id; no row view is needed.
        list.performItemClick(null, index, index);
        // This is null when the row started nothing for a result, and reading it takes the entry
        // off the shadow's queue.
        return shadowOf(launcher).getNextStartedActivityForResult();
    }

    private static <T extends Activity> T run(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the activity's views are
        // ready.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void menuKeyOpensTheMenuAndHiddenAppsOpenAtOnceWhenNotLocked() {
        Launcher launcher = openDrawer("Mail");
        // The menu key alone must show the popup; null is passed as the key event.
        launcher.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        assertTrue(shadowOf(launcher.getApplication()).getLatestListPopupWindow().isShowing());
        IntentForResult started = choose(launcher, 0);
        assertEquals(HideAppsShowActivity.class.getName(), started.intent.getComponent().getClassName());
        // With no lock set, hidden apps start at once under request code 1001.
        assertEquals(1001, started.requestCode);
    }

    @Test
    public void lockedHiddenAppsOpenOnlyAfterTheStoredPattern() {
        putPref("pref_drawer_lock_hidden_apps", true);
        putPref("pref_drawer_unlock_pattern", "1234");
        Launcher launcher = openDrawer("Mail");
        IntentForResult started = choose(launcher, 0);
        // With the lock on, the unlock screen comes first, under request code 1101.
        assertEquals(1101, started.requestCode);
        UnlockPatternActivity unlock = run(UnlockPatternActivity.class, started.intent);
        EditText input = (EditText) unlock.findViewById(R.id.unlock_input);
        input.setText("9");
        unlock.findViewById(R.id.ok).performClick();
        // A wrong pattern keeps the screen open with a message; the right pattern sets RESULT_OK.
        assertFalse(unlock.isFinishing());
        assertEquals("Wrong pattern", ((TextView) unlock.findViewById(R.id.unlock_message)).getText().toString());
        input.setText("1234");
        unlock.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        // A cancelled unlock starts nothing. An accepted unlock goes on to hidden apps with
        // request code 1001.
        shadowOf(launcher).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        shadowOf(launcher).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(1001, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void sortByInstallTimeReordersTheDrawer() {
        Launcher launcher = openDrawer("Mail", "Gallery", "Inbox");
        // Install times are 1000, 2000 and 3000 ms in title order, so sort value "1" must list
        // Inbox, Gallery, Mail, newest first.
        PreferenceActivity sorting = run(DrawerSortingPrefActivity.class, choose(launcher, 1).intent);
        ((ListPreference) sorting.findPreference("pref_drawer_sort")).setValue("1");
        controller.pause().resume();
        // Only the first three titles are compared, since the drawer also lists a Launcher entry.
        assertEquals(List.of("Inbox", "Gallery", "Mail"), drawerTitles(launcher).subList(0, 3));
    }

    @Test
    public void newFolderTipsInListModeElseGathersTheChosenApps() {
        // In list orientation the new-folder row shows a tip toast and starts nothing, so choose
        // returns null.
        putPref("pref_drawer_slide_orientation", "list");
        Launcher launcher = openDrawer("Mail", "Gallery", "Inbox");
        assertNull(choose(launcher, 2));
        assertEquals(launcher.getString(R.string.tip_drawer_list_newfolder_tips), ShadowToast.getTextOfLatestToast());
        putPref("pref_drawer_slide_orientation", "horizontal");
        // Two rounds build two folders, one of Mail and Inbox and one of Gallery. Each round ticks
        // rows by title, then hands the chooser's result intent to the launcher.
        for (List<String> chosen : List.of(List.of("Mail", "Inbox"), List.of("Gallery"))) {
            IntentForResult started = choose(launcher, 2);
            ChoseAppsActivity chose = run(ChoseAppsActivity.class, started.intent);
            assertEquals(launcher.getString(R.string.select_drawer_folder_apps_title), chose.getTitle());
            ListView list = (ListView) chose.findViewById(R.id.list);
            for (int i = 0; i < list.getCount(); i++) {
                list.setItemChecked(i, chosen.contains(list.getItemAtPosition(i).toString()));
            }
            chose.findViewById(R.id.ok).performClick();
            shadowOf(launcher).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(chose).getResultIntent());
            controller.pause().resume();
        }
        // openDrawer with no titles installs nothing new but starts a fresh launcher. Its drawer
        // must show only the Launcher entry and the two folders.
        assertEquals(List.of("Launcher", "Folder", "Folder"), drawerTitles(openDrawer()));
        // icon takes the first Folder on the original launcher's pane. Its dialog must list Mail
        // at position 1, and tapping Mail must start app.mail.
        icon(launcher.appsCustomizeTabHost.contentPane, "Folder").performClick();
        ListView folder = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("Mail", folder.getItemAtPosition(1));
        folder.performItemClick(null, 1, 1);
        assertEquals("app.mail", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void addGroupStoresAGroupOfFourFields() {
        Launcher launcher = openDrawer("Mail");
        AppsDrawerGroupsActivity groups = run(AppsDrawerGroupsActivity.class, choose(launcher, 3).intent);
        ((EditText) groups.findViewById(R.id.name)).setText("Work");
        groups.findViewById(R.id.ok).performClick();
        // The stored config holds four semicolon-separated fields: group0, the name Work, then 1
        // and 0.
        assertEquals("group0;Work;1;0", PrefValues.getTabConfig(launcher));
        assertEquals("Work", ((ListView) groups.findViewById(R.id.list)).getItemAtPosition(0));
    }

    @Test
    public void drawerSettingsOpenAtTheDrawerSection() {
        Launcher launcher = openDrawer("Mail");
        SettingsActivity settings = run(SettingsActivity.class, choose(launcher, 4).intent);
        PreferenceFragment drawer = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        // Each key is looked up with the pref_drawer_ prefix, for example pref_drawer_bg_alpha.
        for (String key : new String[] {"style", "tab_bar", "hide_tabs", "slide_orientation", "bg_color",
                "bg_alpha", "lock_hidden_apps", "unlock_pattern"}) {
            assertNotNull(key, drawer.findPreference("pref_drawer_" + key));
        }
        ((ListPreference) drawer.findPreference("pref_drawer_style")).setValue("1");
        // Setting the style list to "1" must read back as drawer style 1.
        assertEquals(1, PrefValues.getDrawerStyle(launcher));
    }

    @Test
    public void marketAndManageAppsStartTheirIntents() {
        Launcher launcher = openDrawer("Mail");
        // Ids 300 and 301 go straight to onMenuSelected, without passing through the popup.
        launcher.appsCustomizeTabHost.onMenuSelected(new MenuItem(300, "Market"));
        assertEquals(Intent.CATEGORY_APP_MARKET, shadowOf(launcher).getNextStartedActivity().getCategories().iterator().next());
        launcher.appsCustomizeTabHost.onMenuSelected(new MenuItem(301, "Manage"));
        assertEquals("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
        // From here on, Robolectric throws when no activity matches an intent. The repeated calls
        // pass only if the launcher absorbs that failure.
        shadowOf(launcher.getApplication()).checkActivities(true);
        launcher.appsCustomizeTabHost.onMenuSelected(new MenuItem(300, "Market"));
        launcher.appsCustomizeTabHost.onMenuSelected(new MenuItem(301, "Manage"));
    }
}
