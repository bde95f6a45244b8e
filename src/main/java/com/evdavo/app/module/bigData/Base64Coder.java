/*
 * Wraps android.util.Base64 so that callers get a char array instead of a String.
 */
package com.evdavo.app.module.bigData;

import android.util.Base64;

/**
 * 标准 Base64 编码，不换行
 */
public class Base64Coder {

    public static char[] encode(byte[] in) {
        return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
    }
}
