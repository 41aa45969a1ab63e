package com.peltarex.launcher;

import android.view.View;
import android.widget.AdapterView;

/**
 * Launches the tapped search result and closes the T9 panel.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final TNineAppSearch search;

    SearchItemClickListener(TNineAppSearch search) {
        this.search = search;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            search.getContext().startActivity(((AppInfo) parent.getItemAtPosition(position)).intent);
        } catch (Exception e) {
        }
        search.launcher.closeTNineSearch();
    }
}
