/*
 * Robolectric tests of the hidden-apps screen opened from the drawer. They cover its paging, the
 * tap that marks an app hidden and keeps that choice, and the drawer refresh when the screen
 * returns. An icon counts as marked when its background is a ColorDrawable with alpha above 0.
 */
package com.peltarex.launcher;

import static com.peltarex.launcher.LauncherFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {

    /** Opens the hidden-apps screen as the drawer menu's "Hidden apps" does. */
    private static ActivityController<HideAppsShowActivity> openHiddenApps(Launcher launcher) {
        // showHiddenApps starts the screen for a result, and the captured intent is then used to
        // build and set up the screen itself.
        launcher.appsCustomizeTabHost.showHiddenApps();
        return Robolectric.buildActivity(HideAppsShowActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent).setup();
    }

    private static boolean marked(View icon) {
        return icon.getBackground() instanceof ColorDrawable && ((ColorDrawable) icon.getBackground()).getAlpha() > 0;
    }

    @Test
    public void showsEveryAppOnPagesOfTheGrid() {
        HideAppsShowActivity screen = openHiddenApps(openDrawer(apps(9))).get();
        SimpleHideAppsView pages = screen.appsView;
        // the default test screen is under 4.1 inches: a 3x3 grid, so ten apps take two pages
        assertEquals(2, pages.getChildCount());
        assertEquals(9, ((ViewGroup) pages.getChildAt(0)).getChildCount());
        assertEquals("App 0", icons(pages).get(0).getText().toString());
        // A swipe must turn the screen's pages to page 1.
        swipeLeft(pages);
        assertEquals(1, pages.getCurrentPage());
    }

    @Test
    public void tapHidesAndShowsAnAppAndTheChoiceStays() {
        Launcher launcher = openDrawer("Mail", "Gallery");
        HideAppsShowActivity screen = openHiddenApps(launcher).get();
        icon(screen.appsView, "Mail").performClick();
        assertTrue(marked(icon(screen.appsView, "Mail")));
        assertFalse(marked(icon(screen.appsView, "Gallery")));
        // A second screen, opened afresh, must still show Mail marked, so the choice persists;
        // tapping Mail again clears the mark.
        HideAppsShowActivity again = openHiddenApps(launcher).get();
        assertTrue(marked(icon(again.appsView, "Mail")));
        icon(again.appsView, "Mail").performClick();
        assertFalse(marked(icon(again.appsView, "Mail")));
    }

    @Test
    public void returningRefreshesTheDrawer() {
        Launcher launcher = openDrawer("Mail", "Gallery");
        ActivityController<HideAppsShowActivity> screen = openHiddenApps(launcher);
        // The static isShowing flag is true after setup resumes the screen and false once the
        // screen pauses.
        assertTrue(HideAppsShowActivity.isShowing);
        launcher.appsCustomizeTabHost.refreshTabsIfVisible();
        // While the screen is showing, refreshing the drawer leaves its content INVISIBLE.
        assertEquals(View.INVISIBLE, launcher.appsCustomizeTabHost.customizeContent.getVisibility());
        icon(screen.get().appsView, "Mail").performClick();
        screen.pause();
        assertFalse(HideAppsShowActivity.isShowing);
        // The launcher is paused before the result arrives and resumed after it. On resume the
        // content must be visible again, and Mail, now hidden, must be gone.
        controller.pause();
        shadowOf(launcher).receiveResult(new Intent(launcher, HideAppsShowActivity.class), Activity.RESULT_OK, null);
        controller.resume();
        assertEquals(View.VISIBLE, launcher.appsCustomizeTabHost.customizeContent.getVisibility());
        assertFalse(drawerTitles(launcher).contains("Mail"));
    }
}
