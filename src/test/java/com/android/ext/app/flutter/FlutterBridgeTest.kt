/*
 * Checks page routing and the Dart-to-native method channel under Robolectric. The first test
 * opens two routes through PageRouter. It asserts that a plain route lands in
 * AppFlutterBoostActivity and that a route with isTrans=true lands in
 * AppTransFlutterBoostActivity, which holds an AppFlutterBoostFragment. Each container shows the
 * route and its params as text. The second test gives FlutterEngineCallback a prefix-to-handler
 * map, starts it with an engine, and then calls its channel the way Dart would.
 */
package com.android.ext.app.flutter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlutterBridgeTest {

    class EchoHandler : IFlutterCallHandler() {
        override fun onCalled(method: String, params: Any?, result: MethodChannel.Result) {
            triggerCalled(method, params, result)
        }

        @ChannelMethod(method = "echo_text")
        fun echo(params: Any?, result: MethodChannel.Result) {
            result.success("echo $params")
        }
    }

    @Test
    fun pagesOpenInTheNormalAndTheTransparentContainer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PageRouter.openPageUI(activity, "/good/detail", mapOf("id" to 7))
        // nextStartedActivity removes the intent from the shadow's queue, so the read after the
        // second openPageUI sees only the transparent route's intent.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(AppFlutterBoostActivity::class.java.name, page.component!!.className)
        val shown = Robolectric.buildActivity(AppFlutterBoostActivity::class.java, page).setup().get()
        // The expected text is the route, a newline, then the params map's toString, for example
        // {id=7}.
        assertEquals("/good/detail\n{id=7}", (shown.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)

        PageRouter.openPageUI(activity, "/good/sku/dialog", mapOf("isTrans" to true))
        val trans = shadowOf(activity).nextStartedActivity
        assertEquals(AppTransFlutterBoostActivity::class.java.name, trans.component!!.className)
        val host = Robolectric.buildActivity(AppTransFlutterBoostActivity::class.java, trans).setup().get()
        // The transparent container places its page in a fragment at android.R.id.content, so the
        // text is read from the fragment's root view.
        val fragment = host.supportFragmentManager.findFragmentById(android.R.id.content) as AppFlutterBoostFragment
        assertEquals("/good/sku/dialog\n{isTrans=true}", (fragment.view as TextView).text)
    }

    @Test
    fun dartCallsReachTheHandlerOfTheirPrefixOrAnswerNotImplemented() {
        // The key is a prefix: "echo_text" starts with "echo_", while "cart_list_query" matches no
        // key.
        FlutterEngineCallback.map = mapOf("echo_" to EchoHandler())
        FlutterEngineCallback.onStart(FlutterEngine(org.robolectric.RuntimeEnvironment.getApplication()))
        val echoed = FlutterEngineCallback.methodChannel.callFromDart("echo_text", "hi")
        val unmatched = FlutterEngineCallback.methodChannel.callFromDart("cart_list_query", null)
        // echo formats "hi" as "echo hi" through result.success; the unmatched call is answered
        // with notImplemented.
        assertEquals(listOf("success", "echo hi", "notImplemented"), listOf(echoed.kind, echoed.value, unmatched.kind))
    }
}
