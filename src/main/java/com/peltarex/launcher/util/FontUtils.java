package com.peltarex.launcher.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface the launcher draws icon titles with: the system one.
 */
public final class FontUtils {
    private FontUtils() {
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    public static int getTypefaceStyle(Context context) {
        return Typeface.NORMAL;
    }
}
