/*
 * Filtering happens per observer at delivery: observeCore wraps the lambda in a plain observe
 * call, observers added with observe itself see every value, and the default test accepts
 * everything, null included.
 */
package com.android.ext.app.basic.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData whose observeCore observers only receive values isTriggerObserver accepts
 */
open class MutableWrapperLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    open fun isTriggerObserver(value: T?): Boolean {
        return true
    }

    fun observeCore(owner: LifecycleOwner, observer: (T) -> Unit) {
        observe(owner) {
            if (isTriggerObserver(it)) observer(it)
        }
    }
}
