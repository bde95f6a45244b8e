/*
 * Starts each login or reset request through LoginServiceModel and gives it a callback built by
 * one shared factory. On success the token from the response JSON is cached with
 * GlobalUser.loginSuccessCache. On failure the callback checks, in order: interception to
 * loginErrorEvent, then LoginServiceManager.parseError, then code 30001 with WeChat info to
 * wxLoginErrorEvent, and otherwise shows a toast. The loading dialog opens only in the WeChat
 * path, but every failure path dismisses it.
 */
package com.evdavo.app.module.login.contract

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.android.ext.app.basic.mvvm.MutableWrapperLiveData
import com.android.ext.app.biz.theme.widget.loading.LoadingView
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.SocialLoginManager
import com.android.ext.app.third.lib.social.listener.SocialShareListener
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.ToastUtils
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.login.manager.LoginServiceManager
import org.json.JSONObject

class LoginViewModel : ViewModel() {
    /**
     * Set only when the server answers 30001 and the request carried WeChat info.
     */
    val wxLoginErrorEvent = MutableWrapperLiveData<WeixinInfo>()
    /**
     * Set only by callbacks built with isInterceptError true, which here means password login.
     */
    val loginErrorEvent = MutableWrapperLiveData<HttpError<String>>()
    /**
     * 微信登录
     *
     * @param activity
     */
    fun loginWx(activity: FragmentActivity) {
        SocialLoginManager.loginWX(object : SocialShareListener() {
            override fun onSuccess(weixinInfo: WeixinInfo) {
                // A finishing activity gets no loading dialog and no login request, so the WeChat
                // result is dropped.
                if (!activity.isFinishing) {
                    LoadingView.showDialog(activity)
                    LoginServiceModel.loginFromWX(activity, weixinInfo,
                        getCommonHttpCallback(activity, weixinInfo)
                    )
                }
            }

            // An authorization error shows a toast, while a cancel dismisses the dialog.
            override fun onError(errCode: Int) {
                ToastUtils.showShortToast("微信授权失败")
            }

            override fun onCancel() {
                LoadingView.dismissDialog()
            }
        })
    }

    /**
     * 获取到手机号和极光的token通过后台发送网络请求得到用户的信息
     *
     * @param token
     * @param wxInfo
     */
    fun loginWithPhone(activity: FragmentActivity, token: String, wxInfo: WeixinInfo?) {
        LoginServiceModel.loginFromJG(
            activity, token, wxInfo,
            getCommonHttpCallback(activity, wxInfo)
        )
    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param verCode
     * @param wxInfo
     */
    fun reqVerCodeLogin(
        activity: FragmentActivity,
        phone: String,
        verCode: String,
        isBind: Boolean? = false,
        wxInfo: WeixinInfo?
    ) {
        // The retry Runnable repeats the same call with isBind forced to true; parseError decides
        // whether to run it.
        LoginServiceModel.reqVerCodeLogin(
            activity, phone, verCode, wxInfo, isBind,
            getCommonHttpCallback(
                activity,
                wxInfo,
                Runnable { reqVerCodeLogin(activity, phone, verCode, true, wxInfo) },
                false
            )
        )
    }

    /**
     * 密码登录
     *
     * @param phone
     * @param password
     */
    fun reqPasswordLogin(activity: FragmentActivity, phone: String, password: String) {
        // Interception is on here, so password failures skip parseError and the toast and go only
        // to loginErrorEvent.
        LoginServiceModel.reqPasswordLogin(
            activity, phone, password,
            getCommonHttpCallback(activity, null, null, true)
        )
    }


    /**
     * 重置密码
     *
     * @param phone
     */
    fun reqForgetPassword(
        activity: FragmentActivity,
        phone: String,
        verCode: String,
        password: String
    ) {
        LoginServiceModel.reqForgetPassword(
            activity, phone, verCode, password,
            getCommonHttpCallback(activity)
        )
    }


    /**
     * Reset and default callbacks carry no WeChat info, no retry and no interception.
     */
    private fun getCommonHttpCallback(activity: FragmentActivity): HttpResultCallback<String> {
        return getCommonHttpCallback(activity, null)
    }

    internal fun getCommonHttpCallback(
        activity: FragmentActivity,
        weixinInfo: WeixinInfo?
    ): HttpResultCallback<String> {
        return getCommonHttpCallback(
            activity,
            weixinInfo,
            null,
            false
        )
    }

    private fun getCommonHttpCallback(
        activity: FragmentActivity,
        weixinInfo: WeixinInfo?,
        bindEnterRunnable: Runnable?,
        isInterceptError: Boolean
    ): HttpResultCallback<String> {
        return object : HttpResultCallback<String> {
            override fun onSuccess(data: String?) {
                if (data != null) {
                    // Invalid JSON in data throws here; optString does not throw when the token
                    // field is missing.
                    val userJson = JSONObject(data)
                    val token = userJson.optString("token")
                    GlobalUser.loginSuccessCache(activity,token, weixinInfo)
                } else {
                    ToastUtils.showShortToast("登录异常！")
                    LoadingView.dismissDialog()
                }
            }

            /**
             * The order matters: interception returns before parseError can act, and the 30001
             * check runs only when parseError did not handle the error.
             */
            override fun onFail(httpCode: Int, httpError: HttpError<String>) {
                LoadingView.dismissDialog()
                if (isInterceptError) {
                    loginErrorEvent.setValue(httpError)
                    return
                }
                if (LoginServiceManager.parseError(
                        activity,
                        weixinInfo,
                        bindEnterRunnable,
                        httpError
                    )
                ) {
                    return
                }
                // Code 30001 without WeChat info falls through to the plain toast.
                if ("30001" == httpError.errorCode) {
                    if (weixinInfo != null) {
                        wxLoginErrorEvent.setValue(weixinInfo)
                        return
                    }
                }
                ToastUtils.showShortToast(httpError.errorMessage.toString())
                LoadingView.dismissDialog()
            }

            /**
             * A network error only closes the dialog and shows no message.
             */
            override fun onNetworkError() {
                LoadingView.dismissDialog()
            }
        }
    }
}
