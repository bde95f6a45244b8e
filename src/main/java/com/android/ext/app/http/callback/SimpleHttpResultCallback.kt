/*
 * Leaves only onSuccess(data) abstract by giving onFail and onNetworkError empty bodies.
 */
package com.android.ext.app.http.callback

import com.android.ext.app.http.error.HttpError

/**
 * 只关心成功结果的回调，失败与断网都忽略
 */
abstract class SimpleHttpResultCallback<T> : HttpResultCallback<T> {
    override fun onFail(httpCode: Int, httpError: HttpError<T>?) {}

    override fun onNetworkError() {}
}
