/*
 * Configures and starts a GeeTest GT3 captcha. startCustomFlow builds a fresh GT3ConfigBean with
 * the given pattern, no dismissal on outside touch, 10000 ms load and request timeouts, and no
 * language or network listener. It then passes the bean to the utils' init and starts the custom
 * flow.
 */
package com.android.ext.app.third.lib.social.jg

import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3GeetestUtils

import org.json.JSONObject

class JGSocialVerifyManager {
    private var mGt3ConfigBean: GT3ConfigBean? = null
    private var mServerStatus = 0
    /**
     * With a null geetest, the config is still built and stored, but init and the flow are
     * skipped; mServerStatus is reset to 0 on every call.
     */
    private fun startCustomFlow(apiMode: Int, geetest: GT3GeetestUtils?, api1Json: JSONObject?) {
        mServerStatus = 0
        mGt3ConfigBean = GT3ConfigBean()
        // 设置验证模式
        mGt3ConfigBean?.setPattern(apiMode)
        // 设置点击灰色区域是否消失
        mGt3ConfigBean?.setCanceledOnTouchOutside(false)
        // 设置语言
        mGt3ConfigBean?.setLang(null)
        // 设置加载webview超时时间，单位毫秒
        mGt3ConfigBean?.setTimeout(10000)
        // 设置webview请求超时(用户点选或滑动后与验证服务器交互验证的时间)，单位毫秒
        mGt3ConfigBean?.setWebviewTimeout(10000)
        // 设置断网回调
        mGt3ConfigBean?.setListener(null)
        // 设置启用v3模式
        geetest?.init(mGt3ConfigBean)
        // 开启验证
        geetest?.startCustomFlow()
    }
}
