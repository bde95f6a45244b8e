/*
 * Supplies header names and values to add to a given outgoing OkHttp request.
 */
package com.android.ext.app.http.feature

import android.util.ArrayMap

import okhttp3.Request

interface IHeaderInterceptor {
    fun onConfigHttpHeader(request: Request): ArrayMap<String, String>
}
