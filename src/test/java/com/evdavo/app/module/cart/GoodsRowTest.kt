/*
 * Uses HomeTestKit to run the home screen on its recommend tab. start runs before each test and
 * finish after it. The test waits for a HomeRecommendListFragment with data and taps its first
 * goods row, which opens the Flutter "/good/detail" route with that row's spuId. It presses cart
 * buttons and checks the add events sent to Flutter, the per-row counts and the badge on the
 * second navigation tab. Finally it logs out from Dart, signs in another user and checks that no
 * row still shows a count.
 */
package com.evdavo.app.module.cart

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.ui.R as UiR
import com.evdavo.app.R
import com.evdavo.app.module.home.HomeTestKit
import com.evdavo.app.module.home.HomeTestKit.waitUntil
import com.evdavo.app.module.recommend.fragment.HomeRecommendListFragment
import com.idlefish.flutterboost.FlutterBoost
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class GoodsRowTest {

    @Before
    fun setUp() = HomeTestKit.start()

    @After
    fun tearDown() = HomeTestKit.finish()

    @Test
    fun goodsRowOpensDetailAndCartButtonAddsAndShowsTheCount() {
        val activity = HomeTestKit.recommendTab().first
        lateinit var page: HomeRecommendListFragment
        // Several recommend fragments can exist; the first one with loaded data is kept as page.
        waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<HomeRecommendListFragment>()
                .firstOrNull { it.adapter.data.isNotEmpty() }?.also { page = it } != null
        }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val spuId = page.adapter.data[0].spuId

        row.performClick()
        val (route, params) = HomeTestKit.flutterRoute(activity)
        assertEquals("/good/detail", route)
        assertEquals(spuId, params?.get("spuId"))

        val cart = row.findViewById<View>(R.id.btn_cart)
        // The count label stays hidden until an item has been added.
        assertEquals(View.GONE, cart.findViewById<TextView>(R.id.btn_num).visibility)
        cart.performClick()
        val event = FlutterBoost.instance().sentEvents.last()
        assertEquals("event_shopping_cart_add_good", event.key)
        // The event map is copied into a HashMap so the comparison is on contents only. The
        // payload is the row's spuId and a skuNum of 1.
        assertEquals(mapOf<Any, Any>("spuId" to spuId, "skuNum" to 1), HashMap(event.value))

        // The Dart cart counts each add and tells the rows and Main's red dot
        cart.performClick()
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_cart).performClick()
        // Returns null when the row is absent or its count label is hidden.
        fun count(position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.btn_num)?.takeIf { it.visibility == View.VISIBLE }?.text
        // Row 0 was added twice and row 1 once, so the rows show "2" and "1".
        waitUntil { count(0) == "2" && count(1) == "1" }
        val tabs = activity.findViewById<ViewGroup>(UiR.id.line_view_navigation_left_tab)
        val dot = tabs.getChildAt(1).findViewById<ViewGroup>(UiR.id.iv_item_navigation_bar_unread_msg)
        // The badge on the second tab shows the total, 2 + 1 = 3.
        waitUntil { dot.visibility == View.VISIBLE && (dot.getChildAt(0) as TextView).text == "3" }

        // Logging out empties the Dart cart: once Main's own cart query (2 s after it loads) is past,
        // Bob logs in on the phone and no row shows Alice's counts
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        FlutterEngineCallback.methodChannel.callFromDart("user_logout", null)
        HomeTestKit.login("13800000002", "bob12345")
        HomeTestKit.pause()
        // Tapping the navigation item labelled "推荐" brings the list back on screen for the new
        // user.
        HomeTestKit.views(activity.findViewById(R.id.navigation_Bar)).first { it.hasOnClickListeners() && HomeTestKit.texts(it).contains("推荐") }.performClick()
        waitUntil { list.isShown && list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(1) != null }
        // Both counts are null, meaning neither row shows a count after the change of user.
        assertEquals(listOf(null, null), listOf(count(0), count(1)))
    }
}
