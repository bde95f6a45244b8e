/*
 * Base adapter for goods lists that redraws rows when cart counts change. The constructor
 * registers the adapter with the activity's lifecycle helper and adds two listeners to
 * ShoppingCartManager. A per-item change redraws only the rows whose spuId appears in the change
 * map, while a whole-list change redraws every row. onDestroy removes both listeners.
 */
package com.evdavo.app.module.cart

import androidx.fragment.app.FragmentActivity
import com.android.ext.app.basic.lifecycle.official.AppLifecycleBindHelper
import com.android.ext.app.basic.lifecycle.official.IWrapperLifecycleObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.model.bean.GoodInfoBean

abstract class BaseCartAdapter<T : GoodInfoBean, K : BaseViewHolder>(activity: FragmentActivity, layoutResId: Int) :
    BaseQuickAdapter<T, K>(layoutResId),IWrapperLifecycleObserver {

    /**
     * 购物车购物车数量变化通知
     */
    private val itemChangeListener = object : ShoppingCartManager.OnQueryGoodsListNumListener {
        // containsKey compares the boxed keys with equals. A row is refreshed only when the map
        // key has the same numeric type as spuId, so Long 5 and Int 5 do not match.
        override fun onResult(spuIds: Map<*, *>) {
            data.size.also { size ->
                if (size > 0) {
                    data.forEachIndexed { index, goodBean ->
                        if (spuIds.containsKey(goodBean.spuId)) {
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * 购物车数量变化通知
     */
    private val cartListChangeListener = object : ShoppingCartManager.OnQueryGoodsListNumListener {
        override fun onResult(spuIds: Map<*, *>) {
            // A list change replaces every cart count, so every row may show a new number.
            notifyDataSetChanged()
        }
    }

    /**
     * Registration happens in the constructor. The activity passed in must reach onDestroy so the
     * manager's listener lists stop holding this adapter.
     */
    init {
        AppLifecycleBindHelper.with(activity)
            .addLifecycleCallback(this)
            .build()
        ShoppingCartManager.addItemChangeListener(itemChangeListener)
        ShoppingCartManager.addListChangeListener(cartListChangeListener)
    }
    override fun onDestroy() {
        ShoppingCartManager.removeItemChangeListener(itemChangeListener)
        ShoppingCartManager.removeListChangeListener(cartListChangeListener)
    }

    /**
     * Only onDestroy does work; the other lifecycle callbacks are empty.
     */
    override fun onPause() {

    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}
