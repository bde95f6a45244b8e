package com.android.ext.app.utils;

import android.content.res.Resources;

public class UiUtil {

    /**
     * dp 转 px with the system density, so no Context is needed
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
