/*
 * Builds the multi-item adapter for the recommend header list from the given per-type item
 * adapters and component list. It registers one layout for each of four component types: banner,
 * tangram, icon title and group goods.
 */
package com.evdavo.app.module.recommend.adapter

import com.android.ext.app.ui.kit.adapter.AppMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.evdavo.app.model.bean.ComponentInfoBean

class HomeHeaderListAdapterApp(
    headerAdapters: List<AppMultiItemQuickAdapter.IMultiItemItemAdapter<ComponentInfoBean>>,
    data: List<ComponentInfoBean>
) : AppMultiItemQuickAdapter<ComponentInfoBean, BaseViewHolder>(headerAdapters, data) {

    /**
     * Each addItemType call pairs a component type constant with the layout inflated for rows of
     * that type.
     */
    init {
        addItemType(ComponentInfoBean.BANNER_COMPONENT_TYPE, R.layout.list_item_recommend_header_banner)
        addItemType(ComponentInfoBean.LIST_TANGRAM, R.layout.list_item_recommend_tangram)
        addItemType(ComponentInfoBean.LIST_ICON_TITLE, R.layout.list_item_recommed_title_icon)
        addItemType(ComponentInfoBean.GROUP_GOODS, R.layout.list_item_group_goods)
    }
}
