/*
 * Exercises the user calls that Dart makes over FlutterEngineCallback.methodChannel, with
 * GlobalHttpHostUrl.host pointed at a locally started Backend. Each test drives a call through
 * callFromDart or the dart helper. It then checks the answer, the global user state in GlobalUser
 * and GlobalCache, the event names returned by events(), and the activity started from the host.
 * The splash test works the other way round: it installs a dartHandler that holds on to the native
 * "sync_app_config" request, so the test chooses when Flutter replies. AppConstant.SHOP_ID and the
 * dartHandler are process-wide, so that test restores both in a finally block.
 */
package com.evdavo.app.component.flutter

import com.alibaba.fastjson.JSON
import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.utils.SPUtils
import com.evdavo.app.config.AppConstant
import com.evdavo.app.config.GlobalCache
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.module.address.idleUntil
import com.evdavo.app.module.home.MainActivity
import com.evdavo.app.module.login.ui.LoginMainActivity
import com.evdavo.app.module.splash.SplashActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class UserBridgeTest {

    @Test
    fun userInfoAnswersTheSignedInUserAndUpdateInfoFetchesItAgain() {
        GlobalHttpHostUrl.host = Backend.start()
        // Before anyone signs in, user_info answers an empty string, not a JSON object.
        assertEquals("", dart("user_info").value)
        login()
        assertEquals("13800000001", JSON.parseObject(dart("user_info").value as String).getString("phone"))
        // The cached user is cleared first, so a phone number in the user_updateInfo answer shows
        // that call obtains the user again rather than reading the cache.
        GlobalCache.saveUser(null)
        assertEquals("13800000001", JSON.parseObject(dart("user_updateInfo").value as String).getString("phone"))
    }

    @Test
    fun loginAndLogoutAreToldToFlutterAndUserLoginOpensTheLoginScreen() {
        val host = login()
        // Signing in sends two events, in this order: the user info change, then the login status.
        assertEquals(listOf("event_channel_user_info_change", "event_channel_login_status"), events())
        FlutterEngineCallback.methodChannel.callFromDart("user_login", null)
        // login() returns the host activity, and user_login starts the login screen from it.
        assertEquals(LoginMainActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        FlutterEngineCallback.methodChannel.callFromDart("user_logout", null)
        assertFalse(GlobalUser.isLogin)
        assertNull(GlobalUser.userInfo)
        // Only the newest event is checked, because the two login events are still ahead of it in
        // the list.
        assertEquals("event_channel_logout_status", events().last())
    }

    @Test
    fun splashSyncsTheAppConfigWithFlutterBeforeOpeningMain() {
        GlobalHttpHostUrl.host = Backend.start()
        // The privacy agreement is marked as accepted before the splash screen starts.
        SPUtils.put(SplashActivity.SP_KEY_AGREE_PRIVACY, true)
        var answer: MethodChannel.Result? = null
        // The handler keeps the Result of sync_app_config without answering it, so the splash
        // stays blocked until the test replies below.
        FlutterEngineCallback.methodChannel.dartHandler = MethodChannel.MethodCallHandler { call, result ->
            if (call.method == "sync_app_config") answer = result
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { answer != null }
        // While the request is unanswered, the splash has not opened any activity.
        assertNull(shadowOf(splash).nextStartedActivity)

        // This URL differs in text from the host set by Backend.start(), so the host assertion
        // below can only pass if the value came from Flutter's answer.
        val server = Backend.url.replace("127.0.0.1", "localhost")
        val shop = AppConstant.SHOP_ID
        try {
            answer!!.success(mapOf("shopId" to 5, "serverUrl" to server))
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
            // The Int 5 in Flutter's map ends up in SHOP_ID as the Long 5L, and serverUrl replaces
            // the HTTP host.
            assertEquals(5L to server, AppConstant.SHOP_ID to GlobalHttpHostUrl.host)
        } finally {
            // The shop id and the Dart side outlive the test
            AppConstant.SHOP_ID = shop
            FlutterEngineCallback.methodChannel.dartHandler = null
        }
    }
}
