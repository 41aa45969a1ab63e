/*
 * Calls AppsCustomizeTabHost.refreshCurrentPageAndFocus with the host it was made with, so the
 * refresh can be posted as a task.
 */
package com.peltarex.launcher;

class RefreshRunnable implements Runnable {
    private final AppsCustomizeTabHost host;

    RefreshRunnable(AppsCustomizeTabHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        AppsCustomizeTabHost.refreshCurrentPageAndFocus(host);
    }
}
