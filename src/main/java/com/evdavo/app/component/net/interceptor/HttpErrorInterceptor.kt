/*
 * Reacts to server error codes reported through the network layer's error hook. For one code it
 * marks the error handled and starts an upgrade check on the foreground activity; for another it
 * clears the saved login state and opens MainActivity unless that is already in front.
 */
package com.evdavo.app.component.net.interceptor

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.android.ext.app.http.error.HttpError
import com.android.ext.app.http.error.IHttpErrorInterceptor
import com.android.ext.app.utils.ext.Extend
import com.evdavo.app.App
import com.evdavo.app.component.upgrade.AppUpgradeManager
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.module.home.MainActivity

import java.io.Serializable

/**
 * 请求返回错误码解析类
 */
class HttpErrorInterceptor : IHttpErrorInterceptor<Serializable> {

    /**
     * 解析返回的异常信息
     *
     * [httpError]  服务器返回的错误信息
     * [isInterceptError] 是否是拦截的异常
     */
    override fun parseErrorCode(httpError: HttpError<Serializable>?, isInterceptError: Boolean) {
        // The safe calls make a null error skip both branches.
        if (httpError?.errorCode == "05010") {
            httpError.setHandle(true)
            AppUpgradeManager.checkUpdate(App.taskManager.curActivity as FragmentActivity, true)
        }

        if (httpError?.errorCode == "30008") {
            GlobalUser.clearLoginStatus()
            val curActivity = App.taskManager.curActivity
            // When MainActivity is already in front, only the login state is cleared and no new
            // screen is opened.
            if (curActivity !is MainActivity) {
                with(Extend) {
                    curActivity.startAct(
                        Intent(
                            curActivity,
                            MainActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
