/*
 * Tests the cart calls that cross between Flutter and the app. Answers to cart_addResult are
 * checked by kind of result, through ShoppingCartManager's listener and counts, the latest toast
 * and the next activity the host starts. Main's red dot is checked against counts built up with
 * addGoods2Cart, and the add button against the one event it sends through FlutterBoost.
 */
package com.evdavo.app.component.flutter

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.ext.app.flutter.AppTransFlutterBoostActivity
import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.ui.R
import com.evdavo.app.module.address.idleUntil
import com.evdavo.app.module.cart.CartAddItemView
import com.evdavo.app.module.cart.ShoppingCartManager
import com.evdavo.app.module.home.MainActivity
import com.idlefish.flutterboost.FlutterBoost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CartBridgeTest {

    @Test
    fun addResultCountsTheGoodToastsTheErrorOrOpensTheSkuDialogAndCartHomeOpensMain() {
        val host = host()
        val changes = mutableListOf<Map<*, *>>()
        ShoppingCartManager.addItemChangeListener(object : ShoppingCartManager.OnQueryGoodsListNumListener {
            override fun onResult(num: Map<*, *>) {
                changes += num
            }
        })
        val channel = FlutterEngineCallback.methodChannel
        channel.callFromDart("cart_addResult", mapOf("result" to 0, "spuId" to 7, "goodsCartCount" to 3))
        // spuId 7 sent as an Int arrives as the Long key 7L, with its count 3.
        assertEquals(listOf(mapOf(7L to 3)), changes)
        assertEquals(3, ShoppingCartManager.getGoodNum(7L))
        assertEquals("已添加购物车", ShadowToast.getTextOfLatestToast())

        // Result 1 shows the errorMsg as the toast.
        channel.callFromDart("cart_addResult", mapOf("result" to 1, "errorMsg" to "库存不足", "goodsCartCount" to 3))
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast())

        channel.callFromDart("cart_addResult", mapOf("result" to 2, "goodInfo" to mapOf("spuId" to 7), "goodsCartCount" to 0))
        val sku = shadowOf(host).nextStartedActivity
        // Result 2 starts the Flutter page /good/sku/dialog.
        assertEquals(AppTransFlutterBoostActivity::class.java.name to "/good/sku/dialog", sku.component!!.className to sku.getStringExtra("url"))

        // The same real-time wait as in host, so this start is not dropped.
        Thread.sleep(510)
        channel.callFromDart("cart_home", null)
        val main = shadowOf(host).nextStartedActivity
        // posTab defaults to 0 here, so the assert on 1 fails when the extra is missing.
        assertEquals(MainActivity::class.java.name to 1, main.component!!.className to main.getIntExtra("posTab", 0))
    }

    @Test
    fun mainQueriesTheCartFromFlutterAndShowsItsCountOnTheRedDot() {
        login()
        // Good 7 is added twice and 9 once, so the counts are 2 and 1, 8 stays 0, and the dot
        // shows 3 in all.
        listOf(7L, 7L, 9L).forEach { ShoppingCartManager.addGoods2Cart(it) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idleFor moves the looper's clock forward by 2.1 s without waiting in real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100))
        val tabs = main.findViewById<ViewGroup>(R.id.line_view_navigation_left_tab)!!
        // Child 1 of the left tab group is the second tab.
        val dot = tabs.getChildAt(1).findViewById<ViewGroup>(R.id.iv_item_navigation_bar_unread_msg)!!
        idleUntil { dot.visibility == View.VISIBLE }
        assertEquals("3", (dot.getChildAt(0) as TextView).text.toString())
        assertEquals(listOf(2, 1, 0), listOf(7L, 9L, 8L).map { ShoppingCartManager.getGoodNum(it) })
    }

    @Test
    fun addToCartButtonSendsTheGoodToFlutter() {
        FlutterBoost.instance().sentEvents.clear()
        CartAddItemView(host()).apply { init(7) }.performClick()
        // single fails unless exactly one event was sent.
        val sent = FlutterBoost.instance().sentEvents.single()
        // The good id 7 goes out as Long 7L with a quantity of 1.
        assertEquals(listOf("event_shopping_cart_add_good", 7L, 1), listOf(sent.key, sent.value["spuId"], sent.value["skuNum"]))
    }
}
