/*
 * Shows each string as an image URL loaded into a circular ImageView in the item_user_list row; a
 * null holder or item leaves the row unbound.
 */
package com.fq.live.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fq.live.R
import com.fq.live.utils.loadUrl

class ItemUserIconAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_list) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.let {
            item?.let {
                helper.getView<ImageView>(R.id.iv).loadUrl(it, isCircle = true)
            }
        }
    }
}
