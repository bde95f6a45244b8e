/*
 * Wraps one OkHttpClient.Builder; each build() makes a new client with all interceptors added so
 * far.
 */
package com.android.ext.app.http.okhttp

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 按添加顺序装配拦截器，构建 OkHttpClient
 */
class OKHttpBuildManager {
    private val builder = OkHttpClient.Builder()

    fun addInterceptor(interceptor: Interceptor) {
        builder.addInterceptor(interceptor)
    }

    fun build(): OkHttpClient = builder.build()
}
