package com.peltarex.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.peltarex.launcher.setting.data.PrefValues;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The drawer's content pane: the launcher's apps less the hidden ones, in the chosen order, as
 * pages of icons. A tap on an icon launches its app.
 */
public class AppsCustomizePagedView extends PagedView implements View.OnClickListener {
    static final int COLUMNS = 4;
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
     * Builds the pages again from the launcher's apps and shows the first one.
     */
    void reset() {
        clearPages();
        apps = new ArrayList<>();
        for (AppInfo app : ((Launcher) getContext()).allApps) {
            if (!PrefValues.isAppHidden(getContext(), app.componentName)) {
                apps.add(app);
            }
        }
        Collections.sort(apps, PrefValues.getDrawerSortOrder(getContext()) == 0
                ? AppInfo.TITLE_ORDER : AppInfo.INSTALL_ORDER);
        GridLayout page = null;
        for (int i = 0; i < apps.size(); i++) {
            if (i % PER_PAGE == 0) {
                page = new GridLayout(getContext());
                page.setColumnCount(COLUMNS);
                addView(page);
            }
            AppInfo app = apps.get(i);
            AppIconView icon = new AppIconView(getContext());
            icon.setText(app.title);
            icon.setCompoundDrawablesWithIntrinsicBounds(null, new FastBitmapDrawable(app.iconBitmap), null, null);
            icon.setTag(app);
            icon.setOnClickListener(this);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            page.addView(icon, lp);
        }
        setCurrentPage(0);
    }

    @Override
    public void onClick(View v) {
        try {
            getContext().startActivity(((AppInfo) v.getTag()).intent);
        } catch (Exception e) {
        }
    }
}
