/*
 * Drives WeChat login through the open SDK. loginWX registers an event handler with
 * WXSocialManager and sends an auth request with the snsapi_userinfo scope. When the SendAuth
 * response arrives, its code is exchanged for an access token, and the token and openid are then
 * used to fetch WeixinInfo for the listener. The handler clears itself on its first request or
 * response, so each login needs a fresh registration. Other response types go to
 * WXSocialManager.parseShareResp.
 */
package com.android.ext.app.third.lib.social

import com.android.ext.app.http.observer.CallBackObserver
import com.android.ext.app.third.lib.social.listener.SocialShareListener
import com.android.ext.app.third.lib.social.model.SocialLoginModel
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.json.JSONException
import org.json.JSONObject

object SocialLoginManager {
    /**
     * 授权微信登录
     */
    fun loginWX(listener: SocialShareListener) {
        // The handler must be registered before executeAuth so that the response reaches it. It is
        // a single slot in WXSocialManager, so a later login or payment call replaces it.
        WXSocialManager.setLocalEventHandler(object : IWXAPIEventHandler {
            override fun onReq(baseReq: BaseReq) {
                WXSocialManager.setLocalEventHandler(null)
            }

            override fun onResp(baseResp: BaseResp) {
                WXSocialManager.setLocalEventHandler(null)
                if (ConstantsAPI.COMMAND_SENDAUTH == baseResp.getType()) { // 微信登录
                    // A null code is treated as the user not authorizing: the listener gets
                    // onCancel and the token step is skipped.
                    val code: String? = (baseResp as SendAuth.Resp).code
                    if (null == code) {
                        listener.onCancel()
                        return
                    }
                    getAccessToken(code, listener)
                } else {
                    WXSocialManager.parseShareResp(baseResp, listener)
                }
            }
        })
        executeAuth()
    }

    /**
     * 授权
     */
    private fun executeAuth() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // With no API object, no request is sent and the listener is never called.
        if (WXSocialManager.getApi() != null) {
            WXSocialManager.getApi()?.sendReq(req)
        }
    }

    /**
     * 获取微信用户token
     *
     * @param code 微信认证code
     */
    fun getAccessToken(code: String, listener: SocialShareListener) {
        SocialLoginModel.getAccessToken(code, object: CallBackObserver<String>() {
            override fun onNext(json: String) {
                super.onNext(json)
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(json)
                    val token = jsonObject.getString("access_token")
                    val openid = jsonObject.getString("openid")
                    // expires_in is read only to require its presence; if it is missing, a
                    // JSONException is thrown.
                    jsonObject.getLong("expires_in")
                    getWxUserInfo(token, openid, listener)
                } catch (e: JSONException) {
                    // Malformed JSON or a missing field, such as an error reply, is reported as
                    // error code 1, as a failed token request is.
                    e.printStackTrace()
                    listener.onError(1)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                listener.onError(1)
            }
        })
    }

    /**
     * 获取微信用户信息
     */
    fun getWxUserInfo(
        token: String,
        openid: String,
        listener: SocialShareListener
    ) {
        SocialLoginModel.getWXUserInfo(token, openid, object : CallBackObserver<WeixinInfo>() {
            override fun onNext(t: WeixinInfo) {
                super.onNext(t)
                listener.onSuccess(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                listener.onError(1)
            }
        })
    }
}
