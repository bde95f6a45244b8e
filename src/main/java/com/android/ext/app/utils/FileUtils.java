package com.android.ext.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

public class FileUtils {

    /**
     * Saves the view's picture into the system gallery and tells the user how it went.
     */
    public static void saveViewToImage(Context context, View view) {
        if (context == null) {
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                getViewBitmap(view), "IMG_" + System.currentTimeMillis(), null);
        ToastUtils.showShortToast(context, uri != null ? "已保存到相册" : "保存失败");
    }

    /**
     * Draws the view into a bitmap; a view not laid out yet (never attached) is measured at its
     * wanted size first.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
