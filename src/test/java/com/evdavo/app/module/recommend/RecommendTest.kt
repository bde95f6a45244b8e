/*
 * Drives the home recommend tab, the template detail screen and shop-specific home pages under
 * Robolectric, with HomeTestKit started in setUp and finished in tearDown. Each test opens a
 * screen and polls with waitUntil until adapter data has arrived. It then checks component types,
 * channel tabs and goods, and the activity or Flutter route that a click starts. components reads
 * the header list's data from any root view. page moves the channel pager and waits for that
 * channel's fragment to hold goods. withShop wraps the cases that need another shop's data.
 */
package com.evdavo.app.module.recommend

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.app.R
import com.evdavo.app.model.bean.ComponentInfoBean
import com.evdavo.app.module.home.HomeTestKit
import com.evdavo.app.module.home.HomeTestKit.waitUntil
import com.evdavo.app.module.home.widget.HomeIndicatorTabView
import com.evdavo.app.module.recommend.adapter.HomeHeaderListAdapterApp
import com.evdavo.app.module.recommend.fragment.HomeRecommendListFragment
import com.evdavo.app.module.recommend.ui.TemplateDetailActivity
import com.evdavo.app.module.recommend.view.TangramView
import com.evdavo.app.module.search.SearchHistoryActivity
import com.android.ext.app.biz.theme.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RecommendTest {

    @Before
    fun setUp() = HomeTestKit.start()

    @After
    fun tearDown() = HomeTestKit.finish()

    /**
     * Casts the recyclerView adapter to HomeHeaderListAdapterApp, so a screen whose recyclerView
     * holds another adapter throws ClassCastException here; the data is the ComponentInfoBean list
     * the screen renders.
     */
    private fun components(root: View) =
        (root.findViewById<RecyclerView>(R.id.recyclerView).adapter as HomeHeaderListAdapterApp).data

    private fun page(activity: FragmentActivity, index: Int): HomeRecommendListFragment {
        val pager = activity.findViewById<ViewPager2>(R.id.recommendViewPager)
        // Waits for all three channel pages, so the index assigned to currentItem below already
        // exists in the pager.
        waitUntil { pager.adapter?.itemCount == 3 }
        pager.currentItem = index
        // page is assigned inside the wait predicate once a match is found, so it is set whenever
        // waitUntil returns normally.
        lateinit var page: HomeRecommendListFragment
        waitUntil {
            // A fragment matches when its channel id is 501 plus the index, for example index 1
            // gives id 502, and its goods list is not empty, so the returned page has loaded.
            activity.supportFragmentManager.fragments.filterIsInstance<HomeRecommendListFragment>()
                .firstOrNull { it.channelInfoBean?.id == 501L + index && it.adapter.data.isNotEmpty() }?.also { page = it } != null
        }
        return page
    }

    /**
     * Checks the four header components in order, the visible search bar, the three channel tabs
     * and each channel's goods, then that tapping the search bar opens the search history screen.
     */
    @Test
    fun recommendPageShowsComponentsChannelTabsAndChannelGoods() {
        val (activity, root) = HomeTestKit.recommendTab()
        waitUntil { components(root).size == 4 }

        assertEquals(listOf(102, 104, 109, 108), components(root).map(ComponentInfoBean::componentType))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_search).visibility)
        val tabs = activity.findViewById<HomeIndicatorTabView>(R.id.indicatorRecommend)
        // Only the first text of each tab child is compared, in child order, so the tabs must be
        // laid out in channel order.
        waitUntil { (0 until tabs.childCount).map { HomeTestKit.texts(tabs.getChildAt(it)).firstOrNull() } == listOf("鲜选", "水果", "粮油") }
        assertEquals(6, page(activity, 0).adapter.data.size)

        // Clicking the second tab moves the pager to index 1, the same index page then selects by
        // channel id 502.
        tabs.getChildAt(1).performClick()
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.recommendViewPager).currentItem)
        assertEquals(listOf(2001L, 2002L, 2006L), page(activity, 1).adapter.data.map { it.spuId })
        HomeTestKit.pause()
        activity.findViewById<View>(R.id.ll_search).performClick()
        // nextStartedActivity takes the next intent queued on the activity's shadow, which here is
        // the one the search bar started.
        assertEquals(SearchHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * The TangramView in the header list holds two ImageView cubes; the first routes to the
     * Flutter goods detail page with spuId 2003, and the second starts TemplateDetailActivity with
     * template id "2".
     */
    @Test
    fun componentClicksOpenGoodsDetailOrTemplateByTargetType() {
        val (activity, root) = HomeTestKit.recommendTab()
        waitUntil { components(root).size == 4 }
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        lateinit var cubes: List<View>
        // The cube list is recomputed on every poll because the TangramView may not be bound yet;
        // a missing view gives an empty list and the wait goes on.
        waitUntil {
            val tangram = HomeTestKit.views(list).filterIsInstance<TangramView>().firstOrNull()
            cubes = tangram?.let { HomeTestKit.views(it).filterIsInstance<ImageView>() } ?: emptyList()
            cubes.size == 2
        }

        cubes[0].performClick()
        // flutterRoute yields the route and its parameter map; the map may be null, hence the safe
        // call below.
        val (route, params) = HomeTestKit.flutterRoute(activity)
        assertEquals("/good/detail", route)
        assertEquals(2003L, params?.get("spuId"))
        HomeTestKit.pause()
        cubes[1].performClick()
        val template = shadowOf(activity).nextStartedActivity
        assertEquals(TemplateDetailActivity::class.java.name, template.component?.className)
        // The template id travels as a String extra, not a number.
        assertEquals("2", template.getStringExtra(TemplateDetailActivity.INTENT_KEY_TEMPLATE_ID))
    }

    /**
     * Opening the detail screen for template 2 shows one component of type 102 and the template's
     * title, and page reuses the same channel pager lookup on this activity, expecting six goods
     * on the first page.
     */
    @Test
    fun templateDetailShowsTheTemplateOfItsId() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TemplateDetailActivity::class.java)
            .putExtra(TemplateDetailActivity.INTENT_KEY_TEMPLATE_ID, "2")
        val activity = HomeTestKit.open(TemplateDetailActivity::class.java, intent)
        waitUntil { components(activity.window.decorView).size == 1 }

        assertEquals(102, components(activity.window.decorView)[0].componentType)
        assertEquals("鲜果专场", activity.findViewById<CommonTitleBar>(R.id.common_title_bar).mainTitle.text)
        assertEquals(6, page(activity, 0).adapter.data.size)
    }

    /**
     * This shop has no goods channel, so only the type 104 component shows; the wait also needs
     * the loading view gone, which proves loading has finished rather than stalled.
     */
    @Test
    fun shopPageWithoutGoodsChannelShowsItsComponents() {
        HomeTestKit.withShop(1501057337262113L) {
            val (_, root) = HomeTestKit.recommendTab()
            val loading = root.findViewById<View>(R.id.common_refresh_stateView).findViewById<View>(R.id.loading_view)
            waitUntil { components(root).map(ComponentInfoBean::componentType) == listOf(104) && loading.visibility == View.GONE }
        }
    }

    /**
     * This shop's goods channel group has no channels, so the pager ends with zero items. Template
     * 4, opened after the withShop block, must give the same empty pager on the detail screen.
     */
    @Test
    fun goodsChannelGroupWithoutChannelsShowsNoTabs() {
        HomeTestKit.withShop(1501057337262114L) {
            val (activity, root) = HomeTestKit.recommendTab()
            val loading = root.findViewById<View>(R.id.common_refresh_stateView).findViewById<View>(R.id.loading_view)
            waitUntil { activity.findViewById<ViewPager2>(R.id.recommendViewPager).adapter?.itemCount == 0 && loading.visibility == View.GONE }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), TemplateDetailActivity::class.java)
            .putExtra(TemplateDetailActivity.INTENT_KEY_TEMPLATE_ID, "4")
        val detail = HomeTestKit.open(TemplateDetailActivity::class.java, intent)
        waitUntil { detail.findViewById<ViewPager2>(R.id.recommendViewPager).adapter?.itemCount == 0 }
    }

    /**
     * With no template id extra at all, the detail screen shows its empty-state text.
     */
    @Test
    fun templateDetailWithoutIdShowsEmptyState() {
        val activity = HomeTestKit.open(TemplateDetailActivity::class.java)
        waitUntil { HomeTestKit.isShown(activity, "内容为空") }
    }
}
