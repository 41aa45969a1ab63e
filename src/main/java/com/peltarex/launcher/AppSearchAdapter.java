/*
 * Backs the list of T9 search results. setApps swaps in the list that the search produced, and
 * each row is an AppIconView showing the app's title with its icon bitmap above it in a
 * FastBitmapDrawable.
 */
package com.peltarex.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The T9 search results, each shown with its icon and title.
 */
public class AppSearchAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<AppInfo> apps = new ArrayList<>();

    public AppSearchAdapter(TNineAppSearch search, Context context) {
        this.context = context;
    }

    public void setApps(ArrayList<AppInfo> apps) {
        // The list is held by reference, not copied, so later changes to it show on the next
        // redraw.
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and both its text and its drawable are set again below, so
        // nothing from its previous app remains.
        AppIconView icon = convertView != null ? (AppIconView) convertView : new AppIconView(context);
        AppInfo app = apps.get(position);
        icon.setText(app.title);
        icon.setCompoundDrawablesWithIntrinsicBounds(null, new FastBitmapDrawable(app.iconBitmap), null, null);
        return icon;
    }
}
