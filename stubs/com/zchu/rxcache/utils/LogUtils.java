// Stand-in for RxCache's LogUtils (com.zchu.rxcache.utils): writes to android.util.Log.
package com.zchu.rxcache.utils;

import android.util.Log;

public final class LogUtils {
    public static void log(Object message) {
        Log.d("RxCache", String.valueOf(message));
    }
}
