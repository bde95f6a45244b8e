/*
 * Wraps one GT3GeetestUtils and one GT3ConfigBean. Construction creates the utils, sets up the
 * bean and attaches a GT3Listener that relays results to listener. The order of use is: set
 * api1Json, call startCustomFlow, then on button click the stored api1Json is handed to the bean
 * and getGeetest runs. After that, showDialog or showErrorDialog reports the outcome, and destroy
 * releases the utils and the bean's listener.
 */
package com.android.ext.app.third.lib.social.geetest

import android.content.Context
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import org.json.JSONObject

/**
 * 极验验证管理
 */
class JVerifySocialManager(
        /**
         * 上下文
         */
        var context: Context,

        /**
         * 注册的模式
         */
        var mode: Int = UN_BIND_MODE,

        /**
         * 验证结果返回
         */
        var listener: OnGVerifySocialListener? = null
) {

    /**
     * Read only when the button is clicked, so set it before that; while it is null, setApi1Json
     * is skipped.
     */
    var api1Json: JSONObject? = null
    /**
     * 极验工具类
     */
    private var mGT3GeetestUtils: GT3GeetestUtils? = null
    var mGt3ConfigBean: GT3ConfigBean? = GT3ConfigBean()

    /**
     * The mode constructor property is stored but not read here; initConfig always passes
     * BIND_NO_LOADING_MODE (3) to setPattern.
     */
    companion object {
        val BIND_MODE = 1

        val UN_BIND_MODE = 2

        val BIND_NO_LOADING_MODE = 3
    }

    /**
     * Both setup steps only change the bean; the utils receive it later, in startCustomFlow.
     */
    init {
        mGT3GeetestUtils = GT3GeetestUtils(this.context)

        initConfig()
        bindListener()
    }

    private fun initConfig() {
        /**
         * 无loading的模式
         */
        mGt3ConfigBean?.setPattern(BIND_NO_LOADING_MODE)
        /**
         * 点击外部是否可以关闭弹框
         */
        mGt3ConfigBean?.setCanceledOnTouchOutside(false)
        mGt3ConfigBean?.setLang(null)       // null 或者 ""  表示中文，en 英文
        /**
         * 设置超时
         */
        mGt3ConfigBean?.setTimeout(10000)
        mGt3ConfigBean?.setWebviewTimeout(10000)
    }

    /**
     * 绑定事件
     */
    private fun bindListener() {
        mGt3ConfigBean?.setListener(object : GT3Listener() {

            /**
             * 验证成功回调
             */
            override fun onSuccess(result: String?) {
                listener?.onSuccess(result)
            }

            /**
             * 验证码加载超时或失败的回调
             */
            override fun onFailed(errorBean: GT3ErrorBean?) {

                // A null errorBean means onFail is not called at all.
                errorBean?.let {
                    listener?.onFail(errorBean.errorDesc)
                }

            }

            /**
             * 验证状态回调
             */
            override fun onDialogResult(result: String?) {
                super.onDialogResult(result)
                listener?.onDialogResult(result)

            }

            /**
             * 弹出验证码框回调
             */
            override fun onDialogReady(duration: String?) {
                super.onDialogReady(duration)
                listener?.onDialogReady()
            }

            /**
             * 点击验证才触发
             */
            override fun onButtonClick() {
                // This is the only place api1Json reaches the bean, just before getGeetest runs.
                api1Json?.let {
                    mGt3ConfigBean?.setApi1Json(it)
                }

                mGT3GeetestUtils?.getGeetest()

            }

            override fun onStatistics(info: String?) {

            }

            override fun onClosed(code: Int) {

            }

            override fun onReceiveCaptchaCode(code: Int) {


            }

        })
    }


    fun startCustomFlow() {
        // init must come before startCustomFlow so that the utils hold the configured bean and its
        // listener.
        mGT3GeetestUtils?.init(mGt3ConfigBean)
        mGT3GeetestUtils?.startCustomFlow()
    }

    fun showDialog() {
        mGT3GeetestUtils?.showSuccessDialog()
    }

    fun showErrorDialog() {
        mGT3GeetestUtils?.showFailedDialog()
    }

    fun destroy() {
        mGT3GeetestUtils?.destory()
        // Clearing the bean's listener stops any later callbacks from reaching listener.
        mGt3ConfigBean?.setListener(null)
    }
}
