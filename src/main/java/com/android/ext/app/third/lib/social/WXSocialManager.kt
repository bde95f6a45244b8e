/*
 * Holds one IWXAPI instance and uses it to register the app, send mini-program cards and timeline
 * images, and launch a mini program. init must run first: it creates and registers the api, and
 * until then every send is skipped by the api?. calls. The object is also the SDK event handler.
 * It passes each onReq/onResp to a one-shot handler that the caller sets, then clears that
 * handler, and parseShareResp turns the response code into ShareListener calls. The URL-based
 * share methods load the image with Glide and pass the decoded bitmap to the bitmap overloads,
 * which build and send the request.
 */
package com.android.ext.app.third.lib.social

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.android.ext.app.third.lib.social.listener.ShareListener
import com.android.ext.app.utils.BitmapUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXSocialManager : IWXAPIEventHandler {

    /**
     * One-shot target for SDK callbacks; it is cleared after the first request or response it
     * receives, so set it again before each call whose result you need.
     */
    private var localEventHandler: IWXAPIEventHandler? = null
    private var api: IWXAPI? = null

    /**
     * Replaces any pending handler without notifying it; passing null drops the pending one.
     */
    fun setLocalEventHandler(handler: IWXAPIEventHandler?) { localEventHandler = handler }

    /**
     * Returns null until init has run.
     */
    fun getApi() = api

    const val APP_ID = "YOUR_WX_APP_ID"      //微信APP_ID
    const val APP_SECRET = "YOUR_WX_APP_SECRET"      //微信APP_SECRET

    fun init(context: Context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api?.registerApp(APP_ID)

        //注册广播接收器,在微信客户端进入调试模式，将APP注册到微信
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                api?.registerApp(APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Forwards, then clears, so a second callback that arrives without a new setLocalEventHandler
     * call is dropped.
     */
    override fun onReq(baseReq: BaseReq?) {
        localEventHandler?.onReq(baseReq)
        localEventHandler = null
    }

    /**
     * Same one-shot forwarding as onReq; share and mini-program results arrive here.
     */
    override fun onResp(baseResp: BaseResp?) {
        localEventHandler?.onResp(baseResp)
        localEventHandler = null
    }


    /**
     * Codes passed to ShareListener.onError: auth denied gives 1, send failed gives 2, and any
     * other non-OK code gives 99.
     */
    const val ERROR_AUTH_DENIED = 1
    private const val ERROR_SEND_FAILED = 2
    private const val ERROR_UNKNOWN = 99

    /**
     * Example: ERR_USER_CANCEL calls onCancel, ERR_OK calls onSuccess, and a code not listed, such
     * as ERR_UNSUPPORT, calls onError(99).
     */
    fun parseShareResp(resp: BaseResp, listener: ShareListener) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> listener.onSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> listener.onCancel()
            BaseResp.ErrCode.ERR_AUTH_DENIED -> listener.onError(ERROR_AUTH_DENIED)
            BaseResp.ErrCode.ERR_SENT_FAILED -> listener.onError(ERROR_SEND_FAILED)
            else -> listener.onError(ERROR_UNKNOWN)
        }
    }


    /**
     *  分享到微信
     */
    fun shareWechat(
        context: Context,
        shareTitle: String,
        sharePath: String,
        imageUrlPath: String
    ) {
        // An empty URL loads nothing, so nothing is shared.
        if (imageUrlPath.isNotEmpty()) {
            Glide.with(context).load(imageUrlPath)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its normal failure handling; no
                        // share request is sent.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // toBitmap uses the drawable's intrinsic size; a null resource skips the
                        // share.
                        resource?.let {
                            shareWechat(sharePath, shareTitle, resource.toBitmap())
                        }
                        // Returning true marks the resource as handled, which is all that submit()
                        // with no target needs.
                        return true
                    }
                }).submit()

        }
    }

    /**
     * Argument order is path before title, the reverse of the URL overload.
     */
    fun shareWechat(sharePath: String, shareTitle: String, bitmap: Bitmap) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com"
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        miniProgramObj.userName = "YOUR_WX_MINI_PROGRAM_ID"     // 小程序的原始 id
        miniProgramObj.path = sharePath      //小程序页面路径；

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = shareTitle                    // 小程序消息title
        msg.description = ""               // 小程序消息desc

        // 小程序消息封面图片
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 300, 300, false)
        msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        // Current time in milliseconds as a string, e.g. "123456789", which labels this request.
        req.transaction = "" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  // 发送到会话
        api?.sendReq(req)

    }

    /**
     * Sends the whole bitmap as image data, with the title as the description; no transaction is
     * set.
     */
    fun shareWechatMoments(shareTitle: String, bitmap: Bitmap) {
        val msg = WXMediaMessage()
        val imgObj = WXImageObject()
        imgObj.imageData = BitmapUtils.bmpToByteArray(bitmap, true)
        msg.mediaObject = imgObj
        msg.description = shareTitle

        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline //WXSceneTimeline发送到朋友圈
        api?.sendReq(req)

    }

    /**
     * Unlike shareWechat, the title comes before the URL here.
     */
    fun shareWechatMoments(context: Context, shareTitle: String, imageUrlPath: String) {

        if (imageUrlPath.isNotEmpty()) {
            Glide.with(context).load(imageUrlPath)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            shareWechatMoments(shareTitle, resource.toBitmap())
                        }
                        return true
                    }
                }).submit()

        }
    }

    /**
     * Opens the release build of the mini program at path; any result comes back through onResp to
     * the local handler.
     */
    fun jumpWechatMini(path: String) {
        val req = WXLaunchMiniProgram.Req()
        req.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        req.path = path
        req.userName = "YOUR_WX_MINI_PROGRAM_ID" // 填小程序原始id
        api?.sendReq(req)
    }
}
