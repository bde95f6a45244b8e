/*
 * Drives two verification flows through their managers on a Robolectric activity. The one-tap
 * login test uses a dynamic proxy to record each UI-builder callback that JGSocialLoginManager
 * invokes, then records the listener's events and token. It asserts the exact order of all of
 * them. The captcha test steps JVerifySocialManager through four stages: no api1 data, api1 data
 * present, the dialog shown, and the error dialog shown. It records every listener call in order.
 */
package com.android.ext.app.third.lib.social

import android.os.Looper.getMainLooper
import androidx.fragment.app.FragmentActivity
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.android.ext.app.third.lib.social.geetest.JVerifySocialManager
import com.android.ext.app.third.lib.social.geetest.OnGVerifySocialListener
import com.android.ext.app.third.lib.social.jg.JGSocialLoginListener
import com.android.ext.app.third.lib.social.jg.JGSocialLoginManager
import com.android.ext.app.third.lib.social.jg.OnJGSocialUIBuildListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialVerifyTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun oneTapLoginBuildsThePageAndReportsTokenAndPageEvents() {
        // The expected token is "jverify:" followed by this property, so the login flow reads the
        // phone from it.
        System.setProperty("jverify.phone", "13800000000")
        val calls = mutableListOf<String>()
        // The proxy implements every method of OnJGSocialUIBuildListener with one handler. Each
        // entry is the method name plus whether the first argument is a JVerifyUIConfig.Builder,
        // which is why every expected name ends in "true".
        val ui = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnJGSocialUIBuildListener::class.java)) { _, method, args ->
            calls.add(method.name + (args[0] is JVerifyUIConfig.Builder))
        } as OnJGSocialUIBuildListener
        val listener = object : JGSocialLoginListener {
            override fun onSuccess(loginToken: String) {
                calls.add(loginToken)
            }

            override fun onError(code: Int) {
                calls.add("error $code")
            }

            override fun onEvent(code: Int, operator: String) {
                calls.add("event $code")
            }

            override fun onUnSupportLoginEnv() {
                calls.add("unsupported")
            }
        }
        JGSocialLoginManager.init(activity)
        JGSocialLoginManager.startLogin(activity, ui, listener)
        // The expected list ends with "event 1" after the token, so that event arrives from finish
        // or after the token is delivered.
        JGSocialLoginManager.finish()
        // The nine builder callbacks come first in this fixed order, then the events and the
        // token.
        assertEquals(listOf("onTitleBarBuild", "onPageStyle", "onLogoBuild", "onNumberBuild", "onSloganBuild",
            "onLoginBuild", "onPrivacyBuild", "onWebViewBuild", "onCustomBuild").map { it + true } +
            listOf("event 2", "event 6", "event 8", "jverify:13800000000", "event 1"), calls)
    }

    @Test
    fun captchaFlowHandsTheDialogResultOnAndEndsAsApi2Says() {
        val calls = mutableListOf<String?>()
        val listener = object : OnGVerifySocialListener {
            override fun onDialogResult(result: String?) {
                // The dialog result is JSON whose geetest_challenge the test expects to equal
                // api1's challenge, "ch1".
                calls.add(JSONObject(result!!).getString("geetest_challenge"))
            }

            override fun onSuccess(result: String?) {
                calls.add("success")
            }

            override fun onFail(errorMsg: String?) {
                calls.add(errorMsg)
            }

            override fun onDialogReady() {
                calls.add("ready")
            }
        }
        val manager = JVerifySocialManager(activity, JVerifySocialManager.UN_BIND_MODE, listener)
        // Without api1Json the flow stops at once and reports "api1 json has no challenge" through
        // onFail.
        manager.startCustomFlow()
        manager.api1Json = JSONObject().put("challenge", "ch1").put("gt", "gt1")
        manager.startCustomFlow()
        // Idling the looper runs the posted work that leads to onDialogReady.
        shadowOf(getMainLooper()).idle()
        // The result carries the challenge, and then onSuccess follows.
        manager.showDialog()
        manager.startCustomFlow()
        shadowOf(getMainLooper()).idle()
        // The error dialog still yields the challenge result, but the flow ends with onFail("api2
        // validation failed").
        manager.showErrorDialog()
        assertEquals(listOf("api1 json has no challenge", "ready", "ch1", "success", "ready", "ch1", "api2 validation failed"), calls)
    }
}
