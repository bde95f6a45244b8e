/*
 * Compares two floats within an absolute tolerance of 0.000001.
 */
package com.android.ext.app.utils;

public class FloatUtils {

    private static final float EPSILON = 0.000001f;

    public static boolean isFloatEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }
}
