/*
 * Moves focus from the tab strip down into the drawer's content pane on a DPAD_DOWN press, finding
 * the pane through the nearest AppsCustomizeTabHost ancestor.
 */
package com.peltarex.launcher;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * DPAD_DOWN on the tab strip moves the focus to the drawer's content pane.
 */
class TabKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys and key releases return false, so normal focus handling still runs.
        if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof AppsCustomizeTabHost)) {
            parent = parent.getParent();
        }
        return parent != null && ((AppsCustomizeTabHost) parent).contentPane.requestFocus();
    }
}
