package com.android.ext.app.http.adapter.call.rx

import io.reactivex.Observable

import retrofit2.Response

/**
 * 自定义的一个 Observable，发射 Retrofit 的 Response
 */
abstract class ResponseObservable<T> : Observable<Response<T>>()
