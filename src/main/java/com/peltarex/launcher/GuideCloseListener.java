package com.peltarex.launcher;

import android.view.View;

import com.peltarex.launcher.setting.data.PrefValues;

/**
 * Hides the drawer guide and stores that it was seen.
 */
class GuideCloseListener implements View.OnClickListener {
    private final AppsCustomizeTabHost host;

    GuideCloseListener(AppsCustomizeTabHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.guideView.setVisibility(View.GONE);
        PrefValues.setDrawerGuideShown(host.getContext(), false);
    }
}
