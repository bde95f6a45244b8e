/*
 * Calls the WeChat HTTP API through a WXService built by BaseModel.newService. getAccessToken
 * exchanges an authorization code, using WXSocialManager's app id and secret with grant type
 * authorization_code. getWXUserInfo fetches profile data for a token and openid. Both methods pass
 * their request through executeRequest with a null first argument and subscribe the caller's
 * CallBackObserver to the result.
 */
package com.android.ext.app.third.lib.social.model

import com.android.ext.app.http.BaseModel
import com.android.ext.app.http.observer.CallBackObserver
import com.android.ext.app.third.lib.social.WXSocialManager
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo

import io.reactivex.Observable

object SocialLoginModel : BaseModel() {
    private const val WX_HOST_URL = "https://api.weixin.qq.com"

    fun getAccessToken(code: String, observer: CallBackObserver<String>) {
        val wxAccessTokenObservable = newService(WX_HOST_URL, WXService::class.java)
            .getWxUserAccessToken(WXSocialManager.APP_ID, WXSocialManager.APP_SECRET, code, "authorization_code")
        executeRequest(null, wxAccessTokenObservable)
            .subscribe(observer)
    }

    /**
     * function: 获取用户微信信息
     *
     * @param token
     * @param openid
     * @return observable
     */
    fun getWXUserInfo(
        token: String,
        openid: String,
        observer: CallBackObserver<WeixinInfo>
    ): Observable<WeixinInfo> {
        val wxUserInfoObservable =
            newService(WX_HOST_URL, WXService::class.java).getWxUserInfo(token, openid)
        executeRequest(null, wxUserInfoObservable)
            .subscribe(observer)
        // This returns the raw service observable, not the executeRequest result that the observer
        // was subscribed to.
        return wxUserInfoObservable
    }

}
