/*
 * Exercises search under Robolectric: the history screen that records keywords, the result
 * screen's sort tabs and paging, and the result screen's empty state. HomeTestKit starts and
 * finishes each test, and SearchResultHelper.clear empties the stored history before each one.
 * result opens SearchResultActivity with a keyword extra, goods reads the result adapter's goods,
 * and tags reads the history chips. answered pairs the page counter with the goods order to tell
 * when a reply has been shown.
 */
package com.evdavo.app.module.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evdavo.app.R
import com.evdavo.app.module.home.HomeTestKit
import com.evdavo.app.module.home.HomeTestKit.waitUntil
import com.evdavo.app.module.recommend.adapter.HomeGoodsListAdapter
import com.evdavo.app.module.search.helper.SearchResultHelper
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class SearchTest {

    @Before
    fun setUp() {
        HomeTestKit.start()
        // Runs after start so each test begins with no history; the first assertion expects the
        // history block to be hidden.
        SearchResultHelper.clear()
    }

    @After
    fun tearDown() = HomeTestKit.finish()

    /**
     * Uses the "keyword" extra, the same key the history screen puts on the intent it starts.
     */
    private fun result(keyword: String): SearchResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java).putExtra("keyword", keyword)
        return HomeTestKit.open(SearchResultActivity::class.java, intent)
    }

    /**
     * Casts the result list's adapter to HomeGoodsListAdapter and returns its goods in display
     * order.
     */
    private fun goods(activity: SearchResultActivity) =
        (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as HomeGoodsListAdapter).data

    /**
     * Reads the tv_title text of each child of the flow layout in child order, so the result
     * follows the on-screen order of the chips.
     */
    private fun tags(history: SearchHistoryActivity): List<String> {
        val flow = history.findViewById<ViewGroup>(R.id.flow)
        return (0 until flow.childCount).map { flow.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /**
     * The history button starts SearchResultActivity carrying the typed keyword, and putSearch
     * adds a second keyword. Reopening history lists the newer one first, and clear hides the
     * block and empties the store.
     */
    @Test
    fun searchFromHistoryScreenIsSavedNewestFirstAndCleared() {
        val history = HomeTestKit.open(SearchHistoryActivity::class.java)
        assertEquals(View.GONE, history.findViewById<View>(R.id.rl_history).visibility)
        history.findViewById<EditText>(R.id.tv_input).setText("苹果")
        history.findViewById<View>(R.id.btn_search).performClick()
        val started = shadowOf(history).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, started.component?.className)
        assertEquals("苹果", started.getStringExtra("keyword"))
        // The result screen is opened from the very intent the history screen started, so it gets
        // the extras the app set.
        HomeTestKit.open(SearchResultActivity::class.java, started)
        SearchResultHelper.putSearch("大米")

        val again = HomeTestKit.open(SearchHistoryActivity::class.java)
        assertEquals(listOf("大米", "苹果"), tags(again))
        HomeTestKit.pause()
        again.findViewById<View>(R.id.btn_clear).performClick()
        assertEquals(View.GONE, again.findViewById<View>(R.id.rl_history).visibility)
        assertTrue(SearchResultHelper.getSearch().isEmpty())
    }

    /** The first page of the last search has arrived (the server then names page 2 as the next). */
    private fun answered(activity: SearchResultActivity, spuIds: List<Long>) =
        activity.searchBean.normalSearchPage == 2 && goods(activity).map { it.spuId } == spuIds

    /**
     * Tab 3 toggles the price sort: the first click gives desc with order [2006, 2001], and the
     * second gives asc with [2001, 2006]. Tab 0 toggles the comprehensive sort. Setting row to 1
     * makes a page hold one item, so tab 1's first page has only 2006, and load more appends 2001.
     */
    @Test
    fun sortTabsToggleAndPagesLoadMore() {
        val activity = result("果")
        waitUntil { answered(activity, listOf(2001L, 2006L)) }
        val tabs = activity.findViewById<ViewGroup>(R.id.ll_tab)

        HomeTestKit.pause()
        // Tabs are found by child index in ll_tab; index 3 is the one whose clicks change
        // priceSort.
        tabs.getChildAt(3).performClick()
        waitUntil { answered(activity, listOf(2006L, 2001L)) }
        assertEquals("desc", activity.searchBean.priceSort)
        HomeTestKit.pause()
        tabs.getChildAt(3).performClick()
        waitUntil { answered(activity, listOf(2001L, 2006L)) }
        assertEquals("asc", activity.searchBean.priceSort)

        // Each pass clicks tab 0 once: the sort value is checked right after the click, before any
        // reply, then the wait expects that sort's order (desc gives [2001, 2006], asc gives
        // [2006, 2001]).
        for ((sort, order) in listOf("desc" to listOf(2001L, 2006L), "asc" to listOf(2006L, 2001L))) {
            HomeTestKit.pause()
            tabs.getChildAt(0).performClick()
            assertEquals(sort, activity.searchBean.comprehensiveSort)
            waitUntil { answered(activity, order) }
        }

        // Lowering row before the click makes the next request ask for one item per page.
        activity.searchBean.row = 1
        HomeTestKit.pause()
        tabs.getChildAt(1).performClick()
        waitUntil { answered(activity, listOf(2006L)) }
        // autoLoadMore returns true when it starts a load; the second page then adds 2001 after
        // 2006.
        assertTrue(activity.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoLoadMore())
        waitUntil { goods(activity).map { it.spuId } == listOf(2006L, 2001L) }
    }

    /**
     * A keyword with no matches shows the not-found text and leaves load more unable to start, so
     * autoLoadMore returns false.
     */
    @Test
    fun searchWithoutMatchesShowsEmptyState() {
        val activity = result("不存在的商品")
        waitUntil { HomeTestKit.isShown(activity, "抱歉~未找到相关商品") }
        assertFalse(activity.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoLoadMore())

        // A blank keyword searches nothing, as on the history screen, and the page stays as it was
        activity.findViewById<EditText>(R.id.tv_input).setText("  ")
        HomeTestKit.pause()
        activity.findViewById<View>(R.id.btn_search).performClick()
        HomeTestKit.pause()
        // searchText still holds the earlier keyword, which shows the blank input was never
        // applied.
        assertEquals("不存在的商品", activity.searchBean.searchText)
        assertTrue(HomeTestKit.isShown(activity, "抱歉~未找到相关商品"))
    }
}
