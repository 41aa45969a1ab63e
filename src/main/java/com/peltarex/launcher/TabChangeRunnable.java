package com.peltarex.launcher;

/**
 * Applies a tab change and fades the content pane in over the given duration.
 */
class TabChangeRunnable implements Runnable {
    private final AppsCustomizeTabHost host;
    private final TabType tab;
    private final int duration;

    TabChangeRunnable(AppsCustomizeTabHost host, TabType tab, int duration) {
        this.host = host;
        this.tab = tab;
        this.duration = duration;
    }

    @Override
    public void run() {
        host.applyTabType(tab);
        host.contentPane.onTabTypeChanged();
        host.updateRulerVisibility(tab);
        host.updateSearchVisibility(tab);
        host.contentPane.setAlpha(0f);
        host.contentPane.animate().alpha(1f).setDuration(duration);
    }
}
