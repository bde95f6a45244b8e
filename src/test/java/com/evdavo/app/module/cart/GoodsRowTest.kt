package com.evdavo.app.module.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ext.app.flutter.FlutterEngineCallback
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
import org.robolectric.annotation.Config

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
        assertEquals(View.GONE, cart.findViewById<TextView>(R.id.btn_num).visibility)
        cart.performClick()
        val event = FlutterBoost.instance().sentEvents.last()
        assertEquals("event_shopping_cart_add_good", event.key)
        assertEquals(mapOf<Any, Any>("spuId" to spuId, "skuNum" to 1), HashMap(event.value))

        FlutterEngineCallback.methodChannel.callFromDart("cart_addResult", mapOf<String, Any>("result" to 0, "spuId" to spuId, "goodsCartCount" to 3))
        waitUntil {
            val num = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.btn_num)
            num?.visibility == View.VISIBLE && num.text == "3"
        }
    }
}
