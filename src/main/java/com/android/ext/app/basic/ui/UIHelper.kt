/*
 * Runs work on the main thread through one lazily created Handler bound to the main looper:
 * runOnUiThread runs at once when already on the main thread and posts otherwise, while
 * postDelayed always queues.
 */
package com.android.ext.app.basic.ui

import android.os.Handler
import android.os.Looper

import kotlin.jvm.JvmStatic

object UIHelper {

    private val sHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 因为可能在子线程调用，所以需要判断一下是否在主线程
     * 如果不在则放在主线程进行
     */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (runningMainThread()) {
            runnable.run()
        } else {
            sHandler.post(runnable)
        }
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        sHandler.postDelayed(runnable, delayMillis)
    }

    fun runningMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
