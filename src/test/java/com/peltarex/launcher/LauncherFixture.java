/*
 * Shared through static imports. install registers a package with a launchable main activity in
 * Robolectric's package manager. start installs the given titles and sets up a Launcher, keeping
 * its controller in a static field, and openDrawer then taps the all-apps button and runs the main
 * looper. The view helpers treat a paged view as pages whose children are all AppIconView, and
 * walk them to find icons and titles. putPref writes to the default shared preferences, so tests
 * call it before the launcher that reads it starts.
 */
package com.peltarex.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** Installs launchable apps in the package manager, as a device has them, and starts the Launcher. */
final class LauncherFixture {
    private LauncherFixture() {
    }

    /** Installs an app whose title is given; later apps count as installed later. */
    static ComponentName install(String title, long installTime) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The package name is the title in lower case with spaces turned into dots: "App 3"
        // becomes app.app.3, and its activity app.app.3.Main.
        String pkg = "app." + title.toLowerCase().replace(' ', '.');
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // firstInstallTime is the value the install-order tests depend on.
        info.firstInstallTime = installTime;
        pm.installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = title;
        // A MAIN/LAUNCHER filter makes the activity show up in queries for launchable apps.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    /** The Launcher last started, for the tests that pause and resume it. */
    static ActivityController<Launcher> controller;

    static ActivityController<Launcher> start(String... titles) {
        for (int i = 0; i < titles.length; i++) {
            // Install times grow with position: 1000, 2000 and 3000 ms for three titles.
            install(titles[i], 1000L * (i + 1));
        }
        // Each call replaces controller, so pause and resume act on the launcher started last.
        return controller = Robolectric.buildActivity(Launcher.class).setup();
    }

    static void putPref(String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Booleans are stored with putBoolean. Any other value is cast to String, so a value of
        // another type throws ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes synchronously, so a launcher started right after sees the value.
        editor.commit();
    }

    /** Titles "App 0" to "App n-1". */
    static String[] apps(int n) {
        String[] titles = new String[n];
        for (int i = 0; i < n; i++) {
            titles[i] = "App " + i;
        }
        return titles;
    }

    static Launcher openDrawer(String... titles) {
        Launcher launcher = start(titles).get();
        launcher.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.all_apps_button).performClick();
        // Idling the main looper runs the work posted while the drawer opens, before the test
        // checks anything.
        idle();
        return launcher;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A swipe to the left across the view, which turns a paged view to its next page. */
    static void swipeLeft(View view) {
        float y = view.getHeight() / 2f;
        // The events run at mid-height from 90% through 50% to 10% of the width, with event times
        // of 0, 1 and 2 ms.
        float[] xs = {view.getWidth() * 0.9f, view.getWidth() * 0.5f, view.getWidth() * 0.1f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], xs[i], y, 0));
        }
    }

    /** The icons of a paged view, page by page. */
    static List<AppIconView> icons(ViewGroup pages) {
        List<AppIconView> icons = new ArrayList<>();
        for (int p = 0; p < pages.getChildCount(); p++) {
            ViewGroup page = (ViewGroup) pages.getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                // The cast throws ClassCastException if a page holds any other kind of view.
                icons.add((AppIconView) page.getChildAt(i));
            }
        }
        return icons;
    }

    static AppIconView icon(ViewGroup pages, String title) {
        for (AppIconView icon : icons(pages)) {
            if (icon.getText().toString().equals(title)) {
                return icon;
            }
        }
        // When no icon matches, the test fails with the missing title as the message.
        throw new AssertionError(title);
    }

    static List<String> drawerTitles(Launcher launcher) {
        List<String> titles = new ArrayList<>();
        // Titles come page by page, in each page's child order.
        for (AppIconView icon : icons(launcher.appsCustomizeTabHost.contentPane)) {
            titles.add(icon.getText().toString());
        }
        return titles;
    }
}
