package com.android.ext.app.third.lib.social.geetest

import org.json.JSONException

/**
 * 极验的回调监听
 */
interface OnGVerifySocialListener {

    /**
     * 验证结果返回
     */
    @Throws(JSONException::class)
    fun onDialogResult(result: String?)

    /**
     * 验证成功的回调
     */
    fun onSuccess(result: String?)

    /**
     * 加载失败的回调
     */
    fun onFail(errorMsg: String?)

    /**
     * 弹框加载成功的回调
     */
    fun onDialogReady()
}
