/*
 * Loads each string item as an image URL into the row's head view, with the default icon as the
 * placeholder.
 */
package com.evdavo.app.module.home.adapter

import com.android.ext.app.ext.loadUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.evdavo.app.databinding.ListItemHomeLiveListBinding

class HomeLiveUserAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_home_live_list) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val binding = ListItemHomeLiveListBinding.bind(helper.itemView);
        // The item string is the image URL itself, so the list holds only URLs.
        binding.ivHead.loadUrl(item, R.drawable.icon_default)
        helper.itemView.setOnClickListener {

        }
    }
}
