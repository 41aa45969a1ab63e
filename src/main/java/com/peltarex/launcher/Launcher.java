/*
 * The home screen activity, holding the desktop pages, the search bar and the drawer pane.
 * onCreate loads every launcher app into allApps, which the drawer and search code read. The
 * all-apps button, the Back and Menu keys and results from other screens drive the drawer through
 * AppsCustomizeTabHost calls, and the root view passes its window insets on to the pane. The T9
 * search panel is inflated the first time it is needed and removed when closed.
 */
package com.peltarex.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.peltarex.launcher.setting.data.PrefValues;
import com.s9launcher.pro.launcher.s9plus.R;

import java.util.ArrayList;

/**
 * The home screen: desktop pages, a search bar and an all-apps button that opens the drawer.
 */
public class Launcher extends Activity {
    static boolean isTabChanged;
    static boolean isDirectTabSwitch;
    static boolean rulerAbovePageIndicator;

    /**
     * Loaded before setContentView, so it is already set when the views of the layout read it
     * later through their context.
     */
    ArrayList<AppInfo> allApps;
    PagedView workspace;
    View searchBar;
    AppsCustomizeTabHost appsCustomizeTabHost;
    private FrameLayout root;
    private View workspaceCling;
    private TNineAppSearch tNineSearch;

    /**
     * The installed activities that show in a launcher.
     */
    static ArrayList<AppInfo> loadApps(Context context) {
        // Only activities declaring MAIN with the LAUNCHER category are returned, in the order the
        // package manager gives.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            apps.add(new AppInfo(context, info));
        }
        return apps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allApps = loadApps(this);
        setContentView(R.layout.launcher);
        root = (FrameLayout) findViewById(R.id.launcher);
        workspace = (PagedView) findViewById(R.id.workspace);
        searchBar = findViewById(R.id.search_bar);
        workspaceCling = findViewById(R.id.workspace_cling);
        appsCustomizeTabHost = (AppsCustomizeTabHost) findViewById(R.id.apps_customize_pane);
        findViewById(R.id.all_apps_button).setOnClickListener(v -> showAppsCustomize());
        // The insets are copied into a Rect and returned unconsumed, so other listeners still
        // receive them.
        root.setOnApplyWindowInsetsListener((v, insets) -> {
            appsCustomizeTabHost.applyWindowInsets(new Rect(insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()));
            return insets;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings changed on another screen show when the drawer comes back.
        if (appsCustomizeTabHost.isShowing()) {
            appsCustomizeTabHost.onShowAppsCustomize(this, false, false);
        }
        appsCustomizeTabHost.refreshTabsIfVisible();
    }

    void showAppsCustomize() {
        // The pane is made visible and set to the apps tab before onShowAppsCustomize rebuilds its
        // pages for that tab.
        appsCustomizeTabHost.setVisibility(View.VISIBLE);
        appsCustomizeTabHost.selectTab(TabType.Applications);
        appsCustomizeTabHost.updateRulerVisibility(TabType.Applications);
        appsCustomizeTabHost.updateSearchVisibility(TabType.Applications);
        appsCustomizeTabHost.onWorkspaceCling(this, false);
        appsCustomizeTabHost.onShowAppsCustomize(this, false, false);
    }

    void hideAppsCustomize() {
        appsCustomizeTabHost.onHideAppsCustomize(this, false, true);
        appsCustomizeTabHost.setVisibility(View.GONE);
    }

    void dismissWorkspaceCling(View v) {
        workspaceCling.setVisibility(View.GONE);
    }

    void showTNineSearch() {
        // Inflated once and attached to root; further calls while the panel is open do nothing, so
        // at most one panel exists.
        if (tNineSearch == null) {
            tNineSearch = (TNineAppSearch) getLayoutInflater().inflate(R.layout.tnine_search, root, false);
            root.addView(tNineSearch);
        }
    }

    void closeTNineSearch() {
        root.removeView(tNineSearch);
        // Cleared so that the next showTNineSearch inflates a fresh panel.
        tNineSearch = null;
    }

    @Override
    public void onBackPressed() {
        // The launcher stays on Back; Back only closes the drawer.
        if (appsCustomizeTabHost.isShowing()) {
            hideAppsCustomize();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu opens the drawer's menu only while the drawer is showing; otherwise the key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && appsCustomizeTabHost.isShowing()) {
            appsCustomizeTabHost.openMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1101 shows hidden apps only with RESULT_OK, while 1001 schedules a refresh
        // whatever the result.
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            appsCustomizeTabHost.showHiddenApps();
        } else if (requestCode == 1001) {
            appsCustomizeTabHost.scheduleRefresh();
        } else if (requestCode == 34 && resultCode == RESULT_OK) {
            // The "apps" extra is the component list that ChoseAppsActivity returns.
            ArrayList<ComponentName> chosen = data.getParcelableArrayListExtra("apps");
            if (!chosen.isEmpty()) {
                // Each component is flattened and followed by a comma, so two apps give
                // "p/a,q/b,", which the drawer splits on commas; an empty choice adds no folder.
                StringBuilder folder = new StringBuilder();
                for (ComponentName component : chosen) {
                    folder.append(component.flattenToString()).append(',');
                }
                PrefValues.addDrawerFolder(this, folder.toString());
                appsCustomizeTabHost.scheduleRefresh();
            }
        }
    }
}
