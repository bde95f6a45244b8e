/*
 * No-op RxJava Observer: values, subscription and completion are ignored, and errors only print
 * their stack trace, so subclasses override just what they need.
 */
package com.android.ext.app.http.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 不经 HttpResultObserver 处理的请求使用，子类按需覆盖 onNext/onError
 */
open class CallBackObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T & Any) {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
