/*
 * Binds each item by running every registered delegate whose isTypeUse accepts it, so item types
 * are handled by pluggable delegates rather than one convert body.
 */
package com.android.ext.app.ui.kit.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class AppMultiItemQuickAdapter<T : MultiItemEntity, V : BaseViewHolder>(
    private val multiItemItemAdapters: List<IMultiItemItemAdapter<T>>,
    data: List<T>
) : BaseMultiItemQuickAdapter<T, V>(data) {

    override fun convert(helper: V, item: T) {
        // All matching delegates run, in list order; an item that no delegate accepts is left
        // unbound.
        multiItemItemAdapters.forEach { if (it.isTypeUse(item)) it.convert(helper, item) }
    }

    interface IMultiItemItemAdapter<T>{
        fun isTypeUse(item : T) : Boolean
        fun convert(helper: BaseViewHolder, item : T)
    }
}
