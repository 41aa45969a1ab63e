/*
 * Hosts a SimpleHideAppsView that builds its pages in onCreate. isShowing is true only between
 * onResume and onPause. loadApps fills the view's list with every launcher app, sorted by title.
 */
package com.peltarex.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;

/**
 * Shows every app of the launcher on pages where a tap hides it from the drawer or shows it
 * again.
 */
public class HideAppsShowActivity extends Activity {
    static boolean isShowing;
    SimpleHideAppsView appsView;

    static void startForResult(Launcher launcher, int requestCode) {
        launcher.startActivityForResult(new Intent(launcher, HideAppsShowActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so the caller sees RESULT_OK however the screen is left.
        setResult(RESULT_OK);
        appsView = new SimpleHideAppsView(this);
        appsView.addPages();
        setContentView(appsView);
    }

    void loadApps() {
        appsView.apps = Launcher.loadApps(this);
        Collections.sort(appsView.apps, AppInfo.TITLE_ORDER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
    }
}
