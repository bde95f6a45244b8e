package com.android.ext.app.utils

import android.content.Context
import android.content.SharedPreferences

/**
 *@function SharedPreferences 存取, typed by the value or default passed
 */
object SPUtils {
    private const val FILE_NAME = "app_sp_data"

    private val sp: SharedPreferences
        get() = ContextUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * null removes the key; other types than String/Boolean/Int/Long are stored as their toString().
     */
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    operator fun get(key: String, default: Any): Any = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }
}
