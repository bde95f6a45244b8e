/*
 * Robolectric tests of small shared utilities: the preference store keeping each value type and
 * its defaults, a click wrapper dropping repeats inside a time window, URL encoding that accepts
 * null, and toasts.
 */
package com.android.ext.app.utils

import android.view.View
import com.android.ext.app.utils.ext.Extend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Before
    fun setUp() = ContextUtils.init(RuntimeEnvironment.getApplication())

    @Test
    fun spUtilsKeepsEachTypeCallersStore() {
        SPUtils.put("s", "token")
        SPUtils.put("b", true)
        SPUtils.put("i", 7)
        // 1234567890123 is above the Int range, so reading it back checks that the long is kept
        // whole.
        SPUtils.put("l", 1234567890123L)
        assertEquals("token", SPUtils["s", ""])
        assertEquals(true, SPUtils["b", false])
        assertEquals(7, SPUtils.get("i", 0))
        assertEquals(1234567890123L, SPUtils.get("l", 0L))
        assertEquals("none", SPUtils["missing", "none"])
    }

    @Test
    fun secondClickInsideTheWindowIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        Extend.click(view) { clicks++ }
        view.performClick()
        // The window is measured in real time, so the test sleeps rather than idling the looper;
        // 20 ms falls inside it.
        Thread.sleep(20)
        view.performClick()
        assertEquals(1, clicks)
        // The third click comes about 340 ms after the first, past the window.
        Thread.sleep(320)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun urlEncodingTakesNull() {
        assertNull(URLUtils.stringEncode(null))
        assertEquals("a+b%26c", URLUtils.stringEncode("a b&c"))
    }

    @Test
    fun showShortToastShowsTheText() {
        ToastUtils.showShortToast("hello")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }
}
