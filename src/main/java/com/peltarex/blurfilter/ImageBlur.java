/*
 * Blurs a bitmap by averaging each pixel with its neighbours within the radius. It makes one pass
 * along the rows and a second pass along the columns over a packed int pixel array, then returns a
 * new ARGB_8888 bitmap; the source bitmap is only read.
 */
package com.peltarex.blurfilter;

import android.graphics.Bitmap;

/**
 * A box blur: each pixel becomes the mean of the pixels within the radius, first along the rows
 * and then along the columns.
 */
public final class ImageBlur {
    private ImageBlur() {
    }

    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // The inner pass steps by (1,0) along rows, and the outer pass steps on its output by
        // (0,1) along columns, so away from the edges each pixel averages a square of side
        // 2*radius+1.
        pixels = pass(pass(pixels, w, h, radius, 1, 0), w, h, radius, 0, 1);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int[] pass(int[] src, int w, int h, int radius, int dx, int dy) {
        int[] out = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] sum = new int[4];
                int n = 0;
                for (int k = -radius; k <= radius; k++) {
                    int sx = x + k * dx;
                    int sy = y + k * dy;
                    // Neighbours past the edge are skipped and n counts only the pixels inside, so
                    // edge pixels average fewer samples: at radius 2, x=0 uses 3 pixels, not 5.
                    if (sx >= 0 && sy >= 0 && sx < w && sy < h) {
                        int c = src[sy * w + sx];
                        for (int i = 0; i < 4; i++) {
                            // Each of the four bytes is summed on its own; in an ARGB int these
                            // run blue, green, red, alpha from the low byte up.
                            sum[i] += (c >>> (i * 8)) & 0xff;
                        }
                        n++;
                    }
                }
                int c = 0;
                for (int i = 0; i < 4; i++) {
                    // Integer division truncates the mean, so each channel stays in 0..255 and
                    // fits back in its byte.
                    c |= (sum[i] / n) << (i * 8);
                }
                out[y * w + x] = c;
            }
        }
        return out;
    }
}
