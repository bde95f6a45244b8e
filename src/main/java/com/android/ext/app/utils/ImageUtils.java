package com.android.ext.app.utils;

import android.graphics.Bitmap;

public class ImageUtils {

    /**
     * Shrinks source by scale, then box-blurs it with radius (in pixels of the shrunk bitmap)
     * across and down.
     */
    public static Bitmap fastBlur(Bitmap source, float scale, float radius) {
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(source, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        blur(pixels, width, height, (int) radius, 1, width);
        blur(pixels, height, width, (int) radius, width, 1);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with its neighbours within radius along lines of length len; step
     * moves along a line, lineStep to the next line.
     */
    private static void blur(int[] pixels, int len, int lines, int radius, int step, int lineStep) {
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                line[i] = pixels[l * lineStep + i * step];
            }
            for (int i = 0; i < len; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(len - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    a += line[k] >>> 24;
                    r += (line[k] >> 16) & 0xff;
                    g += (line[k] >> 8) & 0xff;
                    b += line[k] & 0xff;
                }
                int n = to - from + 1;
                pixels[l * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
