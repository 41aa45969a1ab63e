/*
 * Wraps a bitmap as a drawable that scales it into its current bounds through one filtering paint,
 * which also carries the alpha and colour filter set on it.
 */
package com.peltarex.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap into its bounds, with the bitmap's size as its own.
 */
public class FastBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    /**
     * FILTER_BITMAP_FLAG smooths the bitmap when the bounds differ from its size.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FastBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rect draws the whole bitmap, stretched to fill getBounds().
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent in every case, since the bitmap may hold transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
