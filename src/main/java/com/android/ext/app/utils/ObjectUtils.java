/*
 * Checks for null or emptiness across strings, collections and maps, and isNotEmpty is the plain
 * negation.
 */
package com.android.ext.app.utils;

import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * null, an empty CharSequence, Collection or Map count as empty
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other non-null object, arrays included, counts as non-empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
