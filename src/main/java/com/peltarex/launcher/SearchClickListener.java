/*
 * On a tap, asks the Launcher that is the host's context to show the T9 search panel.
 */
package com.peltarex.launcher;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    private final AppsCustomizeTabHost host;

    SearchClickListener(AppsCustomizeTabHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ((Launcher) host.getContext()).showTNineSearch();
    }
}
