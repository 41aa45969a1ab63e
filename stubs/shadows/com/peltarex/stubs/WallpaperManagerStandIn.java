// Stand-in for the host's WallpaperManager under Robolectric, whose own shadow cannot load on
// SDK 35: it keeps the bitmap given to setBitmap and hands it back from getDrawable.
package com.peltarex.stubs;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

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
        return wallpaper == null ? null
                : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), wallpaper);
    }

    @Implementation
    protected void forgetLoadedWallpaper() {
    }

    @Resetter
    public static void reset() {
        wallpaper = null;
    }
}
