/*
 * Thin wrappers that pass the tag and message to android.util.Log at debug, info and error levels.
 */
package com.android.ext.app.utils.log;

import android.util.Log;

public class AppLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
