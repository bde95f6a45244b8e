package com.android.ext.app.utils;

import android.content.Context;

/**
 * 全局 Application Context, set once by init() when the app starts.
 */
public class ContextUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
