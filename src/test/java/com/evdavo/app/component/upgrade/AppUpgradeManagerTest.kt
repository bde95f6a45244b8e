package com.evdavo.app.component.upgrade

import android.os.Looper.getMainLooper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.utils.ContextUtils
import com.evdavo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class AppUpgradeManagerTest {

    private fun check(activity: FragmentActivity, mode: Int, done: () -> Boolean) {
        Backend.upgradeMode = mode
        AppUpgradeManager.checkUpdate(activity, true)
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() {
        Backend.upgradeMode = Backend.UPGRADE_NONE
    }

    @Test
    fun upgradeCheckTipsOrShowsADialogOnlyForcedOnesKeep() {
        ContextUtils.init(RuntimeEnvironment.getApplication())
        GlobalHttpHostUrl.host = Backend.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        check(activity, Backend.UPGRADE_NONE) { ShadowToast.getLatestToast() != null }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        check(activity, Backend.UPGRADE_OPTIONAL) { ShadowDialog.getLatestDialog() != null }
        val optional = ShadowDialog.getLatestDialog()
        assertTrue(optional.isShowing && shadowOf(optional).isCancelable)
        optional.findViewById<View>(R.id.iv_closed)!!.performClick()
        assertFalse(optional.isShowing)

        check(activity, Backend.UPGRADE_FORCED) { ShadowDialog.getLatestDialog() !== optional }
        val forced = ShadowDialog.getLatestDialog()
        assertTrue(forced.isShowing)
        assertFalse(shadowOf(forced).isCancelable)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.iv_closed)!!.visibility)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.btn_cancel)!!.visibility)
    }
}
