/*
 * Binds search-result AddressInfo rows: the detailed address in a fixed dark color, and below it
 * the province, city and district joined together. Unlike the address list adapter, it keeps no
 * selected row and every row looks the same.
 */
package com.evdavo.app.module.address.adapter

import android.widget.TextView
import com.android.ext.app.third.map.gd.AddressInfo
import com.android.ext.app.utils.ext.ContextExt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R

class SearchAddressListAdapter : BaseQuickAdapter<AddressInfo, BaseViewHolder>(R.layout.list_item_search_result) {
    override fun convert(helper: BaseViewHolder, item: AddressInfo) {
        val tvArea = helper.getView<TextView>(R.id.tv_area2)
        tvArea.text = item.address //显示详细地址
        tvArea.setTextColor(ContextExt.getAppColor(helper.itemView.context, R.color.color_333333))
        val tvSubAddress = helper.getView<TextView>(R.id.tv_area)
        tvSubAddress.text = getDetailAddress(item)
    }

    /**
     * Empty or null parts are dropped and nothing separates the rest, so a null item gives an
     * empty string.
     */
    private fun getDetailAddress(item: AddressInfo?): String {
        val addressBuilder = StringBuilder()
        addressBuilder.append(if (item?.province.isNullOrEmpty()) "" else item?.province)
        addressBuilder.append(if (item?.city.isNullOrEmpty()) "" else item?.city)
        addressBuilder.append(if (item?.district.isNullOrEmpty()) "" else item?.district)
        return addressBuilder.toString()
    }
}
