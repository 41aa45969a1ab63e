// Stand-in for the host's WallpaperManager under Robolectric, whose own shadow cannot load on
// SDK 35: it keeps the bitmap given to setBitmap and hands it back from getDrawable; with none
// given, it hands back a built-in wallpaper of one colour, the display's size, as a device does.
package com.peltarex.stubs;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(WallpaperManager.class)
public class WallpaperManagerStandIn {
    private static Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
    }

    @Implementation
    protected Drawable getDrawable() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        if (wallpaper == null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            wallpaper = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            wallpaper.eraseColor(Color.DKGRAY);
        }
        return new BitmapDrawable(resources, wallpaper);
    }

    @Implementation
    protected void forgetLoadedWallpaper() {
    }

    @Resetter
    public static void reset() {
        wallpaper = null;
    }
}
