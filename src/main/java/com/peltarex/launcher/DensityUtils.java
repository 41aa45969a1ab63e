/*
 * Converts density-independent pixels to whole pixels for the given metrics, rounding to nearest:
 * 10dp at density 1.5 gives 15.
 */
package com.peltarex.launcher;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
