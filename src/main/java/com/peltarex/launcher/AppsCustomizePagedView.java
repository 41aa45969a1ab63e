/*
 * Fills the drawer pane with GridLayout pages that are COLUMNS cells wide. reset reads the folder
 * and hidden-app prefs and splits the launcher's apps into loose apps and folder members. It sorts
 * the loose apps and lays them out first, then one cell for each non-empty folder, PER_PAGE cells
 * to a page. Each cell's tag holds either its AppInfo or its folder list, and onClick uses that
 * tag to launch the app or to offer a chooser dialog. Showing the pane or changing the tab type
 * rebuilds every page, and hiding the pane drops them.
 */
package com.peltarex.launcher;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.peltarex.launcher.setting.data.PrefValues;
import com.s9launcher.pro.launcher.s9plus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The drawer's content pane: the launcher's apps less the hidden ones, in the chosen order, as
 * pages of icons, then one icon a folder. A tap on an icon launches its app; on a folder, it lists
 * the folder's apps.
 */
public class AppsCustomizePagedView extends PagedView implements View.OnClickListener {
    static final int COLUMNS = 4;
    /**
     * Twenty cells to a page: four columns by five rows.
     */
    public static final int PER_PAGE = COLUMNS * 5;

    ArrayList<TabInfo> tabInfos = new ArrayList<>();
    String tabTag;
    /** The apps shown, in page order. */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    private TabType tabType = TabType.Applications;

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setTabType(TabType tabType) {
        this.tabType = tabType;
    }

    TabType getTabType() {
        return tabType;
    }

    void onTabTypeChanged() {
        reset();
    }

    void scrollToTab(int page) {
        setCurrentPage(page);
    }

    int getTabWidth() {
        return getMeasuredWidth();
    }

    void onShow(Launcher launcher, boolean animated, boolean fullscreen) {
        reset();
    }

    void onHide(Launcher launcher, boolean animated, boolean fullscreen) {
        clearPages();
    }

    void clearPages() {
        removeAllViews();
    }

    /**
     * Builds the pages again from the launcher's apps and folders and shows the first one. An app
     * in a folder has no icon of its own.
     */
    void reset() {
        clearPages();
        apps = new ArrayList<>();
        ArrayList<ArrayList<AppInfo>> folders = new ArrayList<>();
        HashMap<String, ArrayList<AppInfo>> folderOf = new HashMap<>();
        // Folders are stored one per line, each as a comma-separated list of flattened component
        // names. A component listed in two folders ends up in the later one, because put replaces
        // the earlier mapping.
        for (String folder : PrefValues.getDrawerFolders(getContext()).split("\n")) {
            folders.add(new ArrayList<>());
            for (String component : folder.split(",")) {
                folderOf.put(component, folders.get(folders.size() - 1));
            }
        }
        for (AppInfo app : ((Launcher) getContext()).allApps) {
            if (!PrefValues.isAppHidden(getContext(), app.componentName)) {
                // Hidden apps are left out even when they are in a folder. Every other app goes to
                // its folder's list or, if it is in no folder, to the loose apps.
                ArrayList<AppInfo> folder = folderOf.get(app.componentName.flattenToString());
                (folder == null ? apps : folder).add(app);
            }
        }
        // Order 0 sorts by title, and any other value puts the newest install first. Only loose
        // apps are sorted; folder contents keep the launcher's app order.
        Collections.sort(apps, PrefValues.getDrawerSortOrder(getContext()) == 0
                ? AppInfo.TITLE_ORDER : AppInfo.INSTALL_ORDER);
        ArrayList<Object> items = new ArrayList<>(apps);
        for (ArrayList<AppInfo> folder : folders) {
            // Folders whose apps are all hidden or not installed end up empty and get no cell.
            if (!folder.isEmpty()) {
                items.add(folder);
            }
        }
        GridLayout page = null;
        for (int i = 0; i < items.size(); i++) {
            // A new page starts at every PER_PAGE-th item: with 45 items, pages start at 0, 20 and
            // 40, and the last page holds 5.
            if (i % PER_PAGE == 0) {
                page = new GridLayout(getContext());
                page.setColumnCount(COLUMNS);
                addView(page);
            }
            AppIconView icon = new AppIconView(getContext());
            if (items.get(i) instanceof AppInfo) {
                AppInfo app = (AppInfo) items.get(i);
                icon.setText(app.title);
                icon.setCompoundDrawablesWithIntrinsicBounds(null, new FastBitmapDrawable(app.iconBitmap), null, null);
            } else {
                icon.setText(R.string.folder);
            }
            icon.setTag(items.get(i));
            icon.setOnClickListener(this);
            // A column weight of 1 with width 0 shares each row's width evenly among the four
            // columns.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            page.addView(icon, lp);
        }
        // PagedView clamps this, so a drawer with no pages stays at page 0.
        setCurrentPage(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof AppInfo) {
            launch((AppInfo) v.getTag());
            return;
        }
        // Any tag that is not an AppInfo is a folder list set in reset.
        ArrayList<AppInfo> folder = (ArrayList<AppInfo>) v.getTag();
        CharSequence[] titles = new CharSequence[folder.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = folder.get(i).title;
        }
        // Picking entry which launches folder.get(which), because titles was filled in the same
        // order as the folder list.
        new AlertDialog.Builder(getContext()).setTitle(R.string.folder)
                .setItems(titles, (dialog, which) -> launch(folder.get(which))).show();
    }

    private void launch(AppInfo app) {
        try {
            // If the start fails, for example because the app was removed, the exception is caught
            // and nothing opens.
            getContext().startActivity(app.intent);
        } catch (Exception e) {
        }
    }
}
