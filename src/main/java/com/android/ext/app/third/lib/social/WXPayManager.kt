/*
 * Starts a WeChat payment by registering an event handler with WXSocialManager, copying the
 * WXPayInfoBean fields into a PayReq and sending it through the shared API. Only pay responses
 * reach the listener: errCode 0 counts as success and any other value as failure.
 */
package com.android.ext.app.third.lib.social

import android.util.Log

import com.android.ext.app.third.lib.social.model.bean.WXPayInfoBean
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

object WXPayManager {
    /**
     * 请求支付
     */
    fun reqWXPayment(
        payInfo: WXPayInfoBean,
        listener: OnPayListener
    ) {
        // Unlike the login handler, this one never unregisters itself, so it stays active until
        // another handler replaces it.
        WXSocialManager.setLocalEventHandler(object : IWXAPIEventHandler {
            override fun onReq(baseReq: BaseReq?) {
                Log.e("TAG", "onReq: ")
            }

            override fun onResp(baseResp: BaseResp?) {
                // Null responses and other response types are ignored without calling the
                // listener.
                if (null != baseResp) {
                    if (ConstantsAPI.COMMAND_PAY_BY_WX == baseResp.type) {
                        val errCode: Int? = (baseResp as PayResp).errCode
                        if (errCode == 0) {
                            listener.onSuccess()
                        } else {
                            listener.onFail()
                        }
                    }
                }
            }
        })
        val req = PayReq()
        req.appId = payInfo.appId
        req.partnerId = payInfo.partnerId
        req.prepayId = payInfo.prepayId
        req.packageValue = payInfo.packageValue
        req.nonceStr = payInfo.nonceStr
        req.timeStamp = payInfo.timeStamp
        req.sign = payInfo.sign
        req.extData = payInfo.extData
        // With no API object, nothing is sent and the listener never hears back.
        if (WXSocialManager.getApi() != null) {
            WXSocialManager.getApi()?.sendReq(req)
        }
    }

    interface OnPayListener {
        fun onSuccess()
        fun onFail()
    }
}
