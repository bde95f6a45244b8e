package com.evdavo.app.module.dev

import android.widget.Button
import android.widget.EditText
import com.android.ext.app.flutter.FlutterEngineCallback
import com.evdavo.app.R
import com.evdavo.app.module.address.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DevPageTest {

    @Test
    fun proxyIsSavedOnlyWithBothFieldsThenToggledAndCleared() {
        val page = Robolectric.buildActivity(DevActivity::class.java).setup().get()
        val ip = page.findViewById<EditText>(R.id.edit_ip)
        val port = page.findViewById<EditText>(R.id.edit_port)
        val proxy = page.findViewById<Button>(R.id.btn_proxy)

        tap(proxy)
        assertEquals("请输入IP", ShadowToast.getTextOfLatestToast())
        ip.setText(" 192.168.1.5 ")
        tap(proxy)
        assertEquals("请输入端口", ShadowToast.getTextOfLatestToast())
        assertEquals("开启代理", proxy.text.toString())

        port.setText("8888")
        tap(proxy)
        assertEquals("关闭代理", proxy.text.toString())
        // Flutter reads the proxy through http_debugProxyHost/Port while it is on.
        assertEquals("192.168.1.5", FlutterEngineCallback.methodChannel.callFromDart("http_debugProxyHost", null).value)
        assertEquals("8888", FlutterEngineCallback.methodChannel.callFromDart("http_debugProxyPort", null).value)

        tap(proxy)
        assertEquals("开启代理", proxy.text.toString())
        assertEquals(null, FlutterEngineCallback.methodChannel.callFromDart("http_debugProxyHost", null).kind)
        assertEquals("192.168.1.5", Robolectric.buildActivity(DevActivity::class.java).setup().get().findViewById<EditText>(R.id.edit_ip).text.toString())

        tap(page.findViewById(R.id.btn_clean_proxy))
        assertEquals("" to "", ip.text.toString() to port.text.toString())
        assertEquals("", AppDebugManager.getPoxyHost())
    }
}
