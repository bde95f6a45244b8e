/*
 * Mirrors per-product cart counts from Flutter and passes change notices on to listeners. Queries
 * go out over the Flutter method channel, and adding a product goes out as a FlutterBoost event.
 * Flutter reports back through the two trigger methods: one merges counts into spuNumMap, the
 * other replaces them, and each then calls its own listener list.
 */
package com.evdavo.app.module.cart

import android.util.ArrayMap
import android.util.Log
import com.android.ext.app.flutter.FlutterEngineCallback
import com.evdavo.app.config.GlobalUser
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.MethodChannel

object ShoppingCartManager {

    interface OnQueryGoodsNumListener {
        fun onResult(num: Int)
    }

    interface OnQueryGoodsListNumListener {
        fun onResult(num: Map<*, *>)
    }

    /**
     * Item listeners hear about partial changes, and list listeners hear about full replacements.
     */
    private val cartItemListeners = ArrayList<OnQueryGoodsListNumListener>()
    private val cartListeners = ArrayList<OnQueryGoodsListNumListener>()
    /**
     * Maps spuId to its count in the cart. A missing key reads as 0.
     */
    private val spuNumMap = HashMap<Long, Int>()

    fun queryCart() {
        // Sent only for a logged-in user. The result callback is null, so no reply is handled
        // here.
        if (GlobalUser.isLogin) {
            FlutterEngineCallback.methodChannel.invokeMethod("cart_list_query", ArrayMap<Any,Any>(), null)
        }
    }

    fun getGoodNum(spuId : Long): Int {
        return spuNumMap[spuId]?: 0
    }

    fun getGoodNum(listener: OnQueryGoodsNumListener) {
        // A reply that is not a Map, an error, or notImplemented never calls the listener. A Map
        // without "num" yields 0.
        FlutterEngineCallback.methodChannel.invokeMethod("cart_query_goods_list_num", ArrayMap<Any,Any>(),object : MethodChannel.Result {
            override fun success(result: Any?) {
                if (result is Map<*, *>) {
                    // The cast throws if "num" arrives as a non-Int number.
                    listener.onResult((result["num"] ?: 0) as Int)
                }
            }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            }
            override fun notImplemented() {
            }

        })
    }
    /**
     * 添加购物车
     */
    @Synchronized
    fun addGoods2Cart(spuId: Long) {
        // spuNumMap is not changed here, so getGoodNum changes only after a trigger call.
        val map = ArrayMap<Any,Any>()
        map.put("spuId", spuId)
        map.put("skuNum", 1)
        FlutterBoost.instance().sendEventToFlutter("event_shopping_cart_add_good", map)
    }

    /**
     * Flutter通知有商品数量变化
     */
    fun triggerCartItemChange(params: Map<*, *>) {
        // Merges the change: only the listed spuIds are updated. Values must be Int, or the cast
        // throws.
        for (key in params.keys) {
            // For example, {1:2} merged with {5:1} gives {1:2, 5:1}.
            spuNumMap[(key as Number).toLong()] = params[key] as Int
        }
        // Listeners receive the original params, whose keys keep Flutter's numeric type rather
        // than the Long used in spuNumMap.
        cartItemListeners.forEach {
            it.onResult(params)
        }
    }



    /**
     * Flutter通知有商品数量变化
     */
    fun triggerCartListChange(params: Map<*, *>) {
        // Clearing first makes any spuId missing from params read as 0. For example, {1:2, 3:1}
        // followed by a list change of {3:4} leaves getGoodNum(1) = 0 and getGoodNum(3) = 4.
        spuNumMap.clear()
        for (key in params.keys) {
            spuNumMap[(key as Number).toLong()] = params[key] as Int
        }
        cartListeners.forEach {
            it.onResult(params)
        }
    }

    /**
     * 添加回调
     */
    fun addItemChangeListener(onListener: OnQueryGoodsListNumListener) {
        Log.d("ShoppingCartManager", "addCallback")
        // The list allows duplicates, so adding the same listener twice means it is called twice.
        cartItemListeners.add(onListener)
    }

    /**
     * 添加回调
     */
    fun addListChangeListener(onListener: OnQueryGoodsListNumListener) {
        Log.d("ShoppingCartManager", "addCallback")
        cartListeners.add(onListener)
    }

    /**
     * 移除回调
     */
    fun removeItemChangeListener(onListener: OnQueryGoodsListNumListener) {
        Log.d("ShoppingCartManager", "removeCallback")
        // remove deletes only the first occurrence of the listener.
        cartItemListeners.remove(onListener)
    }

    /**
     * 移除回调
     */
    fun removeListChangeListener(onListener: OnQueryGoodsListNumListener) {
        Log.d("ShoppingCartManager", "removeCallback")
        cartListeners.remove(onListener)
    }

}
