/*
 * Apply it with compose(). Only the subscribeOn nearest the source takes effect, so a stream that
 * already chose a scheduler keeps it, while observeOn here still moves delivery to the main
 * thread.
 */
package com.android.ext.app.http.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 请求在 io 线程执行，结果回到主线程
 */
class RxScheduleTransformer<T> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
