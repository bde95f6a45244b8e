package com.evdavo.app.module.h5

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.biz.theme.CommonTitleBar
import com.android.ext.app.flutter.FlutterEngineCallback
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

    @Test
    fun eachProtocolPageShowsItsTitleLoadsItsUrlAndTracksProgress() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = listOf(
            Triple("page_userPrivacy", "晨光平台服务条款", GlobalProtocol.userAgreementURL),
            Triple("page_userInfoCollectList", "个人信息收集清单", "https://static.shop.example/mobile-app/protocal/new-protocol/app_user_received_list_protocol.html"),
            Triple("page_userInfoShareList", "个人信息第三方共享清单", "https://static.shop.example/mobile-app/protocal/new-protocol/app_user_share_third_list_protocol.html"),
            Triple("page_sysPermissionUsed", "系统权限说明", "https://static.shop.example/mobile-app/protocal/new-protocol/app_platform_permission_protocol.html"),
            Triple("page_webView", "活动", "https://static.shop.example/act.html"),
            Triple("", "个人信息保护政策", GlobalProtocol.privacyURL)
        )
        for ((method, title, url) in pages) {
            when (method) {
                "" -> GlobalProtocol.openAppPrivacy(host)
                "page_webView" -> FlutterEngineCallback.methodChannel.callFromDart(method, mapOf("url" to url, "title" to title))
                else -> FlutterEngineCallback.methodChannel.callFromDart(method, null)
            }
            val page = Robolectric.buildActivity(ProtocolWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            assertEquals(title, page.findViewById<CommonTitleBar>(R.id.common_title_bar).mainTitle.text.toString())
            val web = page.findViewById<WebView>(R.id.webview)
            assertEquals(url, shadowOf(web).lastLoadedUrl)

            val bar = page.findViewById<ProgressBar>(R.id.pb)
            shadowOf(web).webChromeClient.onProgressChanged(web, 40)
            assertEquals(40 to View.VISIBLE, bar.progress to bar.visibility)
            shadowOf(web).webChromeClient.onProgressChanged(web, 100)
            assertEquals(View.GONE, bar.visibility)
        }
    }
}
