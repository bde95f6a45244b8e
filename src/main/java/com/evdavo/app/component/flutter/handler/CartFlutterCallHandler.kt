/*
 * Handles cart calls from Flutter: the outcome of adding goods, a change to the cart list, and a
 * request to open the cart tab. Each handler is tagged with the @ChannelMethod name it serves, and
 * onCalled forwards every incoming call to triggerCalled. Results are passed on to
 * ShoppingCartManager as change events or shown as toasts; none of these handlers replies through
 * result.
 */
package com.evdavo.app.component.flutter.handler

import android.util.ArrayMap

import com.android.ext.app.flutter.ChannelMethod
import com.android.ext.app.flutter.IFlutterCallHandler
import com.android.ext.app.flutter.PageRouter
import com.android.ext.app.utils.ToastUtils
import com.evdavo.app.App
import com.evdavo.app.module.cart.ShoppingCartManager
import com.evdavo.app.module.home.MainActivity
import com.idlefish.flutterboost.FlutterBoost

import io.flutter.plugin.common.MethodChannel

/**
 Description
 购物车
 */
class CartFlutterCallHandler: IFlutterCallHandler() {

    override fun onCalled(method: String, params: Any?, result: MethodChannel.Result) {
        this.triggerCalled(method, params, result)
    }

    @ChannelMethod(method = "cart_addResult")
    fun addGoodsResult(params: Any?, result: MethodChannel.Result){
        // Params that are not a map are ignored.
        if(params is Map<*, *>){
            val resultFlag = params["result"]
            val errorMsg = params["errorMsg"]
            val spuId = params["spuId"]
            val goodInfo = params["goodInfo"]
            // The count is cast before the flag is checked, so it must be present as an Int on
            // every branch; a null or Long value throws here.
            val goodsCartCount = params["goodsCartCount"] as Int
            // resultFlag picks the outcome: 0 means the goods were added, 1 shows errorMsg as a
            // toast, and any other value, including a missing one, opens the SKU dialog.
            if(resultFlag == 0){
                // The map is keyed by spuId as a Long, so spuId 12 with a count of 3 gives {12L:
                // 3}, whether the id arrived as an Int or a Long.
                val map = ArrayMap<Long, Int>()
                // The change map holds this single item.
                map[(spuId as Number).toLong()] = goodsCartCount
                // 通知购物车商品数量变化
                ShoppingCartManager.triggerCartItemChange(map)
                ToastUtils.showShortToast("已添加购物车")
            } else if(resultFlag == 1){
                ToastUtils.showShortToast(errorMsg as String)
            } else {
                // goodInfo is passed unchanged to the SKU dialog route, together with isTrans set
                // to true.
                val routeParams = ArrayMap<String, Any?>()
                routeParams["goodInfo"] = goodInfo
                routeParams["isTrans"] = true
                PageRouter.openPageUI(App.taskManager.curActivity, "/good/sku/dialog", routeParams as Map<String, Any>)
            }
        }
    }

    @ChannelMethod(method = "cart_listChange")
    fun cartListChange(params: Any?, result: MethodChannel.Result){
        if(params is Map<*, *>){
            ShoppingCartManager.triggerCartListChange(params)
        }
    }

    @ChannelMethod(method = "cart_home")
    fun openCartHome(params: Any?, result: MethodChannel.Result){
        val activity = FlutterBoost.instance().currentActivity()
        // Passes index 1 to MainActivity.startAct, where page_backHome passes 0.
        MainActivity.startAct(activity, 1)
    }

}
