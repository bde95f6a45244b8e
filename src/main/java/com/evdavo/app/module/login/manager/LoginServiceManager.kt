/*
 * Turns some login HTTP errors into a confirmation flow for binding a WeChat account. For error
 * codes 30005 and 30010 with a WeixinInfo present, parseError starts a LifecycleProxyActivity from
 * the current activity. That proxy's onCreate shows a CommonDialog, and parseError returns true so
 * the caller knows the error was taken over. Confirming runs bindEnterRunnable. Confirm, cancel
 * and the dismiss listener each finish the proxy activity. Any other code, or a null wxInfo,
 * returns false and leaves the error to the caller.
 */
package com.evdavo.app.module.login.manager

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.android.ext.app.basic.lifecycle.proxy.LifecycleProxyActivity
import com.android.ext.app.biz.theme.CommonDialog
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.evdavo.app.App

/**
 *
 *登录服务相关方法集合
 */
object LoginServiceManager {

    /**
     * 转换错误信息
     *
     * @param [activity]
     * @param [httpError]
     */
    fun parseError(
        activity: FragmentActivity,
        wxInfo: WeixinInfo?,
        bindEnterRunnable: Runnable?,
        httpError: HttpError<String>
    ): Boolean {
        when (httpError.errorCode) {
            "30005", "30010" -> {
                // With no WeChat info there is nothing to bind, so the let block is skipped and
                // control falls through to return false.
                wxInfo?.let {
                    //弹窗确认是否绑定微信
                    LifecycleProxyActivity.actionStart(
                        App.taskManager.curActivity,
                        object : LifecycleProxyActivity.OnLifecycleProxyActivityListener {
                            override fun onCreate(superLifecycleActivity: FragmentActivity?) {
                                val dialog = CommonDialog(
                                    "确认绑定",
                                    "绑定微信账号后旧该账号无法登录使用",
                                    "确认",
                                    "取消"
                                ).apply {
                                    // The bind itself is left to the caller's runnable; a null
                                    // runnable just closes the proxy activity.
                                    setOnEnterClickListener {
                                        bindEnterRunnable?.run()
                                        superLifecycleActivity?.finish()
                                    }
                                    setOnCancelClickListener {
                                        dismiss()
                                        superLifecycleActivity?.finish()
                                    }
                                    // If the proxy activity is null, the dialog is built but never
                                    // shown.
                                    superLifecycleActivity?.let {
                                        show(it.supportFragmentManager, "bind_wechat")
                                    }
                                }
                                dialog.dialog?.setOnDismissListener {
                                    superLifecycleActivity?.finish()
                                }
                            }

                            // The proxy needs no result or permission handling here, so these
                            // callbacks are left empty.
                            override fun onActivityResult(
                                superLifecycleActivity: FragmentActivity?,
                                requestCode: Int,
                                resultCode: Int,
                                data: Intent?
                            ) {

                            }

                            override fun onRequestPermissionsResult(
                                superLifecycleActivity: FragmentActivity?,
                                requestCode: Int,
                                permissions: Array<out String>,
                                grantResults: IntArray
                            ) {
                            }
                        })
                    // True is returned as soon as the proxy activity is requested, before the user
                    // answers the dialog.
                    return true
                }
            }
            else -> {

            }
        }
        return false
    }

}
