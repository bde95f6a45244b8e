/*
 * A string-list adapter over the item_list_select layout whose convert leaves each row as
 * inflated.
 */
package com.fq.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fq.live.R

class ListSelectAdapter :  BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_list_select) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
    }
}
