/*
 * Tests AppUpgradeManager.checkUpdate against the Backend. The Backend's upgradeMode chooses
 * between no upgrade, an optional one and a forced one, and its downloadFails flag makes the
 * package download fail. check sets the mode, starts the check and then runs waitFor. waitFor
 * advances the main looper's clock together with real time, because FileDownloader both posts
 * delayed work and uses other threads. The download test also binds FileDownloader's service by
 * hand, retries a failed download, and compares the saved APK and the install intent's content URI
 * with the Backend's file. tearDown resets both Backend flags, which are shared across tests.
 */
package com.evdavo.app.component.upgrade

import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.utils.ContextUtils
import com.evdavo.app.R
import com.liulishuo.filedownloader.services.FileDownloadService
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertArrayEquals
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
        waitFor(done)
    }

    /** Runs the main looper until [done]; its clock moves with the wall clock (FileDownloader posts with a 10 ms delay). */
    private fun waitFor(done: () -> Boolean) {
        // Allows at most 20 s. The loop stops at the deadline without failing, so every caller
        // asserts its own outcome afterwards.
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round moves the looper clock 20 ms and sleeps 20 ms of real time, so delayed
            // posts and background threads both make progress.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Android's part: FileDownloader binds its download service, which the manifest must declare to be bound. */
    private fun serveDownloads(app: Application) {
        val intent = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        // If the manifest does not declare the service, checkNotNull fails with the intent in its
        // message.
        val declared = checkNotNull(app.packageManager.resolveService(intent, 0)) { "manifest lacks $intent" }.serviceInfo
        // The service must run in its own process, named after the package plus ":filedownloader",
        // for example "com.evdavo.app:filedownloader".
        assertEquals("${app.packageName}:filedownloader", declared.processName)
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get()
        // Robolectric does not start bound services on its own. Registering the binder from onBind
        // makes a bindService call for this component receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, declared.name), service.onBind(intent))
    }

    /** Taps 立即升级 until it takes (Extend.click drops taps within 300 ms of the last one). */
    private fun tapUpgrade(dialog: Dialog) = waitFor {
        // Clicks again on every round until one gets through. Success shows as the ll_operation
        // buttons being hidden.
        dialog.findViewById<View>(R.id.btn_enter)!!.performClick()
        dialog.findViewById<View>(R.id.ll_operation)!!.visibility == View.GONE
    }

    @After
    fun tearDown() {
        // Resets the flags so later tests start with no upgrade and working downloads.
        Backend.upgradeMode = Backend.UPGRADE_NONE
        Backend.downloadFails = false
    }

    @Test
    fun upgradeCheckTipsOrShowsADialogOnlyForcedOnesKeep() {
        ContextUtils.init(RuntimeEnvironment.getApplication())
        GlobalHttpHostUrl.host = Backend.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // With no upgrade available, the check only shows the toast "当前已是最新版本" and no dialog.
        check(activity, Backend.UPGRADE_NONE) { ShadowToast.getLatestToast() != null }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        check(activity, Backend.UPGRADE_OPTIONAL) { ShadowDialog.getLatestDialog() != null }
        val optional = ShadowDialog.getLatestDialog()
        // The optional dialog can be cancelled, and its close icon dismisses it.
        assertTrue(optional.isShowing && shadowOf(optional).isCancelable)
        optional.findViewById<View>(R.id.iv_closed)!!.performClick()
        assertFalse(optional.isShowing)

        // The closed optional dialog is still the latest dialog until a new one shows, so the wait
        // compares identity.
        check(activity, Backend.UPGRADE_FORCED) { ShadowDialog.getLatestDialog() !== optional }
        val forced = ShadowDialog.getLatestDialog()
        assertTrue(forced.isShowing)
        // A forced dialog cannot be cancelled and hides both the close icon and the cancel button.
        assertFalse(shadowOf(forced).isCancelable)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.iv_closed)!!.visibility)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.btn_cancel)!!.visibility)
    }

    @Test
    fun optionalUpgradeRetriesAFailedDownloadThenInstallsThePackage() {
        val app = RuntimeEnvironment.getApplication()
        ContextUtils.init(app)
        GlobalHttpHostUrl.host = Backend.start()
        serveDownloads(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        check(activity, Backend.UPGRADE_OPTIONAL) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The version label loses its leading "V". For example, "V1.2.3" gives "1.2.3", which is
        // then used in "evdavo_1.2.3.apk" and "download/app-1.2.3.apk".
        val version = dialog.findViewById<TextView>(R.id.tv_new_version)!!.text.removePrefix("V")
        val failed = dialog.findViewById<View>(R.id.ll_fail_layout)!!

        Backend.downloadFails = true
        tapUpgrade(dialog)
        // A failed download shows the failure layout and leaves the dialog open, so the same
        // button can retry.
        waitFor { failed.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, failed.visibility)
        assertTrue(dialog.isShowing)

        Backend.downloadFails = false
        tapUpgrade(dialog)
        // Once the download succeeds, the dialog closes on its own.
        waitFor { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        val apk = File(activity.cacheDir, "evdavo_$version.apk")
        // The file saved in cacheDir must match the Backend's package byte for byte.
        assertArrayEquals(URL("${Backend.url}download/app-$version.apk").readBytes(), apk.readBytes())
        // The install intent is an ACTION_VIEW for the APK MIME type on a content URI from the
        // app's FileProvider. Reading that URI back must give the saved file's bytes.
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        assertEquals("com.evdavo.app.socialshare.fileprovider", install.data!!.authority)
        assertArrayEquals(apk.readBytes(), app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }
}
