package com.peltarex.launcher;

import android.graphics.Rect;

/**
 * A view that pads itself for the window insets the launcher hands on.
 */
interface Insettable {
    void applyWindowInsets(Rect insets);
}
