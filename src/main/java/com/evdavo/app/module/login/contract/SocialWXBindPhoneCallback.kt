/*
 * Handles the login response for a WeChat user who signs in by phone. The token is saved first,
 * then the WeChat account is bound, and loginSuccessCache runs only after binding succeeds. Every
 * failure path clears the saved token, except when parseError handles a binding error, which keeps
 * it.
 */
package com.evdavo.app.module.login.contract

import androidx.fragment.app.FragmentActivity
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.ToastUtils
import com.evdavo.app.R
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.login.manager.LoginServiceManager
import org.json.JSONObject

class SocialWXBindPhoneCallback(
    val activity: FragmentActivity,
    val wxInfo: WeixinInfo
) : HttpResultCallback<String> {

    override fun onSuccess(data: String?) {
        if (data != null) {
            val userJson = JSONObject(data)
            // getString throws when the token field is missing, unlike the optString used by the
            // shared login callback.
            val token = userJson.getString("token")
            GlobalUser.saveUserToken(token)
            // Binding starts with isBind false; the completion block is reused for any retry.
            reqBindingWechat(false) {
                GlobalUser.loginSuccessCache(activity,token, wxInfo)
            }
        } else {
            ToastUtils.showShortToast("登录异常！")
            GlobalUser.clearUserToken()
        }
    }

    override fun onFail(httpCode: Int, httpError: HttpError<String>) {
        GlobalUser.clearUserToken()
    }

    override fun onNetworkError() {
        GlobalUser.clearUserToken()
    }

    /**
     * The retry Runnable calls this again with isBind true and the same completion block. If
     * parseError handles the error, the token stays saved and no toast shows.
     */
    internal fun reqBindingWechat(isBind: Boolean, runnable: Runnable) {
        LoginServiceModel.reqWechatBinding(wxInfo, isBind,
            object : HttpResultCallback<String> {
                override fun onSuccess(data: String?) {
                    runnable.run()
                }

                override fun onFail(httpCode: Int, httpError: HttpError<String>) {
                    val bindEnterRunnable =
                        Runnable { reqBindingWechat(true, runnable) }
                    if (LoginServiceManager.parseError(
                            activity,
                            wxInfo,
                            bindEnterRunnable,
                            httpError
                        )
                    ) {
                        return
                    }
                    ToastUtils.showShortToast(httpError.errorMessage)
                    GlobalUser.clearUserToken()
                }

                override fun onNetworkError() {
                    ToastUtils.showShortToast(activity.getString(R.string.no_net_work_error))
                    GlobalUser.clearUserToken()
                }
            })
    }
}
