/*
 * Hosts the app drawer: a TabHost whose tab bar selects what an AppsCustomizePagedView content
 * pane shows, together with a drop-down menu, search and mic buttons, a ruler beside the pages and
 * an optional guide panel. onFinishInflate must run first, because it calls setup() and caches the
 * child views that most other methods dereference without checks. setupTabs adds three fixed tags
 * and then the tabs listed in a preference string, all sharing one content factory. The Launcher
 * drives the host through the show and hide callbacks, which keep mShown and fullScreen; touch
 * handling, scheduleRefresh and the sibling-visibility walk read those flags. A tab change either
 * scrolls directly or posts a TabChangeRunnable, depending on tabChangeMode and
 * Launcher.isDirectTabSwitch.
 */
package com.peltarex.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
// This project's own R (src/main/java/android/supports/v7/appcompat): each field holds the id of
// an app resource of the type its caller reads, whatever the field's name says.
import android.supports.v7.appcompat.R;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.peltarex.analytics.Tracker;
import com.peltarex.launcher.locker.UnlockPatternActivity;
import com.peltarex.launcher.setting.data.PrefValues;
import com.peltarex.launcher.setting.pref.DrawerSortingPrefActivity;
import com.peltarex.launcher.setting.pref.SettingsActivity;
import com.peltarex.launcher.util.PremiumHelper;
import com.peltarex.launcher.widget.MenuItem;
import com.peltarex.launcher.widget.MenuItemAdapter;
import com.peltarex.launcher.widget.MenuSelectionListener;
import com.peltarex.launcher.widget.RulerView;
import com.peltarex.launcher.widget.SimpleSpinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppsCustomizeTabHost extends TabHost 
    implements TabHost.OnTabChangeListener, LauncherTransitionable,
        MenuSelectionListener, Insettable {
    /**
     * Tags of the three built-in tabs. getTabTypeForTag and getTagForTabType translate between
     * these tags and TabType; any other tag comes from the tab configuration preference.
     */
    final static String APPS_TAG = "APPS";
    final static String WIDGETS_TAG = "WIDGETS";
    final static String NEW_WIDGETS_TAG = "NEWWIDGETS";
    private final LayoutInflater mLayoutInflater;

    FrameLayout animationBuffer;
    /**
     * Cached in onFinishInflate and read by most methods without a null check.
     */
    AppsCustomizePagedView contentPane;
    LinearLayout customizeContent;
    RulerView rulerView;
    View background;
    ViewGroup tabWidget;
    ViewGroup tabsContainer;
    View guideView;
    HorizontalScrollView scrollView;

    /**
     * Last insets given to applyWindowInsets. Rect.set copies the values in, so later changes to
     * the caller's Rect do not reach it.
     */
    private final Rect mContentPadding = new Rect();

    private View micButton;

    /**
     * True between onShowAppsCustomize and onHideAppsCustomize. Together with fullScreen it
     * decides touch interception, and it decides whether scheduleRefresh resets the pane at once
     * or defers the reset.
     */
    private boolean mShown;
    private boolean fullScreen;

    /**
     * Set by scheduleRefresh while the drawer is shown, and consumed by onShowAppsCustomize, which
     * resets the pane on the next show.
     */
    private boolean mPendingRefresh;

    // 101: default; 102: always post the tab change; 103: only scroll the tab strip
    protected int tabChangeMode = 101;
    
    private SimpleSpinner menuSpinner;
    
	Context context;
	  
	/**
	 * Runs synchronously from onMeasure, right after the tab widget takes its width from the
	 * content pane.
	 */
	private Runnable mRemeasureTask;
	
    /**
     * Only the inflater and the remeasure task are created here; the child views are looked up
     * later, in onFinishInflate.
     */
    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        mRemeasureTask = new RefreshRunnable(this);
    }

    public AppsCustomizeTabHost(Context context) {
        this(context, null);
    }
 

    private void setupTabs(final ViewGroup tabsContainer, final AppsCustomizePagedView contentPage) {
    	boolean hasVisibleTab = false;
    	// Every tab, fixed or configured, gets this same factory instance.
    	AppsTabContentFactory contentFactory = new AppsTabContentFactory(this, contentPage);
        String tabAppString = getContext().getString(R.style.Theme_AppCompat_DayNight_Dialog_MinWidth);
        TextView tabAppIndicator = (TextView) mLayoutInflater.inflate(
                com.s9launcher.pro.launcher.s9plus.R.layout.tab_widget_indicator, tabsContainer, false);
        tabAppIndicator.setText(tabAppString);
        tabAppIndicator.setContentDescription(tabAppString);
        addTab(newTabSpec(APPS_TAG).setIndicator(tabAppIndicator).setContent(
                contentFactory));

        String tabWidgetString = getContext().getString(R.style.Base_TextAppearance_AppCompat_Menu);
        TextView tabWidgetIndicator = (TextView) mLayoutInflater.inflate(
                com.s9launcher.pro.launcher.s9plus.R.layout.tab_widget_indicator, tabsContainer, false);
        tabWidgetIndicator.setText(tabWidgetString);
        tabWidgetIndicator.setContentDescription(tabWidgetString);
        // The widgets and new-widgets tabs are added with hidden indicators, so of the fixed tabs
        // only the apps indicator shows.
        tabWidgetIndicator.setVisibility(View.GONE);
        addTab(newTabSpec(WIDGETS_TAG).setIndicator(tabWidgetIndicator).setContent(
                contentFactory));

        // New widgets tab
        String newWidgetString = getContext().getString(R.style.Theme_AppCompat_DayNight_Dialog_MinWidth);
        TextView newWidgetIndicator = (TextView) mLayoutInflater.inflate(
                com.s9launcher.pro.launcher.s9plus.R.layout.tab_widget_indicator, tabsContainer, false);
        newWidgetIndicator.setText(newWidgetString);
        newWidgetIndicator.setContentDescription(newWidgetString);
        newWidgetIndicator.setVisibility(View.GONE);
        addTab(newTabSpec(NEW_WIDGETS_TAG).setIndicator(newWidgetIndicator).setContent(
                contentFactory));

        // Each configured tab takes four entries: tag, name, visibility flag and one more field
        String tabsConfig = PrefValues.getTabConfig(context);
        // Example: "w;Work;1;x;g;Games;0;y" splits into 8 entries and yields a visible Work tab
        // and a hidden Games tab. If the count is not a multiple of 4, no configured tab is added
        // at all; split also drops trailing empty entries, so "w;Work;1;" gives only 3. The fourth
        // field of each group is not read here.
        String[] configs = tabsConfig.split(";");
        if(configs.length % 4 == 0){
            for (int i = 0; i < configs.length; i += 4) {
                String id = configs[i];
                String name = configs[i + 1];
                // Any value other than exactly "0", including an empty field, makes the tab
                // visible.
                boolean visible = !TextUtils.equals(configs[i + 2], "0");
                TextView tabIndicator = (TextView) mLayoutInflater.inflate(
                        com.s9launcher.pro.launcher.s9plus.R.layout.tab_widget_indicator, tabsContainer, false);
                tabIndicator.setText(name);
                tabIndicator.setContentDescription(name);
                if (!visible) {
                    tabIndicator.setVisibility(View.GONE);
                } else {
                	hasVisibleTab = true;
                }
                addTab(newTabSpec(id).setIndicator(tabIndicator).setContent(contentFactory));
            }
        }

		// Only configured tabs set hasVisibleTab, so when none is visible the first indicator
		// loses its selector background even though the apps indicator is still shown.
		if (hasVisibleTab) {
			tabsContainer.getChildAt(0).setBackgroundResource(
					com.s9launcher.pro.launcher.s9plus.R.drawable.tab_widget_indicator_selector);
			// TabHost ignores a request for the tab that is already current, so switching to
			// WIDGETS first makes the APPS selection a real change.
			setCurrentTabByTag(WIDGETS_TAG);
			setCurrentTabByTag(APPS_TAG);
		} else {
			tabsContainer.getChildAt(0).setBackgroundResource(0);
		}
    }

    /**
     * Sets the visibility of the parent's children that come before this view; with no custom
     * drawing order, those are the ones drawn beneath it. The walk stops at this view, leaves GONE
     * children alone and skips the Launcher's search bar, which keeps its own state. getContext()
     * must be a Launcher, or the cast fails.
     */
    private void setSiblingsVisibility(int vis) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            View search = ((Launcher)getContext()).searchBar;
            int count = parent.getChildCount();
            // Child order is treated as z-order only when isChildrenDrawingOrderEnabled is false;
            // otherwise a RuntimeException ends the call.
            if (isChildrenDrawingOrderEnabled()) {
                // Failed.
                throw new RuntimeException("Failed; can't get z-order of views");
            } else {
                for (int i = 0; i < count; i++) {
                    View child = parent.getChildAt(i);
                    if (child == this) {
                        break;
                    }
                    if (child.getVisibility() != View.GONE && child != search) {
                        child.setVisibility(vis);
                    }
                }
            }
        }
    }
    
    /**
     * Unknown tags, such as those of configured tabs, fall back to Applications. A null tag throws
     * NullPointerException, because equals is called on it.
     */
    public static TabType getTabTypeForTag(String tag) {
        if (tag.equals(APPS_TAG)) {
            return TabType.Applications;
        } else if (tag.equals(WIDGETS_TAG)) {
            return TabType.Widgets;
        } else if (tag.equals(NEW_WIDGETS_TAG)) {
            return TabType.NewWidgets;
        } else {
            return TabType.Applications;
        }
    }
    
    /**
     * The comparisons use ==, so null or any other type yields APPS_TAG.
     */
    public static String getTagForTabType(TabType tab) {
        if (tab == TabType.Applications) {
            return APPS_TAG;
        } else if (tab == TabType.Widgets) {
            return WIDGETS_TAG;
        } else if (tab == TabType.NewWidgets) {
            return NEW_WIDGETS_TAG;
        } else {
            return APPS_TAG;
        }
    }

    /**
     * Re-applies the current page of the content pane and gives it focus.
     */
    static void refreshCurrentPageAndFocus(AppsCustomizeTabHost host) {
        host.contentPane.setCurrentPage(host.contentPane.getCurrentPage());
        host.contentPane.requestFocus();
    }

    /**
     * Reuses the cached tab widget after clearing its indicator views, or fetches it on first use.
     * The content pane is looked up only if it has not been cached yet.
     */
    final void rebuildTabs() {
        if (this.tabWidget == null) {
            this.tabWidget = getTabWidget();
        } else {
            this.tabWidget.removeAllViews();
        }
        if (this.contentPane == null) {
            this.contentPane = (AppsCustomizePagedView) findViewById(
                    com.s9launcher.pro.launcher.s9plus.R.id.apps_customize_pane_content);
        }
        if (!TextUtils.equals("com.s9launcher.pro.launcher.s9plus", "com.launcher.o.plus")
                && !TextUtils.equals("com.s9launcher.pro.launcher.s9plus", "com.s9launcher.pro.launcher.s9plus")
                && !TextUtils.equals("com.s9launcher.pro.launcher.s9plus", "com.launcher.notelauncher")) {
            setupTabs(this.tabWidget, this.contentPane);
        }
    }

    final void applyTabType(TabType tabType) {
        this.contentPane.setTabType(tabType);
    }

    /**
     * The background is refreshed on every call, but the pane and the tab change only when the
     * type differs. The listener is detached around setCurrentTabByTag, so this programmatic
     * switch does not reach onTabChanged and post a TabChangeRunnable. The pane gets the new type
     * before the tab moves, and is told afterwards through onTabTypeChanged.
     */
    final void selectTab(TabType tabType) {
        updateBackground();
        if (contentPane.getTabType() != tabType) {
            setOnTabChangedListener(null);
            applyTabType(tabType);
            setCurrentTabByTag(getTagForTabType(tabType));
            setOnTabChangedListener(this);
            contentPane.onTabTypeChanged();
        }
    }

    /**
     * Moves the tab indicator without notifying onTabChanged. Unlike selectTab, it leaves the
     * pane's tab type unchanged.
     */
    public final void selectTabSilently(TabType tab) {
        setOnTabChangedListener(null);
        String tag = getTagForTabType(tab);
        setCurrentTabByTag(tag);
        setOnTabChangedListener(this);
    }

    final void updateBackground() {
        if (background == null) {
            background = findViewById(com.s9launcher.pro.launcher.s9plus.R.id.apps_customize_bg);
        }
        if (background != null) {
            int bgColor = PrefValues.getBackgroundColor(context);
            background.setBackgroundColor(bgColor);
            int alpha = PrefValues.getBackgroundAlpha(context);
            // After setBackgroundColor the background is a color drawable, and setAlpha applies
            // the stored alpha on Drawable's 0 to 255 scale.
            background.getBackground().setAlpha(alpha);
        }
    }

    final void setRulerVisibility(final int visible) {
        if (rulerView != null) {
            rulerView.setVisibility(visible);
        }
    }

    /**
     * The ruler is shown only when the drawer style is 0, the tab bar is enabled and the tab is
     * neither Widgets nor NewWidgets. For example, style 0 with the bar on shows it for
     * Applications and hides it for NewWidgets; any other style hides it.
     */
    final void updateRulerVisibility(TabType curTab) {
        boolean enable = PrefValues.getDrawerStyle(context) == 0
                && PrefValues.isTabBarEnabled(context)
                && curTab != TabType.Widgets
                && curTab != TabType.NewWidgets;

        if (enable) {
            setRulerVisibility(View.VISIBLE);
        } else {
            setRulerVisibility(View.GONE);
        }
    }

    /**
     * Toggles the tab strip container. On the apps tab it follows the hide-tabs preference, on
     * either widgets tab it is hidden, and any other type leaves it as it is.
     */
    public final void updateSearchVisibility(TabType curTab) {
        if (curTab == TabType.Applications) {
            if (!PrefValues.isHideTabs(context)) {
            	tabsContainer.setVisibility(View.VISIBLE);
            } else {
            	tabsContainer.setVisibility(View.GONE);
            }
        } else if (TabType.Widgets == curTab || TabType.NewWidgets == curTab) {
        	tabsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while this host is not VISIBLE. The content stays invisible while
     * HideAppsShowActivity reports that it is showing, matching showHiddenApps, and is made
     * visible again on a later call once that flag clears. The current page is then set twice:
     * once with the extra true argument and once without.
     */
    public final void refreshTabsIfVisible() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (HideAppsShowActivity.isShowing) {
            customizeContent.setVisibility(View.INVISIBLE);
        } else {
            customizeContent.setVisibility(View.VISIBLE);
        }
        contentPane.setCurrentPage(contentPane.getCurrentPage(), true);
        int page = contentPane.getCurrentPage();
        contentPane.setCurrentPage(page);
    }

    /**
     * While the drawer is shown, the reset waits for the next onShowAppsCustomize, so the pages on
     * screen are not reset in place. When the drawer is hidden, the pane resets at once.
     */
    final void scheduleRefresh() {
        if (mShown) {
            mPendingRefresh = true;
        } else {
            contentPane.reset();
        }
    }

    final boolean isShowing() {
        return mShown;
    }

    /**
     * Does nothing until onFinishInflate has stored the spinner. The open event is logged only
     * when the spinner is closed, but show is called in either case.
     */
    public final void openMenu() {
		SimpleSpinner spinner = menuSpinner;
		if (spinner != null) {
            if (!spinner.isOpen()) {
                Tracker.logEvent(getContext(), "Drawer", "ClickMenuToOpenDrawerMenu");
            }
			spinner.show(spinner);
		}
    }

    /**
     * Hides the drawer content before starting the activity with request code 1001.
     * refreshTabsIfVisible brings the content back once HideAppsShowActivity no longer reports
     * that it is showing.
     */
    public final void showHiddenApps() {
        customizeContent.setVisibility(View.INVISIBLE);
        HideAppsShowActivity.startForResult((Launcher) context, 1001);
    }

    @Override
    public final void onMenuSelected(MenuItem item) {
        // Ids 302 to 306 match the items built in onFinishInflate. The Tracker call in every case,
        // and the activity start in cases 300 and 301, sit in empty catches, so a failure there
        // leaves the drawer as it was.
        switch (item.id) {
            case 300: {
                Intent intent = new Intent("android.intent.action.MAIN")
                        .addCategory("android.intent.category.APP_MARKET");
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                try {
                    Tracker.logEvent(context, "DrawerMenu", "market");
                } catch (Exception e) {
                }
                break;
            }
            case 301: {
                // Uses the all-applications settings action from GINGERBREAD (API 9) on, and the
                // older manage-applications action below that.
                String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? "android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS"
                        : "android.settings.MANAGE_APPLICATIONS_SETTINGS";
                try {
                    context.startActivity(new Intent(action));
                } catch (Exception e) {
                }
                try {
                    Tracker.logEvent(context, "DrawerMenu", "manageApps");
                } catch (Exception e) {
                }
                break;
            }
            case 302:
                if (context instanceof Launcher) {
                    PremiumHelper.checkKey(context, "com.peltarex.launcher.prokey", "com.peltarex.launcher.PREMIUN_KEY");
                    String[] orientations = context.getResources().getStringArray(
                            com.s9launcher.pro.launcher.s9plus.R.array.pref_drawer_slide_orientation_values);
                    // When the saved slide orientation equals the fourth value of the orientation
                    // array, only a tip toast appears. Otherwise the app chooser starts with an
                    // empty preselection and request code 34.
                    if (TextUtils.equals(PrefValues.getDrawerSlideOrientation(context), orientations[3])) {
                        Toast.makeText(context, com.s9launcher.pro.launcher.s9plus.R.string.tip_drawer_list_newfolder_tips,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        LauncherSetting.recordAction("AppsCustomizeTabHost", "Add Folder", context);
                        ChoseAppsActivity.startForResult((Launcher) context, new ArrayList<>(),
                                context.getString(com.s9launcher.pro.launcher.s9plus.R.string.select_drawer_folder_apps_title),
                                34);
                    }
                }
                try {
                    Tracker.logEvent(context, "DrawerMenu", "newFolder");
                } catch (Exception e) {
                }
                break;
            case 303: {
                // A pattern unlock (request code 1101) is required only when hidden apps are
                // locked and a non-empty pattern is stored. If they are locked with no pattern, or
                // not locked, the hidden apps open directly.
                if (PrefValues.isHideAppsLocked(context)) {
                    String pattern = PrefValues.getUnlockPattern(context);
                    if (pattern != null && !pattern.isEmpty()) {
                        UnlockPatternActivity.startUnlock(context, 1101, null, null);
                    } else {
                        showHiddenApps();
                    }
                } else {
                    showHiddenApps();
                }
                try {
                    Tracker.logEvent(context, "DrawerMenu", "hideApp");
                } catch (Exception e) {
                }
                break;
            }
            case 304:
                SettingsActivity.start(context, "Draw");
                try {
                    Tracker.logEvent(context, "DrawerMenu", "kkSetting");
                } catch (Exception e) {
                }
                break;
            case 305:
                DrawerSortingPrefActivity.start(context);
                try {
                    Tracker.logEvent(context, "DrawerMenu", "sort");
                } catch (Exception e) {
                }
                break;
            case 306:
                if (context instanceof Launcher) {
                    PremiumHelper.checkKey(context, "com.peltarex.launcher.prokey", "com.peltarex.launcher.PREMIUN_KEY");
                    AppsDrawerGroupsActivity.launch(context);
                }
                try {
                    Tracker.logEvent(context, "DrawerMenu", "AddGroup");
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * With animation and hardware acceleration, the host moves to a hardware layer and builds it
     * early. buildLayer throws when the view is not attached, and any exception from it is
     * swallowed. onHideAppsCustomize drops the layer again after an animated hide.
     */
    @Override
    public final void onWorkspaceCling(Launcher launcher, boolean animated) {
        if (animated && isHardwareAccelerated()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
            try {
                this.buildLayer();
            } catch (Exception e) {
            }
        }
        launcher.dismissWorkspaceCling(null);
    }

    @Override
    public final void onScrollProgress(float progress) {
    }

    /**
     * The pane is shown first, and then the state flags are set. Fullscreen restores the views
     * beneath this host; otherwise the content is made visible and the current page is reapplied.
     * Any refresh deferred by scheduleRefresh is carried out last and then cleared.
     */
    @Override
    public final void onShowAppsCustomize(Launcher l, boolean animated, boolean fullscreen) {
        contentPane.onShow(l, animated, fullscreen);
        mShown = true;
        this.fullScreen = fullscreen;

        if (fullscreen) {
            setSiblingsVisibility(View.VISIBLE);
        } else {
            customizeContent.setVisibility(View.VISIBLE);
            int page = contentPane.getCurrentPage();
            contentPane.setCurrentPage(page, true);
        }
        if (mPendingRefresh) {
            contentPane.reset();
            mPendingRefresh = false;
        }
    }

    /**
     * A non-fullscreen hide clears the pane's pages, reapplies the current page and makes the
     * sibling views beneath this host INVISIBLE.
     */
    @Override
    public final void onHideAppsCustomize(Launcher l, boolean animated, boolean fullscreen) {
    	contentPane.onHide(l, animated, fullscreen);
        mShown = false;
        if (animated) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
        
        if (!fullscreen) {
        	contentPane.clearPages();
        	int page = contentPane.getCurrentPage();
        	contentPane.setCurrentPage(page);
        	
        	setSiblingsVisibility(View.INVISIBLE);
        }
    }

    /**
     * Launcher.isTabChanged is set on every change. When Launcher.isDirectTabSwitch is set and the
     * mode is not 102, the change is handled at once: mode 103 only scrolls the strip, and other
     * modes jump the pane when it shows a widget view. Otherwise a TabChangeRunnable is posted
     * with the configured transition duration. tabChangeMode returns to 101 at the end, so 102 and
     * 103 each cover a single change.
     */
    @Override
    public void onTabChanged(String tabId) {
        Launcher.isTabChanged = true;
        TabType tab = getTabTypeForTag(tabId);
        if (tabChangeMode != 102 && Launcher.isDirectTabSwitch) {
            if (tabChangeMode == 103) {
                if (scrollView == null) {
                    scrollView = (HorizontalScrollView) findViewById(
                            com.s9launcher.pro.launcher.s9plus.R.id.tabs_horizontal_scrollview);
                }
                if (scrollView != null) {
                    View current = getCurrentTabView();
                    if (current != null) {
                        // Places the current tab one of its own widths from the strip's left edge.
                        // For example, a tab at left 300 with width 100 scrolls to 200. For the
                        // first tab the offset is negative, and HorizontalScrollView clamps it to
                        // 0.
                        int offset = current.getLeft() - current.getWidth();
                        scrollView.scrollTo(offset, 0);
                    }
                }
            } else {
                View view = contentPane.getChildAt(contentPane.getCurrentPage());
                if (view instanceof AppsCustomizeWidgetView) {
                    // APPS_TAG, and any tag missing from tabInfos, scroll to index 0. Otherwise
                    // the first TabInfo with a matching tag gives the index.
                    int index = 0;
                    if (!TextUtils.equals(tabId, APPS_TAG)) {
                        for (Iterator<TabInfo> ite = contentPane.tabInfos.iterator(); ite.hasNext(); ) {
                            TabInfo info = ite.next();
                            if (TextUtils.equals(tabId, info.tag)) {
                                index = info.page;
                                break;
                            }
                        }
                    }
                    contentPane.scrollToTab(index);
                    contentPane.tabTag = tabId;
                }
            }
        } else {
            int duration = getResources().getInteger(
                    com.s9launcher.pro.launcher.s9plus.R.integer.config_tabTransitionDuration);
            post(new TabChangeRunnable(this, tab, duration));
        }
        tabChangeMode = 101;
    }

    /**
     * Outside a fullscreen show, touches whose y is above contentPane.getBottom() are consumed
     * here rather than returned unhandled to the parent. Touches below that line go to TabHost's
     * default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if (mShown && fullScreen) {
            return super.onTouchEvent(event);
    	}
    	if (event.getY() < contentPane.getBottom()) {
    		return true;
    	}
        return super.onTouchEvent(event);
    }

    /**
     * While shown fullscreen, every touch is intercepted, so children receive none and
     * onTouchEvent hands it to the superclass.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	if (mShown && fullScreen) {
    		return true;
    	}
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Children cannot take focus while this host is not VISIBLE.
     */
    @Override
    public int getDescendantFocusability() {
        if (getVisibility() != View.VISIBLE) {
            return ViewGroup.FOCUS_BLOCK_DESCENDANTS;
        }
        return super.getDescendantFocusability();
    }

    /**
     * Places the ruler in one of two ways, with sizes from DensityUtils.dpToPx. Above the page
     * indicator, it gets 5 of right padding and margins of 6 top, 7 right, and the indicator
     * offset plus 9 at the bottom. Otherwise it gets padding of 7 top, 5 right (the value named
     * left) and 8 bottom, with zero margins. The margins are written into the existing layout
     * params.
     */
    final void updateRulerLayout(){
        if(rulerView != null){
            Resources res = getResources();
            DisplayMetrics metrics = res.getDisplayMetrics();
            if(Launcher.rulerAbovePageIndicator){
                rulerView.setPadding(0, 0, DensityUtils.dpToPx(5F, metrics), 0);
                MarginLayoutParams lp = (MarginLayoutParams) rulerView.getLayoutParams();
                int right = DensityUtils.dpToPx(7F, metrics);
                int bottom = res.getDimensionPixelOffset(
                        com.s9launcher.pro.launcher.s9plus.R.dimen.apps_customize_page_indicator_offset);
                lp.setMargins(0, DensityUtils.dpToPx(6F, metrics), right, bottom + DensityUtils.dpToPx(9F, metrics));
            }else{
                int top = DensityUtils.dpToPx(7F, metrics);
                int left = DensityUtils.dpToPx(5F, metrics);
                int bottom = DensityUtils.dpToPx(8F, metrics);
                rulerView.setPadding(0, top, left, bottom);
                MarginLayoutParams lp = (MarginLayoutParams) rulerView.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        // setup() must come first: it locates the TabWidget and the content frame that
        // getTabWidget and addTab rely on.
        setup();
        // Setup the tab host
        micButton = findViewById(com.s9launcher.pro.launcher.s9plus.R.id.mic_button);
        if (micButton != null) {
            micButton.setOnClickListener(new MicClickListener(this));
        }
    	
        Resources r = getResources();
        
        SimpleSpinner spinner = (SimpleSpinner) findViewById(com.s9launcher.pro.launcher.s9plus.R.id.menu_button);
        // The menu order is 303, 305, 302, 306, 304, and onMenuSelected dispatches on these ids.
        List<MenuItem> items = new ArrayList<MenuItem>();
        items.add(new MenuItem(303, r.getString(R.style.TextAppearance_AppCompat_Title)));
        items.add(new MenuItem(305, r.getString(com.s9launcher.pro.launcher.s9plus.R.string.menu_apps_sort_style)));
        items.add(new MenuItem(302, r.getString(R.style.TextAppearance_AppCompat_Subhead)));
        items.add(new MenuItem(306, r.getString(com.s9launcher.pro.launcher.s9plus.R.string.add_group)));
        items.add(new MenuItem(304, r.getString(com.s9launcher.pro.launcher.s9plus.R.string.menu_drawersetting)));
        spinner.setItems(items);
        MenuItemAdapter adapter = new MenuItemAdapter(context, items);
        spinner.setAdapter(adapter);
        spinner.setOnMenuSelectedListener(this);
        menuSpinner = spinner;
                
        ViewGroup allAppsSearchbar = (ViewGroup) findViewById(
                com.s9launcher.pro.launcher.s9plus.R.id.all_apps_search_container);
        // The search container must exist, because its lookup result is dereferenced without a
        // check.
        View search = allAppsSearchbar.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.search_button_apps_custom);
        search.setOnClickListener(new SearchClickListener(this));

        ViewGroup tabsContainer = (ViewGroup) findViewById(com.s9launcher.pro.launcher.s9plus.R.id.tabs_container);
        TabWidget tabWidget = getTabWidget();
        AppsCustomizePagedView contentPage = (AppsCustomizePagedView)
                findViewById(com.s9launcher.pro.launcher.s9plus.R.id.apps_customize_pane_content);

        this.tabWidget = tabWidget;
        this.scrollView = (HorizontalScrollView) findViewById(
                com.s9launcher.pro.launcher.s9plus.R.id.tabs_horizontal_scrollview);
        this.tabsContainer = tabsContainer;
        this.contentPane = contentPage;
        this.animationBuffer = (FrameLayout) findViewById(com.s9launcher.pro.launcher.s9plus.R.id.animation_buffer);
        this.customizeContent = (LinearLayout) findViewById(
                com.s9launcher.pro.launcher.s9plus.R.id.apps_customize_content);
        
        // The guide is shown and wired only when the preference returns true. Otherwise guideView
        // stays null, which applyWindowInsets checks for.
        if (PrefValues.isDrawerGuideShown(context)) {
            guideView = findViewById(com.s9launcher.pro.launcher.s9plus.R.id.drawer_guide_view);
            guideView.setVisibility(View.VISIBLE);
            guideView.findViewById(com.s9launcher.pro.launcher.s9plus.R.id.close_drawer_guide)
                    .setOnClickListener(new GuideCloseListener(this));
        }

		// The fields above are assigned before this check, so a missing tab widget or pane still
		// aborts inflation with NotFoundException. The ruler lookup below is likewise used without
		// a null check.
		if (tabWidget == null || contentPage == null) {
			throw new Resources.NotFoundException();
		}
		rulerView = (RulerView) findViewById(com.s9launcher.pro.launcher.s9plus.R.id.ruler_view);
		rulerView.setPagedView(contentPage);
        updateRulerLayout();
                
        if (!TextUtils.equals("com.s9launcher.pro.launcher.s9plus", "com.launcher.o.plus")
                && !TextUtils.equals("com.s9launcher.pro.launcher.s9plus", "com.s9launcher.pro.launcher.s9plus")
                && !TextUtils.equals("com.s9launcher.pro.launcher.s9plus", "com.launcher.notelauncher")) {
            setupTabs(tabWidget, contentPage);
            setOnTabChangedListener(this);
            
            // The last tab indicator and the market button share this one key listener.
            TabKeyListener onKeyListener = new TabKeyListener();
            View tab = tabWidget.getChildTabViewAt(tabWidget.getTabCount() - 1);
            tab.setOnKeyListener(onKeyListener);
            
            tab = findViewById(com.s9launcher.pro.launcher.s9plus.R.id.market_button);
            tab.setOnKeyListener(onKeyListener);
        }
        
		// The tab strip container starts fully transparent.
		tabsContainer.setAlpha(0.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
    	// The widget counts as uninitialized while its layout width is 0 or negative, such as
    	// MATCH_PARENT or WRAP_CONTENT. After a first pass, the pane's tab width is copied in,
    	// mRemeasureTask runs, and measuring repeats so the new width applies. For example,
    	// WRAP_CONTENT with a tab width of 480 gives two passes, and later calls see 480 and
    	// measure once. A non-positive tab width leaves the widget uninitialized for the next
    	// call.
    	boolean uninitialized = tabWidget.getLayoutParams().width <= 0;
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	if (uninitialized) {
            int width = contentPane.getTabWidth();
            if (width > 0) {
	        	if (tabWidget.getLayoutParams().width != width) {
		        	tabWidget.getLayoutParams().width = width;
	                mRemeasureTask.run();
	            }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	}
    }
    
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Fires for this view and for its ancestors; any change away from VISIBLE closes the menu
        // popup.
        if (visibility != View.VISIBLE && menuSpinner != null) {
            menuSpinner.dismiss();
        }
        super.onVisibilityChanged(changedView, visibility);
	}

	@Override
    public final void applyWindowInsets(Rect insets) {
        // The insets become the content's margins on all four sides. The guide gets only top and
        // right margins. Its right margin is the inset plus a dimension read through the project's
        // R, minus tab_container_padding when there is no mic button. For example, an inset of 0,
        // padding of 48 and container padding of 8 give 40 without a mic button and 48 with one.
        mContentPadding.set(insets);

        FrameLayout.LayoutParams lp, lp2;

        lp2 = (FrameLayout.LayoutParams) customizeContent.getLayoutParams();
        lp2.topMargin = insets.top;
        lp2.bottomMargin = insets.bottom;
        lp2.leftMargin = insets.left;
        lp2.rightMargin = insets.right;
        customizeContent.setLayoutParams(lp2);

        if (guideView != null) {
            lp = (FrameLayout.LayoutParams) guideView.getLayoutParams();
            lp.topMargin = insets.top;
            int padding = context.getResources().getDimensionPixelSize(R.id.action_bar_spinner);
            if (micButton != null) {
                lp.rightMargin = insets.right + padding;
            }
            else {
                lp.rightMargin = insets.right + padding - context.getResources().getDimensionPixelSize(
                        com.s9launcher.pro.launcher.s9plus.R.dimen.tab_container_padding);
            }
            guideView.setLayoutParams(lp);
        }

    }
}
