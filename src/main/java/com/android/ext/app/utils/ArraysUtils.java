package com.android.ext.app.utils;

import java.util.Collections;
import java.util.List;

public class ArraysUtils {

    /**
     * Removes the null elements in place.
     */
    public static void removeArrayListNull(List<?> list) {
        list.removeAll(Collections.singleton(null));
    }
}
