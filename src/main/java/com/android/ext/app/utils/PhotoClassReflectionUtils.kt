/*
 * Walks up a class's superclass chain to the first generic superclass and picks a type argument
 * that is a subtype of the requested class, returning it only if it is neither an interface nor
 * abstract.
 */
package com.android.ext.app.utils

import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

//@! 通过反射获取引用类
object PhotoClassReflectionUtils {
    fun <T : Any> getObjectGenericClazzUsed(clazz: Class<*>, clazzGeneric: Class<T>): Class<T>? {
        val objectGenericClazz = getObjectGenericClazz(clazz, clazzGeneric)
        return if (!isCanUsedGeneric(objectGenericClazz)) {
            null
        } else {
            objectGenericClazz
        }
    }


    /**
     * The loop body returns on its first pass, so it works as a recursive step to the superclass;
     * a class with no superclass gives null.
     */
    private fun <T : Any> getObjectGenericClazz(clazz: Class<*>, clazzGeneric: Class<T>): Class<T>? {
        // 向上查找第一个带泛型参数的父类
        while (!(clazz.genericSuperclass is ParameterizedType)) {
            return clazz.superclass?.let { getObjectGenericClazz(it, clazzGeneric) }
        }
        val parameterizedType = clazz.genericSuperclass as ParameterizedType
        val actualTypeArguments = parameterizedType.actualTypeArguments
        var generic: Class<*>? = null
        // If several arguments match, the last one wins; arguments that are not plain classes,
        // such as nested parameterized types, are skipped.
        for (type in actualTypeArguments) {
            if (type is Class<*>) {
                if (clazzGeneric.isAssignableFrom(type)) {
                    generic = type
                }
            }
        }
        return generic as Class<T>?
    }

    fun isCanUsedGeneric(genericClazz: Class<*>?): Boolean {
        return genericClazz != null && !genericClazz.isInterface && !Modifier.isAbstract(genericClazz.modifiers)
    }
}
