package com.peltarex.launcher;

import android.view.View;
import android.widget.AdapterView;

import com.s9launcher.pro.launcher.s9plus.R;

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
        // Closed as its back key does, which also clears the query for the next opening.
        search.onClick(search.findViewById(R.id.tnine_back));
    }
}
