/*
 * Sends verification requests through JVerifyService in three forms. A first step sends user,
 * phone and type and returns GeetestApiOneBean. A second step posts a body the caller built and
 * returns GeetestApiTwoBean, and a third requests an auth code by phone and type. The service
 * proxy comes from LoginServiceModel.createService, while executeRequest is this object's own and
 * receives the given activity.
 */
package com.evdavo.app.model

import androidx.fragment.app.FragmentActivity
import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.callback.HttpResultCallback
import com.evdavo.app.component.social.GeetestApiOneBean
import com.evdavo.app.component.social.GeetestApiTwoBean
import com.evdavo.app.model.api.JVerifyService
import okhttp3.RequestBody

object JVerifyServiceModel : BaseLocalModel() {

    fun reqJVerifyApi1(
        activity: FragmentActivity,
        userId: String,
        phone: String,
        type: String,
        callback: HttpResultCallback<GeetestApiOneBean>
    ) {
        val service = LoginServiceModel.createService(JVerifyService::class.java)
        val reqBody = LocalOKHttpReqBody.newBuilder().let {
            it.put("userId", userId)
            it.put("phone", phone)
            // type is passed through as a free string; its values are not checked here.
            it.put("type", type)
            it.build()
        }
        val requestCall = service.reqJVerifyApi1(reqBody)
        executeRequest(activity, requestCall, callback)
    }

    fun reqJVerifyApi2(
        activity: FragmentActivity,
        params: RequestBody,
        callback: HttpResultCallback<GeetestApiTwoBean>
    ) {
        val service = LoginServiceModel.createService(JVerifyService::class.java)
        // params is posted unchanged, so the caller must build the whole validation body.
        val requestCall = service.reqJVerifyValidate(params)
        executeRequest(activity, requestCall, callback)
    }


    fun sendAuthCode(
        activity: FragmentActivity,
        phone: String,
        type: String,
        callback: HttpResultCallback<String>
    ) {
        val service = LoginServiceModel.createService(JVerifyService::class.java)
        val reqBody = LocalOKHttpReqBody.newBuilder().let {
            // Unlike reqJVerifyApi1, no userId is sent here.
            it.put("phone", phone)
            it.put("type", type)
            it.build()
        }
        val requestCall = service.sendAuthCode(reqBody)
        executeRequest(activity, requestCall, callback)
    }

}
