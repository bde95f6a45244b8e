/*
 * Fetches the current user's profile and identity-binding info. Both methods post a body built
 * with no fields through UserService, then pass the caller's activity (which may be null) and the
 * callback to executeRequest. getUserInfo's callback gets a UserInfo, and getUserBindInfo's gets a
 * String.
 */
package com.evdavo.app.model

import android.app.Activity
import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.callback.HttpResultCallback
import com.evdavo.app.model.api.UserService
import com.evdavo.app.model.bean.UserInfo

object UserServiceModel : BaseLocalModel() {
    fun getUserInfo( activity: Activity?, callback: HttpResultCallback<UserInfo>) {

        val service = createService(UserService::class.java)

        val body = LocalOKHttpReqBody.newBuilder().build()
        val requestCall = service.getUserInfo(body)
        executeRequest(activity, requestCall, callback)

    }

    fun getUserBindInfo(activity: Activity?, callback: HttpResultCallback<String>) {
        val service = createService(UserService::class.java)

        val body = LocalOKHttpReqBody.newBuilder().build()
        val requestCall = service.getUserBindInfo(body)
        executeRequest(activity, requestCall, callback)
    }
}
