/*
 * Callbacks that startLogin uses to report a token, a failure code, a page event or an unsupported
 * environment.
 */
package com.android.ext.app.third.lib.social.jg

interface JGSocialLoginListener {
    //成功
    fun onSuccess(loginToken: String)

    // 错误
    fun onError(code: Int)

    // 事件
    fun onEvent(code: Int, operator: String)

    // 不支持的平台
    fun onUnSupportLoginEnv()
}
