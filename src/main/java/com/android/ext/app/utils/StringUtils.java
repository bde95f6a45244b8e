package com.android.ext.app.utils;

public class StringUtils {

    /**
     * null or only whitespace
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Removes every whitespace character, e.g. "138 0013 8000" gives "13800138000".
     */
    public static String filterSpace(String str) {
        return str.replaceAll("\\s", "");
    }

    /**
     * Cuts content to maxLen characters plus suffix ("..." when null).
     */
    public static String getLimitContent(String content, int maxLen, String suffix) {
        if (content.length() <= maxLen) {
            return content;
        }
        return content.substring(0, maxLen) + (suffix == null ? "..." : suffix);
    }
}
