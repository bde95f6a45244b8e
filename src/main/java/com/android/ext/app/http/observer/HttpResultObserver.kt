/*
 * Turns Retrofit responses wrapping HttpResultEntity into HttpResultCallback calls. onNext packs
 * the HTTP status, body code, URL, plain-text error body and message into an HttpError, then asks
 * its isSuccess whether to deliver data or fail. Exceptions thrown there fall through to onError.
 * onError reports an offline device separately and otherwise wraps the throwable in an HttpError
 * coded -9999. Every failure other than offline goes through dispatchFail, which lets
 * NetManager.errorInterceptor see the error before calling both onFail overloads.
 */
package com.android.ext.app.http.observer

import android.content.Context

import com.android.ext.app.http.NetManager
import com.android.ext.app.http.adapter.call.rx.ResponseObserver
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.entity.HttpResultEntity
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.http.okhttp.OKHttpBodyParseHelper
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.NetWorkUtils
import com.android.ext.app.utils.log.AppLog

import io.reactivex.disposables.Disposable

import java.io.Serializable

import retrofit2.Response

class HttpResultObserver<Entity>(context: Context? = null, private val isInterceptError: Boolean? = false, val httpResultCallback: HttpResultCallback<Entity>? = null) : ResponseObserver<HttpResultEntity<Entity>>() {
    /**
     * The init block is declared after this property, so it runs after this null initializer and
     * its assignment is the one that stays.
     */
    var context: Context? = null

    /**
     * Overload that passes false for isInterceptError.
     */
    constructor(context: Context?, httpResultCallback: HttpResultCallback<Entity>?) : this(context, false, httpResultCallback) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: Response<HttpResultEntity<Entity>>) {
        try {
            val httpCode = response.code()
            // Retrofit leaves body() null for non-2xx responses, whose payload is only in
            // errorBody, so such responses keep this fallback code.
            var errorCode = "-9999"
            if (response.body() != null) {
                errorCode = response.body()!!.code
            }
            val httpError = wrapperHttpError(httpCode, errorCode, response)
            // Both onSuccess overloads are called in turn: first with the data alone, then with
            // the data and the whole entity.
            if (httpError.isSuccess()) {
                if (httpResultCallback != null) {
                    httpResultCallback.onSuccess(response.body()!!.data)
                }
                if (httpResultCallback != null) {
                    httpResultCallback.onSuccess(response.body()!!.data, response.body())
                }
            } else {
                dispatchFail(response.body(), httpError)
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by a callback, lands in onError, so a failing
            // onSuccess can be followed by onFail.
            e.printStackTrace()
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        // With no connection, only onNetworkError fires; neither the error interceptor nor onFail
        // runs.
        if (!NetWorkUtils.isNetworkConnected(ContextUtils.getContext())) {
            if (httpResultCallback != null) {
                httpResultCallback.onNetworkError()
            }
            return
        }
        val httpError = HttpError<Entity>()
        httpError.httpCode = -9999
        httpError.setThrowable(e)
        dispatchFail(null, httpError)
        httpError.printlnExceptionMsg()
    }

    override fun onComplete() {}

    /**
     * 回调错误数据到UI
     */
    private fun dispatchFail(httpResultEntity: HttpResultEntity<Entity>?, httpError: HttpError<Entity>?) {
        try {
            // Generics are erased, so this cast does not check Entity at run time. An exception
            // from the interceptor is stored on httpError rather than rethrown, so the callbacks
            // below still run.
            NetManager.errorInterceptor?.parseErrorCode(httpError as HttpError<Serializable>?, false)
        } catch (throwable: Throwable) {
            if (httpError != null) {
                httpError.setThrowable(throwable)
            }
        }
        if (httpResultCallback != null) {
            // Both onFail overloads always get -9999; the real HTTP and body codes travel inside
            // httpError.
            httpResultCallback.onFail(-9999, httpError)
        }
        if (httpResultCallback != null) {
            httpResultCallback.onFail(-9999, httpResultEntity, httpError)
        }
        // A throwable is present only when it came from onError or from a failing interceptor.
        val throwable = httpError?.throwable
        if (throwable != null) {
            AppLog.error(TAG, "出了点小问题httpError=$throwable")
        }
    }

    private fun wrapperHttpError(httpCode: Int, errorCode: String, response: Response<HttpResultEntity<Entity>>): HttpError<Entity> {
        val httpError = HttpError<Entity>()
        var responseBodyStr: String? = null
        val body = response.errorBody()
        if (body != null) {
            try {
                // The error body is read only when OKHttpBodyParseHelper reports plain text;
                // string() consumes the body, so it can be read just once.
                if (OKHttpBodyParseHelper.isPlaintext(body.contentType())) {
                    responseBodyStr = body.string()
                }
            } catch (e: Exception) {
                AppLog.error(TAG, "wrapperHttpError: repBody converter error!!!!")
            }
        }
        httpError.setHttpCode(httpCode)
        httpError.setErrorCode(errorCode)
        try {
            //将请求链接也加入进去
            httpError.setReqUrl(response.raw().request().url().toString())
            httpError.setResponseBody(responseBodyStr)
            // With a null body, !! throws here and the catch absorbs it. The URL and error body
            // text stay set, but the message is left unset.
            httpError.setHttpResultEntity(response.body()!!.data)
            //处理错误消息不会为Null
            val httpResultEntity = response.body()
            val msg = if (httpResultEntity != null) httpResultEntity.msg ?: "" else ""
            httpError.setErrorMessage(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return httpError
    }

    companion object {
        private const val TAG = "HttpResultObserver"
    }

    init {
        // Only the application-level context is kept, so an Activity passed in is not held by this
        // field.
        this.context = context?.applicationContext
    }
}
