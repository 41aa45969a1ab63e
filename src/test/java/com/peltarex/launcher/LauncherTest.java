/*
 * Starts the launcher on three apps, prints its desktop and search bar state, and checks what was
 * loaded and what the drawer shows.
 */
package com.peltarex.launcher;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The start: the README runs this test to show what the Launcher shows. */
    @Test
    public void startsAndListsTheInstalledApps() {
        Launcher launcher = LauncherFixture.openDrawer("Mail", "Gallery", "Inbox");
        List<String> loaded = new ArrayList<>();
        for (AppInfo app : launcher.allApps) {
            loaded.add(app.title.toString());
        }
        List<String> drawer = LauncherFixture.drawerTitles(launcher);
        // getCurrentPage() counts from zero, so one is added to print the shown page the way a
        // user counts it.
        System.out.println("Desktop: " + launcher.workspace.getChildCount() + " pages, page "
                + (launcher.workspace.getCurrentPage() + 1) + " shown, search bar shown: " + launcher.searchBar.isShown());
        System.out.println("Apps: " + loaded);
        System.out.println("Drawer: " + drawer);
        // containsAll lets the loaded list hold other apps besides the three given.
        assertTrue(loaded.containsAll(List.of("Mail", "Gallery", "Inbox")));
        // The drawer is expected in title order and to include a Launcher entry besides the three
        // apps passed in.
        assertEquals(List.of("Gallery", "Inbox", "Launcher", "Mail"), drawer);
    }
}
