/*
 * Wraps the JVerification one-click login SDK. init starts the SDK, then runs a pre-login with a
 * 3000 ms timeout, and logs both results. startLogin checks the environment first. It then lets an
 * OnJGSocialUIBuildListener fill one JVerifyUIConfig.Builder in a fixed order, applies that config
 * and opens the authorization page. The auth result is mapped onto JGSocialLoginListener: 6000
 * delivers the token, 6002 and 6004 are dropped silently, and every other code goes to onError,
 * while page events pass straight through. finish closes the page.
 */
package com.android.ext.app.third.lib.social.jg

import android.app.Activity
import android.content.Context

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig

import com.android.ext.app.utils.log.AppLog

object JGSocialLoginManager {
    private const val TAG = "JGSocialLoginManager"

    fun init(context: Context) {
        JVerificationInterface.setDebugMode(false)
        // The start time lets the init callback log how many milliseconds SDK initialization took.
        val start = System.currentTimeMillis()
        //初始化sdk,一定要调用
        JVerificationInterface.init(
            context
        ) { code, result ->
            val duration: Long = System.currentTimeMillis() - start
            AppLog.debug(
                TAG,
                "[init] code = $code result = $result consists = $duration"
            )
        }
        // 设置一键登录超时时间，单位为毫秒
        val timeOut = 3000
        // 调用预登录接口
        JVerificationInterface.preLogin(
            context,
            timeOut
        ) { code, content -> AppLog.debug(TAG, "code=$code" + ", content=" + content) }
    }

    //检测当前环境是否支持该一键登录
    private fun checkVerifyEnable(activity: Activity): Boolean {
        return JVerificationInterface.checkVerifyEnable(activity)
    }

    /**
     * 拉起授权页进行一键登录
     * @param activity Activity
     * @param uiBuildListener OnJGSocialUIBuildListener
     * @return Unit
     */
    fun startLogin(
        activity: Activity,
        uiBuildListener: OnJGSocialUIBuildListener, listener: JGSocialLoginListener
    ) {
        // If the check fails, only onUnSupportLoginEnv is called; no page config is built and
        // loginAuth is not reached.
        if (!checkVerifyEnable(activity)) {
            listener.onUnSupportLoginEnv()
            return
        }
        // Every listener step receives this same builder, so all the page settings end up in the
        // single config built below.
        val builder = JVerifyUIConfig.Builder()
        // 授权页面状态栏配置
        uiBuildListener.onTitleBarBuild(builder)
        // 授权页整体配置
        uiBuildListener.onPageStyle(builder)
        // 授权页logo配置
        uiBuildListener.onLogoBuild(builder)
        //授权页手机号码配置
        uiBuildListener.onNumberBuild(builder)
        //授权页标语配置
        uiBuildListener.onSloganBuild(builder)
        //授权页登录按钮的配置
        uiBuildListener.onLoginBuild(builder)
        //授权页隐私栏的配置
        uiBuildListener.onPrivacyBuild(builder)
        //授权页WEB页面的配置
        uiBuildListener.onWebViewBuild(builder)
        //自定义控件
        uiBuildListener.onCustomBuild(builder)
        // The config is applied before loginAuth so that the page it opens uses these settings.
        JVerificationInterface.setCustomUIWithConfig(builder.build())
        //拉起授权界面获取TOKEN
        JVerificationInterface.loginAuth(
            activity,
            false,
            { code, content, operator ->
                /**
                 * 此回调只是获取授权页的结果回调，并未登录
                 * 业务需要将获取的TOKEN传到服务器进行验证，
                 * 验证成功后才做详细的登录逻辑
                 */
                if (JGSocialConstant.SUCCESS_CODE == code) {
                    // A null token becomes an empty string, so onSuccess can receive an empty
                    // token.
                    listener.onSuccess(content ?: "")
                } else if (JGSocialConstant.USER_CANCEL_CODE == code || JGSocialConstant.USER_LOGIN_ING_CODE == code) {

                } else {
                    // Any code other than 6000, 6002 and 6004 lands here, including 6001, 6003 and
                    // 6006 from JGSocialConstant.
                    listener.onError(code)
                }
            },
            object : AuthPageEventListener() {
                override fun onEvent(code: Int, operator: String) {
                    listener.onEvent(code, operator)
                }
            }
        )
    }

    /**
     * 销毁授权页
     */
    fun finish() {
        // Closes the authorization page opened by startLogin; no listener callback is made here.
        JVerificationInterface.dismissLoginAuthActivity()
    }
}
