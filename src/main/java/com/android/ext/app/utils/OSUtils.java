/*
 * Detects EMUI by reading a system property through reflection on the SystemProperties class.
 */
package com.android.ext.app.utils;

import android.text.TextUtils;

public class OSUtils {

    /**
     * Huawei EMUI sets the system property ro.build.version.emui.
     */
    public static boolean isEMUI() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String emui = (String) properties.getMethod("get", String.class).invoke(null, "ro.build.version.emui");
            return !TextUtils.isEmpty(emui);
        } catch (Exception e) {
            return false;
        }
    }
}
