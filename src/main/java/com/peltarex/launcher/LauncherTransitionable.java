package com.peltarex.launcher;

/**
 * A view that follows the launcher's switches between the desktop and the drawer.
 */
interface LauncherTransitionable {
    void onWorkspaceCling(Launcher launcher, boolean animated);

    void onScrollProgress(float progress);

    void onShowAppsCustomize(Launcher launcher, boolean animated, boolean fullscreen);

    void onHideAppsCustomize(Launcher launcher, boolean animated, boolean fullscreen);
}
