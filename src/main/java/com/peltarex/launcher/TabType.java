package com.peltarex.launcher;

/**
 * The kinds of tab the drawer can show.
 */
public enum TabType {
    Applications, Widgets, NewWidgets
}
