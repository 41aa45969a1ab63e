/*
 * Robolectric tests of the drawer as LauncherFixture.openDrawer opens it. They cover which apps it
 * lists and in what order, its background, paging, launching, the back key, the letter ruler, the
 * guide, search and window insets.
 */
package com.peltarex.launcher;

import static com.peltarex.launcher.LauncherFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.peltarex.launcher.setting.data.PrefValues;
import com.s9launcher.pro.launcher.s9plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void opensWithVisibleAppsInOrderOnItsBackground() {
        // Zoo is installed and marked hidden before the launcher starts, so it must not be listed.
        ComponentName hidden = install("Zoo", 1);
        PrefValues.setAppHidden(RuntimeEnvironment.getApplication(), hidden, true);
        putPref("pref_drawer_bg_color", "#112233");
        putPref("pref_drawer_bg_alpha", "128");
        Launcher launcher = openDrawer("Mail", "Gallery", "Inbox");
        AppsCustomizeTabHost host = launcher.appsCustomizeTabHost;
        assertTrue(host.isShowing() && host.isShown());
        // The default order is by title, and a Launcher entry is listed beside the installed apps.
        assertEquals(List.of("Gallery", "Inbox", "Launcher", "Mail"), drawerTitles(launcher));
        ColorDrawable background = (ColorDrawable) host.background.getBackground();
        // The mask keeps only the RGB bits; alpha 128 is checked separately.
        assertEquals(0x112233, background.getColor() & 0xffffff);
        assertEquals(128, background.getAlpha());
        assertEquals(View.GONE, launcher.findViewById(R.id.workspace_cling).getVisibility());
    }

    @Test
    public void swipeTurnsToTheNextPageAndInstallOrderSorts() {
        putPref("pref_drawer_sort", "1");
        // PER_PAGE + 2 apps plus the Launcher entry fill two pages. With newest-first install
        // order, App PER_PAGE+1, installed last, comes first.
        Launcher launcher = openDrawer(apps(AppsCustomizePagedView.PER_PAGE + 2));
        AppsCustomizePagedView pane = launcher.appsCustomizeTabHost.contentPane;
        assertEquals(2, pane.getChildCount());
        assertEquals("App " + (AppsCustomizePagedView.PER_PAGE + 1), drawerTitles(launcher).get(0));
        // swipeLeft moves from 90% to 10% of the width, which must turn the pane to page 1.
        swipeLeft(pane);
        assertEquals(1, pane.getCurrentPage());
    }

    @Test
    public void tappingAnIconLaunchesItsApp() {
        Launcher launcher = openDrawer("Mail");
        icon(launcher.appsCustomizeTabHost.contentPane, "Mail").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // The component follows install's naming: the title Mail gives package app.mail and
        // activity app.mail.Main.
        assertEquals(new ComponentName("app.mail", "app.mail.Main"), started.getComponent());
    }

    @Test
    public void backClosesTheDrawerButNotTheLauncher() {
        Launcher launcher = openDrawer("Mail");
        // The first back press only closes the drawer. The second, with the drawer already closed,
        // must not finish the launcher.
        launcher.onBackPressed();
        assertFalse(launcher.appsCustomizeTabHost.isShowing());
        assertEquals(View.GONE, launcher.appsCustomizeTabHost.getVisibility());
        assertTrue(launcher.workspace.isShown());
        launcher.onBackPressed();
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void rulerTurnsToTheLetterAndHidesForOtherStyles() {
        String[] titles = apps(AppsCustomizePagedView.PER_PAGE + 1);
        // Zebra sorts after Launcher and every App title. Among PER_PAGE + 2 entries it lands at
        // index PER_PAGE + 1, which is on page 1.
        titles[0] = "Zebra";
        Launcher launcher = openDrawer(titles);
        AppsCustomizeTabHost host = launcher.appsCustomizeTabHost;
        assertTrue(host.rulerView.isShown());
        View ruler = host.rulerView;
        // One pixel above the bottom padding falls in slot Z: for a content height h of at least
        // 26, (h - 1) / (h / 26) is below 26.
        float zY = ruler.getHeight() - ruler.getPaddingBottom() - 1;
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, zY, 0));
        assertEquals(1, host.contentPane.getCurrentPage());
        launcher.onBackPressed();
        // Drawer style 1 is read when the drawer reopens, and it hides the ruler.
        putPref("pref_drawer_style", "1");
        launcher.findViewById(R.id.all_apps_button).performClick();
        assertEquals(View.GONE, host.rulerView.getVisibility());
    }

    @Test
    public void guideClosesForGood() {
        Launcher launcher = openDrawer("Mail");
        View guide = launcher.appsCustomizeTabHost.guideView;
        assertTrue(guide.isShown());
        guide.findViewById(R.id.close_drawer_guide).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // A newly started launcher has no guide view at all, so closing the guide outlasts the
        // launcher.
        assertNull(start().get().appsCustomizeTabHost.guideView);
    }

    @Test
    public void searchOpensT9AndMicStartsVoiceSearch() {
        Launcher launcher = openDrawer("Mail");
        launcher.findViewById(R.id.mic_button).performClick();
        assertEquals(RecognizerIntent.ACTION_WEB_SEARCH, shadowOf(launcher).getNextStartedActivity().getAction());
        // With checkActivities on, a second mic press finds no voice search activity and must not
        // throw.
        shadowOf(launcher.getApplication()).checkActivities(true);
        launcher.findViewById(R.id.mic_button).performClick();
        launcher.findViewById(R.id.search_button_apps_custom).performClick();
        assertTrue(launcher.findViewById(R.id.tnine_gridview).isShown());
    }

    @Test
    public void windowInsetsPadTheDrawerContent() {
        Launcher launcher = openDrawer("Mail");
        launcher.findViewById(R.id.launcher).dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)
                launcher.appsCustomizeTabHost.customizeContent.getLayoutParams();
        // System insets of 1, 2, 3 and 4 must become the content's left, top, right and bottom
        // margins.
        assertEquals(List.of(1, 2, 3, 4), List.of(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin));
    }
}
