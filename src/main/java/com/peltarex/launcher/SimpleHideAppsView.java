package com.peltarex.launcher;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.peltarex.launcher.setting.data.PrefValues;

import java.util.ArrayList;

/**
 * The pages of the hidden-apps screen. A hidden app's icon has a red backdrop.
 */
public class SimpleHideAppsView extends PagedView implements View.OnClickListener, View.OnTouchListener {
    ArrayList<AppInfo> apps;
    Activity activity;

    public SimpleHideAppsView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Adds the pages; the first page loads the apps through the activity.
     */
    void addPages() {
        // Pages are added until one comes out empty; the first page is always there.
        for (int page = 0; ; page++) {
            SimpleHideCellLayout layout = new SimpleHideCellLayout(getContext(), this);
            layout.populatePage(page);
            if (page > 0 && layout.getChildCount() == 0) {
                break;
            }
            for (int i = 0; i < layout.getChildCount(); i++) {
                mark(layout.getChildAt(i));
            }
            addView(layout);
        }
    }

    private void mark(View icon) {
        AppInfo app = (AppInfo) icon.getTag();
        icon.setBackgroundColor(PrefValues.isAppHidden(getContext(), app.componentName) ? 0x80E53935 : 0);
    }

    @Override
    public void onClick(View v) {
        AppInfo app = (AppInfo) v.getTag();
        PrefValues.setAppHidden(getContext(), app.componentName, !PrefValues.isAppHidden(getContext(), app.componentName));
        mark(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        return false;
    }
}
