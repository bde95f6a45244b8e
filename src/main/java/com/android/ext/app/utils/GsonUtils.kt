/*
 * Wraps one shared Gson instance to turn objects into JSON text and back, giving an empty string
 * or null on failure instead of throwing, except in the map conversion.
 */
package com.android.ext.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.TreeMap

/**
 *@function gson转换工具
 */
object GsonUtils {
    private val GSON = Gson()

    /**
     * 对象转json 字符串
     */
    @JvmStatic
    fun toJson(obj: Any?): String {
        return try {
            GSON.toJson(obj)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * json 字符串转对象
     */
    @JvmStatic
    fun <T> toObject(json:String?, cls:Class<T>?):T? {
        return  try {
            GSON.fromJson<T>(json, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * json 字符串 转map
     */
    @JvmStatic
    fun <T> toMap(gsonString: String?): TreeMap<Any,T>? {
        // Unlike the two methods above it has no catch, so a parse failure reaches the caller.
        return GSON.fromJson(gsonString, object : TypeToken<TreeMap<Any,T>>() {}.type)
    }
}
