/*
 * Builds Retrofit instances and caches them by server url. Each Retrofit gets a fresh OkHttp
 * client with interceptors in a fixed order: first the header interceptor when global is enabled,
 * then the registered interceptors in the order they were registered, then body-level logging. Set
 * headerInterceptor and register interceptors before the first getRetrofit for a url, because a
 * cached instance keeps the client it was built with.
 */
package com.android.ext.app.http

import com.android.ext.app.http.adapter.call.rx.HttpRxJava2CallAdapterFactory
import com.android.ext.app.http.adapter.converter.FastJsonConverterFactory
import com.android.ext.app.http.error.IHttpErrorInterceptor
import com.android.ext.app.http.feature.IHeaderInterceptor
import com.android.ext.app.http.interceptor.HttpHeaderInterceptor
import com.android.ext.app.http.okhttp.OKHttpBuildManager

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object NetManager {
    /**
     * This is read each time a Retrofit is built and is wrapped in HttpHeaderInterceptor, and it
     * may be null.
     */
    var headerInterceptor: IHeaderInterceptor? = null
    var errorInterceptor: IHttpErrorInterceptor<Serializable>? = null
    fun registerInterceptor(interceptor: Interceptor?) {
        if (interceptor != null) {
            mInterceptors.add(interceptor)
        }
    }

    /**
     * The plain url is the key for getRetrofit(url), and the url plus a flag suffix is the key for
     * the two-argument form.
     */
    private val mRetrofitMap: MutableMap<String, Retrofit> = HashMap()
    private val mInterceptors: MutableList<Interceptor> = ArrayList()
    fun getRetrofit(serverUrl: String): Retrofit {
        return if (mRetrofitMap.containsKey(serverUrl)) {
            mRetrofitMap[serverUrl]!!
        } else {
            // Cached instances from this overload always include the header interceptor and the
            // FastJson converter.
            val retrofit: Retrofit = createRetrofit(serverUrl, true)
            mRetrofitMap[serverUrl] = retrofit
            retrofit
        }
    }

    fun getRetrofit(serverUrl: String, fastJsonConverter: Boolean): Retrofit? {
        // Kept under a key of its own for each flag value, apart from the one-argument getRetrofit.
        val key = serverUrl + "fastJsonConverter" + fastJsonConverter
        return if (mRetrofitMap.containsKey(key)) {
            mRetrofitMap[key]
        } else {
            val retrofit: Retrofit = createRetrofit(serverUrl, true, fastJsonConverter)
            mRetrofitMap[key] = retrofit
            retrofit
        }
    }

    /**
     * With isEnableGlobal false, the header interceptor is left out. Without fastJsonConverter,
     * bodies are left as ResponseBody.
     */
    fun createRetrofit(baseUrl: String, isEnableGlobal: Boolean, fastJsonConverter: Boolean = true): Retrofit {
        val builderManager = OKHttpBuildManager()
        if (isEnableGlobal) builderManager.addInterceptor(HttpHeaderInterceptor(headerInterceptor))
        for (interceptor in mInterceptors) {
            builderManager.addInterceptor(interceptor)
        }
        // Logging is added last so that it sees each request after the earlier interceptors have
        // changed it.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builderManager.addInterceptor(httpLoggingInterceptor)
        val client: OkHttpClient = builderManager.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .apply { if (fastJsonConverter) addConverterFactory(FastJsonConverterFactory.create()) }
            .addCallAdapterFactory(HttpRxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }
}
