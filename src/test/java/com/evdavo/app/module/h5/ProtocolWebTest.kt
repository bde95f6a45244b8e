package com.evdavo.app.module.h5

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.biz.theme.CommonTitleBar
import com.evdavo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolWebTest {

    /** Opened through ProtocolWebActivity.start as GlobalProtocol does, until GlobalProtocol and the Flutter bridge are in the build. */
    @Test
    fun protocolPageShowsItsTitleLoadsItsUrlAndTracksProgress() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProtocolWebActivity.start(host, "https://static.shop.example/mobile-app/protocal/new-protocol/app_user_share_third_list_protocol.html", "个人信息第三方共享清单")
        val page = Robolectric.buildActivity(ProtocolWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("个人信息第三方共享清单", page.requireViewById<CommonTitleBar>(R.id.common_title_bar).mainTitle.text.toString())
        val web = page.requireViewById<WebView>(R.id.webview)
        assertEquals("https://static.shop.example/mobile-app/protocal/new-protocol/app_user_share_third_list_protocol.html", shadowOf(web).lastLoadedUrl)

        val bar = page.requireViewById<ProgressBar>(R.id.pb)
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(40 to View.VISIBLE, bar.progress to bar.visibility)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, bar.visibility)
    }
}
