/*
 * Immutable menu entry holding an id and a title. toString returns the title, which is the text an
 * ArrayAdapter row shows.
 */
package com.peltarex.launcher.widget;

/**
 * An entry of the drawer menu.
 */
public class MenuItem {
    public final int id;
    public final String title;

    public MenuItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
