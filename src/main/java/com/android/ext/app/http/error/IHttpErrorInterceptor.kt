/*
 * Hook that receives a possibly null HttpError and an intercept flag when a request fails.
 */
package com.android.ext.app.http.error

import java.io.Serializable

interface IHttpErrorInterceptor<T : Serializable>{
    fun parseErrorCode(httpError: HttpError<T>?, isInterceptError: Boolean)
}
