package com.android.ext.app.utils;

import java.lang.reflect.ParameterizedType;

public class ReflectUtils {

    /**
     * The type argument at index of clazz's generic superclass; throws when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getClassGenericCast(Class<?> clazz, int index) {
        ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
        return (Class<T>) type.getActualTypeArguments()[index];
    }
}
