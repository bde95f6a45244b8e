/*
 * OkHttp interceptor that asks an optional IHeaderInterceptor for headers for each request and
 * sends a rebuilt request carrying them on down the chain.
 */
package com.android.ext.app.http.interceptor

import android.util.ArrayMap

import com.android.ext.app.http.feature.IHeaderInterceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HttpHeaderInterceptor(private val interceptor: IHeaderInterceptor?) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        interceptor?.let {
            val map: ArrayMap<String, String> = it.onConfigHttpHeader(request)
            for (key in map.keys) {
                // addHeader appends, so a name already on the request ends up with both values
                // instead of being replaced.
                requestBuilder.addHeader(key, map[key])
            }
        }
        return chain.proceed(requestBuilder.build())
    }

}
