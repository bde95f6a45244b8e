/*
 * Serves Flutter channel calls for sharing a WeChat mini program card and for paying an order
 * through WeChat. onCalled passes each call, with its params and result, on to the inherited
 * triggerCalled. The share path first loads the picture as a bitmap, then builds and sends the
 * WeChat request. The pay path asks the server to re-pay the order, turns the answer into WeChat
 * pay info and reports the outcome as Flutter events or toasts, not through the MethodChannel
 * result. sendErrorCode carries server failures of the pay path to Flutter.
 */
package com.evdavo.app.component.flutter.handler

import android.graphics.Bitmap
import android.util.ArrayMap
import android.util.Log

import com.android.ext.app.flutter.ChannelMethod
import com.android.ext.app.flutter.IFlutterCallHandler
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.WXPayManager
import com.android.ext.app.third.lib.social.WXSocialManager
import com.android.ext.app.third.lib.social.model.bean.WXPayInfoBean
import com.android.ext.app.utils.BitmapUtils
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.ToastUtils
import com.evdavo.app.App
import com.evdavo.app.R
import com.evdavo.app.component.img.GlideLoader
import com.evdavo.app.model.OrderServiceModel
import com.evdavo.app.model.bean.OrderInfoBean
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

import io.flutter.plugin.common.MethodChannel

class ShareFlutterCallHandler : IFlutterCallHandler() {

    private val TAG = "ShareFlutterCallHandler"

    override fun onCalled(method: String, params: Any?, result: MethodChannel.Result) {
        triggerCalled(method, params, result)
    }

    @ChannelMethod(method = "share_wxMiniApp")
    fun shareWxMiniApp(params: Any?, result: MethodChannel.Result) {
        // Non-map params are ignored. Each of the four keys is cast to a non-null String, so a
        // missing or non-string value throws here before any loading starts.
        if (params is Map<*, *>) {
            val userName = params["userName"] as String
            val path = params["path"] as String
            val sharePic = params["sharePic"] as String
            val shareTitle = params["shareTitle"] as String
            // The WeChat request is built only after the picture has loaded, because the thumbnail
            // bytes come from that bitmap.
            GlideLoader.loadBitMap(App.context, sharePic, object : GlideLoader.OnDownLoadListener {
                override fun onSuccess(bitmap: Bitmap) {
                    val miniObj = WXMiniProgramObject()
                    miniObj.webpageUrl = "http://www.qq.com"
                    miniObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                    miniObj.userName = userName     // 小程序原始id
                    miniObj.path = path            //小程序页面路径
                    val msg = WXMediaMessage(miniObj)
                    msg.title = shareTitle                    // 小程序分享标题
                    msg.description = ""               // 小程序分享描述
                    // The picture is scaled to a fixed 200 by 200 without filtering, whatever its
                    // source size or aspect ratio, before it becomes thumbnail bytes.
                    val scaleBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, false)
                    msg.thumbData = BitmapUtils.bmpToByteArray(scaleBitmap, true)  // 小程序分享 icon 缩略
                    val req = SendMessageToWX.Req()
                    // The current time in milliseconds serves as the transaction id of the
                    // request.
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = msg
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    // If getApi returns null, the request is not sent and nothing is reported.
                    WXSocialManager.getApi()?.sendReq(req)
                }

                override fun error() {
                }
            })
        }
    }

    @ChannelMethod(method = "order_payWechat")
    fun payWechat(params: Any?, result: MethodChannel.Result) {
        // Only map params start a payment, and orderCode must be a String or the cast throws.
        if (params is Map<*, *>) {
            val orderCode = params["orderCode"] as String
            OrderServiceModel.rePayOrder(orderCode, object : HttpResultCallback<OrderInfoBean> {

                override fun onSuccess(data: OrderInfoBean?) {
                    // The block runs only when the server returned data; a null body ends the call
                    // with nothing sent to WeChat or Flutter.
                    data?.apply {
                        // The server's appId is used when present, else WXSocialManager.APP_ID;
                        // timeStamp fills two of the argument positions.
                        val wxPayInfo = WXPayInfoBean(appId ?: WXSocialManager.APP_ID, partnerId, prepayId, packageStr, nonceStr, timeStamp, sign, timeStamp)
                        WXPayManager.reqWXPayment(wxPayInfo, object : WXPayManager.OnPayListener {
                            override fun onSuccess() {
                                Log.e(TAG, "pay wechat onSuccess ")
                                // Success reaches Flutter as an event with no payload.
                                FlutterBoost.instance().sendEventToFlutter("event_channel_wx_pay_success", null)
                            }

                            override fun onFail() {
                                ToastUtils.showShortToast("微信支付失败")
                            }

                        })
                    }
                }

                override fun onFail(httpCode: Int, httpError: HttpError<OrderInfoBean>) {
                    // Server failures are forwarded with the code and message taken from
                    // httpError.
                    sendErrorCode(httpError.errorCode, httpError.errorMessage)
                }

                override fun onNetworkError() {
                    ToastUtils.showShortToast(ContextUtils.getContext().getString(R.string.no_net_work_error))
                }
            })
        }
    }

    /**
     * Puts the code and message in a map under errorCode and errorMsg and posts it to Flutter as
     * the order pay error event.
     */
    fun sendErrorCode(errorCode: String, errorMsg: String) {
        val map = ArrayMap<Any, Any>()
        map["errorCode"] = errorCode
        map["errorMsg"] = errorMsg
        FlutterBoost.instance().sendEventToFlutter("event_channel_order_pay_error", map)
    }
}
