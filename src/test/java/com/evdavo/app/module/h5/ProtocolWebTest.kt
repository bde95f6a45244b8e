/*
 * Opens each of five protocol pages through its GlobalProtocol opener, starting from a plain host
 * activity. ProtocolWebActivity is built from the intent the opener started. For each page the
 * test checks the title bar text, the URL the WebView loaded, and how the progress bar responds to
 * the WebChromeClient's progress callbacks.
 */
package com.evdavo.app.module.h5

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.biz.theme.CommonTitleBar
import com.evdavo.app.R
import com.evdavo.app.config.GlobalProtocol
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolWebTest {

    /** Opened through GlobalProtocol, as the privacy texts and PageFlutterCallHandler (page_userPrivacy…) do. */
    @Test
    fun eachProtocolPageShowsItsTitleLoadsItsUrlAndTracksProgress() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each triple holds an opener, the title it must show and the URL it must load.
        val pages = listOf<Triple<(Activity) -> Unit, String, String>>(
            Triple(GlobalProtocol::openUserPrivacy, "晨光平台服务条款", GlobalProtocol.userAgreementURL),
            Triple(GlobalProtocol::openAppPrivacy, "个人信息保护政策", GlobalProtocol.privacyURL),
            Triple(GlobalProtocol::openUserInfoCollectList, "个人信息收集清单", "https://static.shop.example/mobile-app/protocal/new-protocol/app_user_received_list_protocol.html"),
            Triple(GlobalProtocol::openUserInfoShared, "个人信息第三方共享清单", "https://static.shop.example/mobile-app/protocal/new-protocol/app_user_share_third_list_protocol.html"),
            Triple(GlobalProtocol::openSysPermissionList, "系统权限说明", "https://static.shop.example/mobile-app/protocal/new-protocol/app_platform_permission_protocol.html")
        )
        for ((open, title, url) in pages) {
            open(host)
            // Reading nextStartedActivity takes that intent off the queue, so each round sees only
            // the intent its own opener started.
            val page = Robolectric.buildActivity(ProtocolWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            assertEquals(title, page.requireViewById<CommonTitleBar>(R.id.common_title_bar).mainTitle.text.toString())
            val web = page.requireViewById<WebView>(R.id.webview)
            assertEquals(url, shadowOf(web).lastLoadedUrl)

            val bar = page.requireViewById<ProgressBar>(R.id.pb)
            // At 40 the bar is visible and shows 40. At 100 it is hidden.
            shadowOf(web).webChromeClient.onProgressChanged(web, 40)
            assertEquals(40 to View.VISIBLE, bar.progress to bar.visibility)
            shadowOf(web).webChromeClient.onProgressChanged(web, 100)
            assertEquals(View.GONE, bar.visibility)
        }
    }
}
