// Stand-in for LogUtils (com.apkfuns.logutils): writes to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    public static void i(Object object) {
        Log.i("LogUtils", object instanceof Throwable
                ? Log.getStackTraceString((Throwable) object) : String.valueOf(object));
    }
}
