/*
 * Checks that page_ calls from Flutter start the matching screens with their extras, and that
 * page_exitApp restarts from Splash in a cleared task, finishes the host and exits the process.
 */
package com.evdavo.app.component.flutter

import android.content.Intent
import com.android.ext.app.flutter.AppFlutterBoostActivity
import com.android.ext.app.flutter.FlutterEngineCallback
import com.evdavo.app.module.home.MainActivity
import com.evdavo.app.module.login.ui.ForgetPasswordActivity
import com.evdavo.app.module.recommend.ui.TemplateDetailActivity
import com.evdavo.app.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/** page_aboutApp, the protocol pages, page_webView and the address pickers are run by their screens' tests. */
@RunWith(RobolectricTestRunner::class)
class PageBridgeTest {

    @Test
    fun pageMethodsOpenTheirScreens() {
        val host = login()
        // Waits 510 ms of real time before each call, then takes the next intent the host started,
        // or null if it started none.
        fun open(method: String, args: Any? = null): Intent? {
            Thread.sleep(510)
            FlutterEngineCallback.methodChannel.callFromDart(method, args)
            return shadowOf(host).nextStartedActivity
        }
        fun Intent.screen() = component!!.className

        val forget = open("page_forgetPassword")!!
        // The phone extra is the one login used.
        assertEquals(ForgetPasswordActivity::class.java.name to "13800000001", forget.screen() to forget.getStringExtra("phone"))
        val goods = open("page_goods_detail", mapOf("spuId" to 7))!!
        // spuId 7 comes back as Long 7L inside the url_param map.
        assertEquals(listOf(AppFlutterBoostActivity::class.java.name, "/good/detail", mapOf("spuId" to 7L)),
            listOf(goods.screen(), goods.getStringExtra("url"), goods.getSerializableExtra("url_param")))
        val home = open("page_backHome")!!
        // posTab defaults to -1, so a missing extra fails the assert on 0.
        assertEquals(MainActivity::class.java.name to 0, home.screen() to home.getIntExtra("posTab", -1))
        val template = open("page_template", mapOf("templateId" to "2"))!!
        assertEquals(TemplateDetailActivity::class.java.name, template.screen())
        // page_live_player starts nothing from the host.
        assertNull(open("page_live_player"))
    }

    @Test
    fun exitAppRestartsFromTheLauncherAndEndsTheProcess() {
        val host = host()
        val exits = mutableListOf<Int>()
        // Records each exit status and throws instead, so System.exit cannot end the test JVM;
        // checkPermission allows every other check, including removing this manager below.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }
        })
        try {
            FlutterEngineCallback.methodChannel.callFromDart("page_exitApp", null)
        } finally {
            // Restored in finally so the manager does not outlive the test.
            System.setSecurityManager(null)
        }
        // The restart is started from the application, not the host.
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(listOf(0), exits)
        assertTrue(host.isFinishing)
    }
}
