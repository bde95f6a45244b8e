/*
 * Retrofit call-adapter factory that handles ResponseObservable return types itself and passes
 * every other type to a wrapped RxJava2CallAdapterFactory, which may also return null. For
 * ResponseObservable<X>, X is the body type Retrofit converts to.
 */
package com.android.ext.app.http.adapter.call.rx

import io.reactivex.Observable
import io.reactivex.Observer

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * ResponseObservable<T> 发射整个 Response<T>，每次订阅同步执行一次新的请求；其余返回类型交给 RxJava2CallAdapterFactory
 */
class HttpRxJava2CallAdapterFactory private constructor() : CallAdapter.Factory() {
    private val rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != ResponseObservable::class.java) {
            return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
        }
        // For a wildcard argument such as ? extends Foo, the upper bound Foo becomes the body
        // type.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, ResponseObservable<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): ResponseObservable<Any> = object : ResponseObservable<Any>() {
                override fun subscribeActual(observer: Observer<in Response<Any>>) {
                    // clone() is needed because a Call executes only once; the request runs on the
                    // subscribing thread, an IOException from execute() goes to onError, and a
                    // non-2xx status still arrives as onNext.
                    Observable.fromCallable { call.clone().execute() }.subscribe(observer)
                }
            }
        }
    }

    companion object {
        fun create() = HttpRxJava2CallAdapterFactory()
    }
}
