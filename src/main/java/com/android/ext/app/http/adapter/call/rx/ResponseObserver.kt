package com.android.ext.app.http.adapter.call.rx

import io.reactivex.Observer

import retrofit2.Response

/**
 * 自定义的一个 Observer，接收 Retrofit 的 Response
 */
abstract class ResponseObserver<T> : Observer<Response<T>>
