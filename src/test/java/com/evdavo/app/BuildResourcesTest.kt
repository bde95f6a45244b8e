/*
 * Checks that resource constants in the libraries' R classes name the entries built into the app,
 * and that getBannerData parses banner JSON.
 */
package com.evdavo.app

import com.fq.live.bean.getBannerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildResourcesTest {

    @Test
    fun committedConstantsResolveToTheResourcesAaptMade() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("dialog_net_loading", res.getResourceEntryName(com.android.ext.app.biz.theme.R.layout.dialog_net_loading))
        assertEquals("view_live_player", res.getResourceEntryName(com.fq.live.R.layout.view_live_player))
        assertEquals("tv_item_navigation_bar_title", res.getResourceEntryName(com.android.ext.app.ui.R.id.tv_item_navigation_bar_title))
        // The library's drawable and the app's R must share one id.
        assertEquals(com.fq.live.R.drawable.icon_default, R.drawable.icon_default)
    }

    @Test
    fun bannerDataParsesAndFallsBackToAnEmptyList() {
        val banners = getBannerData("""[{"sort":2,"pic":"a.png","target":"/good/detail","targetType":1}]""")
        assertEquals(1, banners.size)
        assertEquals("a.png", banners[0].pic)
        // The JSON number 1 comes back as a Long.
        assertEquals(1L, banners[0].targetType)
        // Input that is not JSON gives an empty list rather than an exception.
        assertTrue(getBannerData("not json").isEmpty())
    }
}
