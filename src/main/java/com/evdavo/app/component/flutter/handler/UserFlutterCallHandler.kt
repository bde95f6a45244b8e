/*
 * Serves Flutter channel calls about the signed-in user: reading and refreshing the user JSON,
 * opening the login screen, logging out, jumping to a mini program, and binding or unbinding
 * WeChat. onCalled passes each call on to the inherited triggerCalled. bindWechat picks unbind or
 * bind from GlobalUser.userInfo. The bind path may first run a WeChat login and then calls
 * reqBindWechat, which keeps the WeChat info in weixinInfo so a later bind call can reuse it
 * without a new login. Answers go back through MethodChannel.Result, often only after
 * GlobalUser.getUserInfo has refreshed the user.
 */
package com.evdavo.app.component.flutter.handler

import com.android.ext.app.flutter.ChannelMethod
import com.android.ext.app.flutter.IFlutterCallHandler
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.SocialLoginManager
import com.android.ext.app.third.lib.social.listener.SocialShareListener
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.PackageUtils
import com.android.ext.app.utils.ToastUtils
import com.evdavo.app.App
import com.evdavo.app.R
import com.evdavo.app.config.GlobalCache
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.login.helper.LoginCheckHelper
import com.evdavo.app.module.login.ui.LoginMainActivity
import com.fq.live.manager.AccountUtils
import com.zchu.rxcache.utils.LogUtils

import io.flutter.plugin.common.MethodChannel

class UserFlutterCallHandler : IFlutterCallHandler() {

    /**
     * Last WeChat info handed to reqBindWechat. bindWechat reuses it once when isBind is true,
     * then clears it.
     */
    var weixinInfo: WeixinInfo? = null

    override fun onCalled(method: String, params: Any?, result: MethodChannel.Result) {
        triggerCalled(method, params, result)
    }

    @ChannelMethod(method = "user_info")
    fun userInfo(params: Any?, result: MethodChannel.Result) {
        // When not logged in, Flutter gets an empty string and the cached user is cleared by
        // saving null.
        if (GlobalUser.isLogin) {
            result.success(GlobalCache.getUserJson())
        } else {
            result.success("")
            GlobalCache.saveUser(null)
        }
    }

    @ChannelMethod(method = "user_updateInfo")
    fun userUpdateInfo(params: Any?, result: MethodChannel.Result) {
        // The answer is sent only from inside the callback, so Flutter receives the cached user
        // JSON after getUserInfo has called back.
        GlobalUser.getUserInfo(null, false) {
            result.success(GlobalCache.getUserJson())
        }
    }

    @ChannelMethod(method = "user_login")
    fun userLogin(params: Any?, result: MethodChannel.Result) {
        val activity = App.taskManager.curActivity
        // Opens the login screen from the current activity; result is never answered.
        LoginMainActivity.startAct(activity)
    }

    @ChannelMethod(method = "user_logout")
    fun userLogout(params: Any?, result: MethodChannel.Result) {
        GlobalUser.clearLoginStatus()
    }

    @ChannelMethod(method = "user_jump_mini_mine")
    fun jumpMiniMine(params: Any?, result: MethodChannel.Result) {
        LogUtils.log(params)
        // Map params supply path, which must be a String or the cast throws; any other params give
        // an empty path.
        val path = if (params is Map<*, *>) {
            params["path"] as String
        } else {
            ""
        }
        val activity = App.taskManager.curActivity
        AccountUtils.showJumpMini(activity, path)
    }

    @ChannelMethod(method = "user_bindWechat")
    fun bindWechat(params: Any?, result: MethodChannel.Result) {
        // A missing package only shows a toast, and the method still goes on.
        if (!PackageUtils.isAppInstalled(ContextUtils.getContext(), "com.tencent.mm")) {
            ToastUtils.showShortToast(ContextUtils.getContext(), ContextUtils.getContext().getString(R.string.please_install_wechat_app))
        }
        val userInfo = GlobalUser.userInfo
        // unbind unless a user is known and not yet bound to WeChat
        if (userInfo?.isWechatBound() ?: true) {
            LoginServiceModel.reqWechatUnBinding(object : HttpResultCallback<String> {
                override fun onSuccess(data: String?) {
                    // After unbinding, the saved phone binding is cleared for the user's phone, or
                    // for an empty string when no phone is known. The user is then refreshed
                    // before Flutter gets true.
                    LoginCheckHelper.clearBindPhoneInfo(
                            GlobalUser.userInfo?.phone
                                    ?: "")
                    val activity = App.taskManager.curActivity
                    GlobalUser.getUserInfo(activity, false) {
                        result.success(true)
                    }
                }

                override fun onFail(httpCode: Int, httpError: HttpError<String>?) {
                    ToastUtils.showShortToast(httpError?.errorMessage ?: "微信解绑失败")
                    // Without an httpError, the code falls back to empty and the message to the
                    // same default text shown in the toast.
                    result.error(httpError?.errorCode ?: "", httpError?.errorMessage ?: "微信解绑失败", null)
                }

                override fun onNetworkError() {
                    // A network failure answers with the code network but shows no toast, unlike
                    // reqBindWechat.
                    result.error("network", ContextUtils.getContext().getString(R.string.no_net_work_error), null)
                }

            })
        } else {
            var isBind = false
            if (params is Map<*,*>) {
                // isBind stays false for non-map params; a map must hold a Boolean under isBind or
                // the cast throws.
                isBind = params["isBind"] as Boolean
            }
            // A stored weixinInfo with isBind true skips the WeChat login and is rebound directly.
            // reqBindWechat sets the field again before this line clears it, so the stored info is
            // reused for one call only.
            if (weixinInfo != null && isBind) {
                reqBindWechat(weixinInfo!!, isBind, result)
                weixinInfo = null
                return
            }

            // Otherwise a fresh WeChat login supplies the info. A cancel answers with the code
            // cancel and no message.
            SocialLoginManager.loginWX(object : SocialShareListener() {
                override fun onSuccess(weixinInfo: WeixinInfo) {
                    reqBindWechat(weixinInfo, isBind, result)
                }

                override fun onError(errCode: Int) {
                    ToastUtils.showShortToast("微信授权失败")
                    result.error(errCode.toString(), "微信授权失败", null)
                }

                override fun onCancel() {
                    result.error("cancel", null, null)
                }
            })
        }

    }

    fun reqBindWechat(wxInfo: WeixinInfo, isBind: Boolean, result: MethodChannel.Result) {
        // Stored before the request, whatever its outcome, so bindWechat can reuse this info on a
        // later call.
        this.weixinInfo = wxInfo
        LoginServiceModel.reqWechatBinding(wxInfo, isBind, object : HttpResultCallback<String> {
            override fun onSuccess(data: String?) {
                // On success, the phone and the WeChat info are saved together, then the user is
                // refreshed and Flutter receives true.
                LoginCheckHelper.saveWxBindPhoneInfo(
                        GlobalUser.userInfo?.phone
                                ?: "", wxInfo)
                val activity = App.taskManager.curActivity
                GlobalUser.getUserInfo(activity, false) {
                    result.success(true)
                }
            }

            override fun onFail(httpCode: Int, httpError: HttpError<String>) {
                // Error code 30010 goes back to Flutter as false. Every other failure shows the
                // server message and goes back as an error with its code.
                if (httpError.errorCode == "30010") {
                    result.success(false)
                } else {
                    ToastUtils.showShortToast(httpError.errorMessage)
                    result.error(httpError.errorCode, httpError.errorMessage, null)
                }
            }

            override fun onNetworkError() {
                // A network failure both shows the toast and answers with the code network.
                ToastUtils.showShortToast(ContextUtils.getContext().getString(R.string.no_net_work_error))
                result.error("network", ContextUtils.getContext().getString(R.string.no_net_work_error), null)
            }
        })
    }

}
