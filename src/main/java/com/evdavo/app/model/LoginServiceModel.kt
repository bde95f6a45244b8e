/*
 * Builds and sends account requests: sign-in, SMS codes, password reset, and WeChat binding. Each
 * public method gets a LoginService proxy from createService and fills a fresh LocalOKHttpReqBody
 * builder with fields. It then calls the matching endpoint and hands that call and the callback to
 * executeRequest. All four sign-in routes go through loginCommon, which posts to the one common
 * login endpoint and tells them apart by identityType. Passwords pass through
 * HttpHeaderAESUtils.encryptParams before they go into a body. No state is kept between calls.
 */
package com.evdavo.app.model

import androidx.fragment.app.FragmentActivity
import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.evdavo.app.component.net.interceptor.HttpHeaderAESUtils
import com.evdavo.app.model.api.LoginService

object LoginServiceModel : BaseLocalModel() {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LoginType

    /**
     * These are the identityType values that loginCommon sends: 2 for WeChat, 3 for password, 4
     * for a JG token and 5 for a verification code.
     */
    const val LOGIN_TYPE_WECHAT = 2
    const val LOGIN_TYPE_PASSWORD = 3
    const val LOGIN_TYPE_JG = 4
    const val LOGIN_TYPE_VER_CODE = 5

    // 短信验证码
    const val SEND_CODE_SMS_TYPE = 1

    // 密码找回
    const val SEND_CODE_PWD_TYPE = 2

    /**
     * 发送短信验证码
     */
    fun sendAuthCode(activity: FragmentActivity, phone: String, type: Int,  callback: HttpResultCallback<String>) {

        // 构建服务
        val service = createService(LoginService::class.java)

        // 构建单次业务层请求body对象
        val params = LocalOKHttpReqBody.newBuilder()
        params.put("phone", phone)
        // The caller's type is passed through unchanged, so any Int is accepted; the values
        // defined for it here are SEND_CODE_SMS_TYPE (1) and SEND_CODE_PWD_TYPE (2).
        params.put("sendType", type)

        // 执行请求
        val sendAuthCode = service.sendAuthCode(params.build())
        executeRequest(activity, sendAuthCode, callback)

    }

    /**
     * 密码修改登录密码
     */
    fun reqForgetPassword(activity: FragmentActivity, phone: String, authCode: String, password: String, callback: HttpResultCallback<String>) {
        // The new password is encrypted with the same key argument as reqPasswordLogin, and only
        // the encrypted form goes into the body.
        val psw = HttpHeaderAESUtils.encryptParams(password, "PASSWORD_KEY_PLACEHOLDER")

        // 构建服务
        val service = createService(LoginService::class.java)

        // 构建单次业务层请求body对象
        val params = LocalOKHttpReqBody.newBuilder()
        params.put("phone", phone)
        params.put("authCode", authCode)
        params.put("password", psw)

        // 执行请求
        val requestCall = service.reqForgetPassword(params.build())
        executeRequest(activity, requestCall, callback)
    }

    /**
     * 登录-验证码登录
     */
    fun reqVerCodeLogin(
        activity: FragmentActivity,
        phone: String,
        verCode: String,
        wxInfo: WeixinInfo?,
        isBind: Boolean? = false,
        callback: HttpResultCallback<String>) {
        // isBind is nullable, and loginCommon sends "1" only when it is exactly true, so both null
        // and false become "0".
        loginCommon(activity, LOGIN_TYPE_VER_CODE, phone, verCode, wxInfo,isBind, callback)
    }

    /**
     * 登录-密码登录
     */
    fun reqPasswordLogin(activity: FragmentActivity, phone: String, password: String, callback: HttpResultCallback<String>) {
        // The encrypted password becomes the credential, with the phone as identifier and no
        // WeChat info, so openId, nickname and avatar are put as null.
        val psw = HttpHeaderAESUtils.encryptParams(password, "PASSWORD_KEY_PLACEHOLDER")
        loginCommon(activity, LOGIN_TYPE_PASSWORD, phone, psw, null, false, callback)
    }

    /**
     * 微信登录
     */
    fun loginFromWX(activity: FragmentActivity, info: WeixinInfo, callback: HttpResultCallback<String>) {
        // The openid fills identifier and openId, the credential is an empty string, and the same
        // info also supplies nickname and avatar.
        loginCommon(activity, LOGIN_TYPE_WECHAT, info.openid, "", info, false, callback)
    }

    /**
     * 绑定微信
     */
    fun reqWechatBinding(wxInfo: WeixinInfo, isBind: Boolean, callback: HttpResultCallback<String>) {

        val service = createService(LoginService::class.java)

        val params = LocalOKHttpReqBody.newBuilder()

        // bindType 1 is sent for binding; reqWechatUnBinding posts bindType 2 to the same
        // endpoint. isBind goes as the string "1" or "0", not a boolean.
        params.put("bindType", 1)
        params.put("isBind", if (isBind) "1" else "0")
        params.put("identifier", wxInfo.openid)
        params.put("nickname", wxInfo.nickname)
        params.put("avatar", wxInfo.headimgurl)

        val requestCall = service.reqWechatBinding(params.build())
        // Unlike the login methods, this passes null rather than an activity to executeRequest.
        executeRequest(null, requestCall, callback)
    }

    /**
     * 解绑微信
     */
    fun reqWechatUnBinding(callback: HttpResultCallback<String>) {

        val service = createService(LoginService::class.java)
        val params = LocalOKHttpReqBody.newBuilder()
        // Unbinding sends only bindType 2, with no identifier or profile fields.
        params.put("bindType", 2)

        val requestCall = service.reqWechatBinding(params.build())
        executeRequest(null, requestCall, callback)
    }

    /**
     * 极光登录loginFromJG
     */
    fun loginFromJG(activity: FragmentActivity, token: String, wxInfo: WeixinInfo?, callback: HttpResultCallback<String>) {
        // The JG token is the identifier and the credential is empty; wxInfo may be null, in which
        // case the WeChat fields are put as null.
        loginCommon(activity, LOGIN_TYPE_JG, token, "", wxInfo,false, callback)

    }

    /**
     * 登录
     */
    private fun loginCommon(activity: FragmentActivity, loginType: Int, identifier: String?, credential: String?, accessInfo: WeixinInfo?, isBind:Boolean? = false ,callback: HttpResultCallback<String>) {

        // 构建服务
        val service = createService(LoginService::class.java)

        // 构建单次业务层请求body对象
        val params = LocalOKHttpReqBody.newBuilder()
        // For example, a password login gives identityType 3, identifier = phone, credential =
        // encrypted text, isBind "0", and null openId, nickname and avatar.
        params.put("identityType", loginType)
        params.put("identifier", identifier)
        params.put("credential", credential)
        params.put("isBind", if (isBind == true) "1" else "0")
        params.put("openId", accessInfo?.openid)
        params.put("nickname", accessInfo?.nickname)
        params.put("avatar", accessInfo?.headimgurl)

        // 执行请求
        val requestCall = service.reqCommonLogin(params.build())
        executeRequest(activity, requestCall, callback)
    }
}
