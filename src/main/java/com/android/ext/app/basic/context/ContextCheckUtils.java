/*
 * Classifies a Context as the application or an activity and decides whether a host can still be
 * used: null is never alive, an activity is alive only while it is neither destroyed nor
 * finishing, and any other non-null context counts as alive.
 */
package com.android.ext.app.basic.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * 上下文工具类：检查 Context
 */
public class ContextCheckUtils {
    /**
     * 是否是应用上下文
     */
    public static boolean isAppContext(Context context) {
        return context instanceof Application;
    }

    /**
     * 是否是Activity 上下文(Activity 上下文不一定存活确保再使用前务必进行判空处理)
     */
    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }


    /**
     * 宿主是否存活
     */
    public static boolean isHostAlive(Context host) {
        if (host == null) {
            return false;
        }
        // Routes activities to the Activity overload, while contexts such as the application fall
        // through and are treated as alive.
        if (host instanceof Activity) {
            return isHostAlive((Activity) host);
        }
        return true;
    }


    /**
     * 宿主是否存活
     */
    public static boolean isHostAlive(Activity hostActivity) {
        if (hostActivity == null) {
            return false;
        }
        return !isDestroyed(hostActivity) && !hostActivity.isFinishing();
    }


    /**
     * activity 是否已经销毁
     */

    private static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }


}
