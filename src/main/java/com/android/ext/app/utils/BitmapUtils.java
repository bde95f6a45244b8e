/*
 * Encodes a bitmap as PNG bytes and can recycle the bitmap afterwards.
 */
package com.android.ext.app.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * PNG bytes of bmp; needRecycle recycles bmp afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The PNG bytes are already in output at this point, so recycling bmp leaves the returned
        // array intact.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
