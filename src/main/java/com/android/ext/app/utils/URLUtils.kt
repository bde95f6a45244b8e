package com.android.ext.app.utils

import java.net.URLDecoder
import java.net.URLEncoder

object URLUtils {
    /**
     * 编码字符串
     */
    @JvmStatic
    fun stringEncode(text: String?): String? {
        var result: String? = text
        try {
            // On any failure, a null input included, the input is returned unchanged. Spaces
            // become "+".
            result = URLEncoder.encode(text, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 解码字符串
     */
    @JvmStatic
    fun stringDecoder(text: String?): String? {
        var result: String? = text
        try {
            result = URLDecoder.decode(text, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including a malformed percent escape, yields an empty string rather
            // than the input.
            result = ""
        }

        return result
    }
}
