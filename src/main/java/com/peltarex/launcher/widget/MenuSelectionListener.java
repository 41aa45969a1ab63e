/*
 * Callback that SimpleSpinner calls with the entry the user chose.
 */
package com.peltarex.launcher.widget;

public interface MenuSelectionListener {
    void onMenuSelected(MenuItem item);
}
