/*
 * Starts WeChat payment for an existing order and reports the outcome to Flutter as events rather
 * than through result. payWechat fetches payment data with rePayOrder and hands it to
 * WXPayManager. On success it sends event_channel_wx_pay_success. A server failure goes out
 * through sendErrorCode as event_channel_order_pay_error, while network errors and WeChat payment
 * failures only show toasts.
 */
package com.evdavo.app.component.flutter.handler

import android.util.ArrayMap
import android.util.Log

import com.android.ext.app.flutter.ChannelMethod
import com.android.ext.app.flutter.IFlutterCallHandler
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.WXPayManager
import com.android.ext.app.third.lib.social.model.bean.WXPayInfoBean
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.ToastUtils
import com.evdavo.app.R
import com.evdavo.app.model.OrderServiceModel
import com.evdavo.app.model.bean.OrderInfoBean
import com.idlefish.flutterboost.FlutterBoost

import io.flutter.plugin.common.MethodChannel

class OrderFlutterCallHandler: IFlutterCallHandler() {

    val TAG = "OrderFlutterCallHandler"

    override fun onCalled(method: String, params: Any?, result: MethodChannel.Result) {
        this.triggerCalled(method, params, result)
    }

    @ChannelMethod(method = "order_payWechat")
    fun payWechat(params: Any?, result: MethodChannel.Result){
        if(params is Map<*, *>){
            // orderCode must be a String; a missing value throws on the cast.
            val orderCode = params["orderCode"] as String
            OrderServiceModel.rePayOrder(orderCode, object : HttpResultCallback<OrderInfoBean>{
                override fun onSuccess(data: OrderInfoBean?) {
                    // A successful response with no body does nothing.
                    if(data != null){
                        // appId falls back to a constant when the server omits it, and timeStamp
                        // is passed in two argument positions.
                        WXPayManager.reqWXPayment(
                            WXPayInfoBean(
                                data.appId ?: "WX_APP_ID_PLACEHOLDER", data.partnerId, data.prepayId, data.packageStr, data.nonceStr, data.timeStamp, data.sign, data.timeStamp
                            ), object : WXPayManager.OnPayListener{
                            override fun onSuccess() {
                                Log.e(TAG, "pay wechat onSuccess ")
                                // 通知 Flutter 支付成功
                                FlutterBoost.instance().sendEventToFlutter("event_channel_wx_pay_success", null)
                            }

                                override fun onFail() {
                                    ToastUtils.showShortToast("微信支付失败")
                                }

                            })
                    }
                }

                // Only the error code and message from the server error are forwarded; httpCode is
                // not used.
                override fun onFail(httpCode: Int, httpError: HttpError<OrderInfoBean>) {
                    sendErrorCode(httpError.errorCode, httpError.errorMessage)
                }

                override fun onNetworkError() {
                    ToastUtils.showShortToast(ContextUtils.getContext().getString(R.string.no_net_work_error))
                }

            })
        }
    }

    /**
     * Puts the code and message into one map so the Flutter listener for
     * event_channel_order_pay_error receives both fields.
     */
    fun sendErrorCode(errorCode: String, errorMsg: String){
        val data = ArrayMap<Any, Any>()
        data["errorCode"] = errorCode
        data["errorMsg"] = errorMsg
        FlutterBoost.instance().sendEventToFlutter("event_channel_order_pay_error", data)
    }

}
