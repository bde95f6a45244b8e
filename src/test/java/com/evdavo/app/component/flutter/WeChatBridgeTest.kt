/*
 * Drives the WeChat-facing calls that Dart makes: paying an order, sharing a mini-program card,
 * binding and unbinding an account, and opening a mini program. WeChat.install() runs before each
 * test. After a call, WeChat.request() yields the bundle that went to the WeChat app, which the
 * test rebuilds into the SDK's request classes. WeChat.answer delivers a response to the named
 * entry activity. Outcomes come back either as the result object returned by callFromDart or as
 * FlutterBoost events. An OkHttp interceptor sends requests meant for WeChat's API host to the
 * local Backend, so the bind flow finishes against it.
 */
package com.evdavo.app.component.flutter

import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.third.lib.social.WXSocialManager
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.module.address.idleUntil
import com.evdavo.app.module.address.tap
import com.fq.live.R
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import okhttp3.HttpUrl
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeChatBridgeTest {

    @Before
    fun installWeChat() = WeChat.install()

    @Test
    fun payWechatPaysTheOrderThroughWeChatAndTellsFlutterTheOutcome() {
        login()
        FlutterEngineCallback.methodChannel.callFromDart("order_payWechat", mapOf("orderCode" to "EV202404010001"))
        // The pay request sent to WeChat is rebuilt from its bundle so its fields can be read.
        val req = PayReq().apply { fromBundle(WeChat.request()) }
        assertEquals(listOf("wx0000000000000000", "1900000109", "Sign=WXPay"), listOf(req.appId, req.partnerId, req.packageValue))
        // Only the shape of prepayId and sign is checked: the prefix "wx" and a length of 32
        // characters.
        assertTrue(req.prepayId.startsWith("wx") && req.sign.length == 32)
        // An errCode of 0 is a successful payment, delivered the way the WeChat app would deliver
        // it to WXPayEntryActivity.
        WeChat.answer(PayResp().apply { errCode = 0 }, "WXPayEntryActivity")
        assertEquals("event_channel_wx_pay_success", events().last())

        // The Backend refuses this second order with errorCode "40001" and the message "订单已支付".
        // Both reach Flutter in an event_channel_order_pay_error event rather than as a method
        // result.
        FlutterEngineCallback.methodChannel.callFromDart("order_payWechat", mapOf("orderCode" to "EV202404010002"))
        // This outcome arrives asynchronously, so the main looper is run until the event shows up.
        idleUntil { events().last() == "event_channel_order_pay_error" }
        val error = FlutterBoost.instance().sentEvents.last().value
        assertEquals(listOf("40001", "订单已支付"), listOf(error["errorCode"], error["errorMsg"]))
    }

    @Test
    fun miniAppShareSendsACardWithTheLoadedPictureToAChat() {
        GlobalHttpHostUrl.host = Backend.start()
        // sharePic points at the Backend, so the card's thumbnail has to be fetched over HTTP
        // before the request is sent.
        FlutterEngineCallback.methodChannel.callFromDart("share_wxMiniApp", mapOf(
            "userName" to "gh_shop", "path" to "pages/goods?id=7", "sharePic" to Backend.url + "img/g7.png", "shareTitle" to "好物"
        ))
        val card = SendMessageToWX.Req(WeChat.request())
        val mini = card.message.mediaObject as WXMiniProgramObject
        // The card goes to a chat (WXSceneSession). userName gains the suffix "@app", and ".html"
        // is inserted before the query, so "pages/goods?id=7" becomes "pages/goods.html?id=7".
        assertEquals(listOf(SendMessageToWX.Req.WXSceneSession, "好物", "gh_shop@app", "pages/goods.html?id=7"),
            listOf(card.scene, card.message.title, mini.userName, mini.path))
        // A non-empty thumbData shows the loaded picture was put into the card.
        assertTrue(card.message.thumbData.isNotEmpty())
    }

    /** WeChat's API host answered by the backend stand-in. */
    private val weChatApi = Interceptor { chain ->
        val url = chain.request().url()
        // Backend.url is parsed on every request, so after the Backend restarts, redirected calls
        // follow its new port.
        val backend = HttpUrl.parse(Backend.url)!!
        // Only requests for api.weixin.qq.com are rewritten: they switch to http and the Backend's
        // host and port, keeping path and query. All other requests pass through unchanged.
        chain.proceed(if (url.host() != "api.weixin.qq.com") chain.request()
            else chain.request().newBuilder().url(url.newBuilder().scheme("http").host(backend.host()).port(backend.port()).build()).build())
    }

    /** Dart asks to bind WeChat and the WeChat app answers the authorisation with [resp]. */
    private fun bindThroughWeChat(resp: SendAuth.Resp) = withInterceptor(weChatApi) {
        // isBind false starts a bind. The pending result object is handed back through also, after
        // the WeChat exchange below has been played out.
        FlutterEngineCallback.methodChannel.callFromDart("user_bindWechat", mapOf("isBind" to false)).also {
            // The authorisation request sent to WeChat asks for the snsapi_userinfo scope.
            assertEquals("snsapi_userinfo", SendAuth.Req(WeChat.request()).scope)
            WeChat.answer(resp, "WXEntryActivity")
            // Waits until the result has been answered, whether with a value or an error.
            idleUntil { it.kind != null }
        }
    }

    @Test
    fun bindWechatAuthorisesAndBindsThenUnbindsOnTheNextCall() {
        login("13800000002", "bob12345")
        val bound = bindThroughWeChat(SendAuth.Resp().apply { code = "oWxBob" })
        // The bind answers true, and the signed-in user now reports WeChat as bound.
        assertEquals(true to true, bound.value to GlobalUser.userInfo!!.isWechatBound())

        // The same method called again on a bound account unbinds it, and it also answers true.
        assertEquals(true, dart("user_bindWechat").value)
        assertFalse(GlobalUser.userInfo!!.isWechatBound())
    }

    @Test
    fun bindWechatAnswersFlutterWhenWeChatIsCancelledOrTheSessionHasLapsed() {
        login("13800000002", "bob12345")
        val cancelled = bindThroughWeChat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // A cancelled authorisation reaches Flutter as an error with the code "cancel".
        assertEquals("error" to "cancel", cancelled.kind to cancelled.errorCode)

        // A restarted backend no longer knows Bob's token: the bind is refused, then the unbind of a signed-out user
        Backend.stop()
        // The restarted Backend may listen on a new port, so the host is set again.
        GlobalHttpHostUrl.host = Backend.start()
        val refused = bindThroughWeChat(SendAuth.Resp().apply { code = "oWxBob" })
        // Against the restarted Backend, Bob's token is refused with error code "30008", both for
        // the bind and for the unbind that follows.
        assertEquals("error" to "30008", refused.kind to refused.errorCode)
        assertEquals("error" to "30008", dart("user_bindWechat").let { it.kind to it.errorCode })
    }

    @Test
    fun jumpMiniMineOpensTheMiniProgramOnceConfirmed() {
        host()
        FlutterEngineCallback.methodChannel.callFromDart("user_jump_mini_mine", mapOf("path" to "pages/mine"))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_mini_program))
        // The recorded query is also the failure message, so a mismatch shows what was actually
        // sent. The prefix pins the app id, mini-program id, path and the 0 that follows them.
        assertTrue(WeChat.queries.last(), WeChat.queries.last().startsWith("launchWXMiniprogram[${WXSocialManager.APP_ID}, YOUR_WX_MINI_PROGRAM_ID, pages/mine, 0"))
    }
}
