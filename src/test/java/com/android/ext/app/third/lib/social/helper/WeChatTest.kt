/*
 * Exercises WeChat login, share and pay end to end. Each test makes the app call the WeChat SDK
 * and then pulls the request the SDK started as an activity. It decodes that request with the
 * SDK's own request classes. Where a reply is needed, the test answers through WeChat.answer,
 * naming the entry activity that should receive it. Login also calls WeChat's HTTP API; weChatApi
 * answers those calls from an interceptor on NetManager's clients without going to the network.
 * Before each test, ContextUtils is initialised and WeChat is installed.
 */
package com.android.ext.app.third.lib.social.helper

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper.getMainLooper
import com.android.ext.app.http.NetManager
import com.android.ext.app.third.lib.social.SocialLoginManager
import com.android.ext.app.third.lib.social.WXPayManager
import com.android.ext.app.third.lib.social.WXSocialManager
import com.android.ext.app.third.lib.social.listener.SocialShareListener
import com.android.ext.app.third.lib.social.model.bean.ShareContent
import com.android.ext.app.third.lib.social.model.bean.ShareContentType
import com.android.ext.app.third.lib.social.model.bean.WXPayInfoBean
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.ContextUtils
import com.evdavo.app.component.flutter.WeChat
import com.evdavo.app.component.flutter.withInterceptor
import com.evdavo.app.module.address.idleUntil
import okhttp3.HttpUrl
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Plays the WeChat app: installed with the signature the SDK checks, answering through the SDK's own channel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"]) // rewritten with the stack map frames its classes lack
class WeChatTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun installWeChat() {
        ContextUtils.init(app)
        WeChat.install()
    }

    /** The bundle of the next request the SDK handed to the WeChat app. */
    private fun toWeChat(): Bundle {
        var intent: Intent
        // Started activities can include intents that are not SDK requests, so the loop skips
        // every intent without the _wxapi_command_type extra.
        do intent = shadowOf(app).nextStartedActivity while (intent.extras?.containsKey("_wxapi_command_type") != true)
        assertEquals("com.tencent.mm", intent.component!!.packageName)
        return intent.extras!!
    }

    /** Answers WeChat's API with [body] (and [code]) through the clients NetManager builds while [block] runs. */
    private fun <T> weChatApi(code: (HttpUrl) -> Int = { 200 }, body: (HttpUrl) -> String, block: () -> T) = withInterceptor({ chain ->
        val url = chain.request().url()
        // The assertion runs inside the interceptor, so a request to any other host fails that
        // call.
        assertEquals("api.weixin.qq.com", url.host())
        // The response is built without chain.proceed. Its status comes from code(url) and its
        // body from body(url), and the message is "OK" even for a 500.
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code(url)).message("OK")
            .body(ResponseBody.create(MediaType.parse("application/json"), body(url))).build()
    }, block)

    /**
     * The token endpoint builds access_token as "t-" plus the code, and the user endpoint echoes
     * openid and access_token back as the nickname. So code c1 yields openid o1 and nickname t-c1,
     * which checks that the token from the first call feeds the second.
     */
    @Test
    fun loginSendsAuthAndFetchesTheUserThroughTheWeChatApi() = weChatApi(body = { url ->
        when (url.encodedPath()) {
            "/sns/oauth2/access_token" -> """{"access_token":"t-${url.queryParameter("code")}","expires_in":7200,"openid":"o1"}"""
            else -> """{"openid":"${url.queryParameter("openid")}","nickname":"${url.queryParameter("access_token")}"}"""
        }
    }) {
        var user: WeixinInfo? = null
        SocialLoginManager.loginWX(object : SocialShareListener() {
            override fun onSuccess(wxInfo: WeixinInfo) {
                user = wxInfo
            }

            override fun onError(errCode: Int) {}
            override fun onCancel() {}
        })
        // The auth request is decoded from its bundle with SendAuth.Req and must ask for the
        // snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", SendAuth.Req(toWeChat()).scope)

        WeChat.answer(SendAuth.Resp().apply { code = "c1" }, "WXEntryActivity")
        // The token and user calls finish off the main thread, so the looper is idled every 20 ms
        // for up to 10 seconds until onSuccess sets user.
        val deadline = System.currentTimeMillis() + 10_000
        while (user == null && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("o1", "t-c1"), listOf(user!!.openid, user!!.nickname))
    }

    @Test
    fun loginReportsAnErrorReplyOrAFailedTokenRequest() = weChatApi(code = { if (it.queryParameter("code") == "down") 500 else 200 },
        body = { """{"errcode":40029,"errmsg":"invalid code"}""" }) {
        val errors = mutableListOf<Int>()
        listOf("refused", "down").forEachIndexed { i, code ->
            SocialLoginManager.loginWX(object : SocialShareListener() {
                override fun onSuccess(wxInfo: WeixinInfo) {}
                override fun onError(errCode: Int) { errors += errCode }
                override fun onCancel() {}
            })
            // The auth request is drained so that the next round's toWeChat does not pick up a
            // stale request.
            toWeChat()
            WeChat.answer(SendAuth.Resp().apply { this.code = code }, "WXEntryActivity")
            // The loop waits for round i's error before starting the next login, so the two rounds
            // never overlap.
            idleUntil { errors.size > i }
        }
        assertEquals(listOf(1, 1), errors)
    }

    /**
     * The returned ShareContent has fixed title, summary, mini-program user name and path, plus
     * the given link and image. Its type is set through type.
     */
    private fun content(type: Int, url: String? = null, image: String? = null) = object : ShareContent() {
        override fun getTitle() = "title"
        override fun getSummary() = "summary"
        override fun getURL() = url
        override fun getImagePath() = image
        override fun getUserName() = "gh_1"
        override fun getPath() = "pages/goods?id=1"
    }.type(type)

    @Test
    fun sharesLeaveThroughTheSdk() {
        val api = WXSocialManager.getApi()!!
        // The text share's WXTextObject carries the summary, not the title.
        api.sendReq(ShareHelper.createRequest(content(ShareContentType.TEXT), "wx0"))
        assertEquals("summary", (SendMessageToWX.Req(toWeChat()).message.mediaObject as WXTextObject).text)

        // Not sent: the SDK checks page links with WeChat's own server first.
        val page = ShareHelper.createRequest(content(ShareContentType.WEBPAGE, url = "https://shop.example/1"), "wx1")
        // Built with "wx1", the request carries scene 1 and keeps the link as webpageUrl.
        assertEquals(listOf(1, "https://shop.example/1"), listOf(page.scene, (page.message.mediaObject as WXWebpageObject).webpageUrl))

        // A 16-byte file in the cache dir; the request is expected to carry a content URI from the
        // app's file provider, not the raw file path.
        val file = File(app.cacheDir, "poster.png").apply { writeBytes(ByteArray(16)) }
        api.sendReq(ShareHelper.createRequest(content(ShareContentType.PIC, image = file.path), "wx0"))
        assertEquals("content://com.evdavo.app.socialshare.fileprovider/cache/poster.png",
            (SendMessageToWX.Req(toWeChat()).message.mediaObject as WXImageObject).imagePath)

        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        WXSocialManager.shareWechat("pages/live?id=7", "live", bitmap)
        val card = SendMessageToWX.Req(toWeChat())
        val mini = card.message.mediaObject as WXMiniProgramObject
        // The session card keeps its title, and the path gains ".html" before the query, so
        // "pages/live?id=7" becomes "pages/live.html?id=7".
        assertEquals(listOf(SendMessageToWX.Req.WXSceneSession, "live", "YOUR_WX_MINI_PROGRAM_ID@app", "pages/live.html?id=7"),
            listOf(card.scene, card.message.title, mini.userName, mini.path))

        // Sending to Moments yields the timeline scene and an image object with non-empty
        // imageData bytes.
        WXSocialManager.shareWechatMoments("moments", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        val moments = SendMessageToWX.Req(toWeChat())
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene)
        assertTrue((moments.message.mediaObject as WXImageObject).imageData.isNotEmpty())

        // Launching a mini program leaves no request for toWeChat, so the last WeChat.queries
        // entry is checked for the app id, mini-program id, path and type 0.
        WXSocialManager.jumpWechatMini("pages/home")
        assertTrue(WeChat.queries.last(), WeChat.queries.last().startsWith("launchWXMiniprogram[${WXSocialManager.APP_ID}, YOUR_WX_MINI_PROGRAM_ID, pages/home, 0"))
    }

    @Test
    fun payLeavesThroughTheSdkAndItsAnswerReachesTheListener() {
        val results = mutableListOf<Boolean>()
        val listener = object : WXPayManager.OnPayListener {
            override fun onSuccess() {
                results.add(true)
            }

            override fun onFail() {
                results.add(false)
            }
        }
        val info = WXPayInfoBean(WXSocialManager.APP_ID, "p1", "prepay1", "Sign=WXPay", "n1", "1700000000", "s1")
        WXPayManager.reqWXPayment(info, listener)
        // partnerId, prepayId and sign come from the bean's second, third and last arguments.
        val req = PayReq().apply { fromBundle(toWeChat()) }
        assertEquals(listOf("p1", "prepay1", "s1"), listOf(req.partnerId, req.prepayId, req.sign))
        // errCode 0 makes the listener's onSuccess fire. A user-cancel code in the second round
        // makes onFail fire, which gives [true, false].
        WeChat.answer(PayResp().apply { errCode = 0 }, "WXPayEntryActivity")

        WXPayManager.reqWXPayment(info, listener)
        toWeChat()
        WeChat.answer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, "WXPayEntryActivity")
        assertEquals(listOf(true, false), results)
    }
}
