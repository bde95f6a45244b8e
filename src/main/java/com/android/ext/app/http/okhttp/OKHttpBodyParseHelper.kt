/*
 * Decides from a MediaType whether a body can be shown as text.
 */
package com.android.ext.app.http.okhttp

import okhttp3.MediaType

object OKHttpBodyParseHelper {
    /**
     * text 类型以及 json、xml、html、表单类型视为可读文本
     */
    fun isPlaintext(mediaType: MediaType?): Boolean {
        if (mediaType == null) {
            return false
        }
        if (mediaType.type() == "text") {
            return true
        }
        // Lowercased substring test, so application/problem+json and application/xhtml+xml count
        // as text; a null type never does.
        val subtype = mediaType.subtype().lowercase()
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html") || subtype.contains("x-www-form-urlencoded")
    }
}
