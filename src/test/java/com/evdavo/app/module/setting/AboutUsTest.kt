/*
 * Checks the about screen under Robolectric: the version labels, the version check against Backend
 * in optional-upgrade mode, and the links to the protocol pages and the account-delete Flutter
 * route. about initialises ContextUtils and then builds the activity through a full setup. The
 * version test points GlobalHttpHostUrl at a started Backend and resets upgradeMode in finally, so
 * later tests see no upgrade offer even when an assertion fails.
 */
package com.evdavo.app.module.setting

import android.widget.TextView
import com.android.ext.app.flutter.AppTransFlutterBoostActivity
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.utils.ContextUtils
import com.evdavo.app.R
import com.evdavo.app.module.address.idleUntil
import com.evdavo.app.module.address.tap
import com.evdavo.app.module.h5.ProtocolWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class AboutUsTest {

    /** Started directly, as PageFlutterCallHandler starts it for page_aboutApp. */
    private fun about(): AboutUsActivity {
        // ContextUtils is set up before setup() runs the activity's create, start and resume.
        ContextUtils.init(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
    }

    @Test
    fun aboutShowsTheVersionAndOffersTheNewerOneFromTheBackend() {
        GlobalHttpHostUrl.host = Backend.start()
        Backend.upgradeMode = Backend.UPGRADE_OPTIONAL
        try {
            val page = about()
            assertEquals("V1.0.0", page.requireViewById<TextView>(R.id.tv_version).text.toString())
            assertEquals("V1.0.0", page.requireViewById<TextView>(R.id.tv_version2).text.toString())
            // The dialog appears only after the backend answers the check, so the test polls for
            // the latest dialog to be showing.
            tap(page.requireViewById(R.id.btn_version_check))
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // In optional mode the backend offers V1.1.0 against the app's V1.0.0.
            assertEquals("V1.1.0", ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tv_new_version).text.toString())
        } finally {
            Backend.upgradeMode = Backend.UPGRADE_NONE
        }
    }

    /**
     * Each link button must start ProtocolWebActivity with its own title extra, and
     * nextStartedActivity takes one intent per tap, so each loop pass sees only its own button's
     * launch. The delete entry then opens AppTransFlutterBoostActivity with the logout route in
     * its url extra.
     */
    @Test
    fun aboutLinksOpenTheirProtocolPagesAndTheAccountDeleteRoute() {
        val page = about()
        for ((button, title) in listOf(
            R.id.btn_sdk to "个人信息保护政策简版", R.id.btn_privacy to "个人信息保护政策", R.id.btn_qx to "个人信息第三方共享清单",
            R.id.btn_qingdan to "系统权限调用与使用清单", R.id.btn_gr to "个人信息收集及使用清单"
        )) {
            tap(page.requireViewById(button))
            val opened = shadowOf(page).nextStartedActivity
            assertEquals(ProtocolWebActivity::class.java.name, opened.component!!.className)
            assertEquals(title, opened.getStringExtra("title"))
        }
        tap(page.requireViewById(R.id.tv_user_delete))
        val route = shadowOf(page).nextStartedActivity
        assertEquals(AppTransFlutterBoostActivity::class.java.name, route.component!!.className)
        assertEquals("/home/mine/logout", route.getStringExtra("url"))
    }
}
