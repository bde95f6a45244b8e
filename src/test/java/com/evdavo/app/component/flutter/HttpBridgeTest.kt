/*
 * Tests the http_ calls Flutter makes on the method channel: the request header and password
 * sealing after login, the debug proxy stored by DevActivity, the update check under two Backend
 * modes, and file upload to the bucket. Tests that switch a Backend flag reset it in finally, so a
 * failure does not carry the mode into later tests.
 */
package com.evdavo.app.component.flutter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.utils.encrypt.MD5Utils
import com.evdavo.app.R
import com.evdavo.app.component.net.interceptor.HttpHeaderAESUtils
import com.evdavo.app.config.GlobalConfig
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.module.dev.DevActivity
import com.evdavo.app.module.address.idleUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HttpBridgeTest {

    @Test
    fun headerCarriesTheTokenSealedWithItsTimestampAndNonceAndPasswordsAreSealedForFlutter() {
        login()
        // The header arrives as one JSON string.
        val header = JSON.parseObject(dart("http_header").value as String)
        // The token's key is the MD5 of timestamp followed by nonce; a timestamp 100 with nonce ab
        // gives the MD5 of 100ab.
        val key = MD5Utils.MD5Encode(header.getString("timestamp") + header.getString("nonce"), "UTF-8")
        assertEquals(GlobalUser.userToken, HttpHeaderAESUtils.decryptParams(header.getString("token"), key))
        // ua is itself a JSON string inside the header.
        assertEquals("1.0.0", JSON.parseObject(header.getString("ua")).getString("version"))

        val sealed = dart("http_aesPassword", mapOf("password" to "abc12345")).value as String
        // Decrypting with the fixed key must give the plain password back.
        assertEquals("abc12345", HttpHeaderAESUtils.decryptParams(sealed, "AES_PASSWORD_KEY_PLACEHOLDER"))
    }

    @Test
    fun debugProxyAnswersWhatTheDevPageStoredAndNothingWhenOff() {
        val dev = Robolectric.buildActivity(DevActivity::class.java).setup().get()
        dev.findViewById<EditText>(R.id.edit_ip).setText("127.0.0.1")
        dev.findViewById<EditText>(R.id.edit_port).setText("8888")
        // A real-time pause before each button click, so the click is not dropped as a repeat.
        Thread.sleep(310)
        dev.findViewById<View>(R.id.btn_proxy).performClick()
        // With the proxy on, both calls answer the stored strings.
        assertEquals(listOf("127.0.0.1", "8888"), listOf(dart("http_debugProxyHost").value, dart("http_debugProxyPort").value))

        Thread.sleep(310)
        dev.findViewById<View>(R.id.btn_proxy).performClick()
        // Called directly rather than through dart, because dart waits for an answer and none
        // comes while the proxy is off.
        assertNull(FlutterEngineCallback.methodChannel.callFromDart("http_debugProxyHost", null).kind)
    }

    @Test
    fun checkUpdateSaysUpToDateOrOffersTheNewerVersion() {
        GlobalHttpHostUrl.host = Backend.start()
        host()
        FlutterEngineCallback.methodChannel.callFromDart("http_checkUpdate", null)
        // Under Backend's default mode the check only toasts that the version is current.
        idleUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }

        Backend.upgradeMode = Backend.UPGRADE_OPTIONAL
        try {
            FlutterEngineCallback.methodChannel.callFromDart("http_checkUpdate", null)
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals("V1.1.0", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_new_version).text.toString())
        } finally {
            Backend.upgradeMode = Backend.UPGRADE_NONE
        }
    }

    @Test
    fun uploadPutsEachFileIntoTheBucketAndAnswersTheUrlsOfThoseStored() {
        GlobalHttpHostUrl.host = Backend.start()
        GlobalConfig.getConfigInfo(null)
        idleUntil { GlobalConfig.ossData != null }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // One real path and one missing; the answer is a JSON object keyed by the paths that were
        // stored.
        val urls = JSON.parseObject(dart("http_uploadFile", mapOf("paths" to listOf(file.path, "/missing.jpg"))).value as String)
        assertEquals(setOf(file.path), urls.keys)
        // The returned URL serves the same three bytes that were written.
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(urls.getString(file.path)).readBytes())

        Backend.uploadsFail = true
        try {
            // With every upload failing, the answer is an empty object.
            assertEquals("{}", dart("http_uploadFile", mapOf("paths" to listOf(file.path))).value)
        } finally {
            Backend.uploadsFail = false
        }
    }
}
