/*
 * Returns the same AppsCustomizePagedView for every tab tag, so all drawer tabs share one content
 * pane.
 */
package com.peltarex.launcher;

import android.view.View;
import android.widget.TabHost;

/**
 * Every drawer tab shows the same content pane.
 */
class AppsTabContentFactory implements TabHost.TabContentFactory {
    private final AppsCustomizePagedView contentPane;

    AppsTabContentFactory(AppsCustomizeTabHost host, AppsCustomizePagedView contentPane) {
        this.contentPane = contentPane;
    }

    @Override
    public View createTabContent(String tag) {
        return contentPane;
    }
}
