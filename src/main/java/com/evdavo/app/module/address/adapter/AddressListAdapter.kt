/*
 * Binds AddressInfo rows, with the detailed address on top and a province-city-district line below
 * it. The row whose adapter position equals selectPosition gets the highlight color and the
 * selected location icon. Every other row gets the plain color and icon.
 */
package com.evdavo.app.module.address.adapter

import android.widget.ImageView
import android.widget.TextView
import com.android.ext.app.third.map.gd.AddressInfo
import com.android.ext.app.utils.ext.ContextExt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R

class AddressListAdapter : BaseQuickAdapter<AddressInfo, BaseViewHolder>(R.layout.list_item_address_list) {
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until this
     * changes, and a new value only shows on rows bound after the change.
     */
    var selectPosition = 0
    override fun convert(helper: BaseViewHolder, item: AddressInfo) {
        val tvArea = helper.getView<TextView>(R.id.tv_area2)
        tvArea.text = item.address //显示详细地址

        if (selectPosition == helper.adapterPosition) {
            tvArea.setTextColor(ContextExt.getAppColor(helper.itemView.context, R.color.color_0EC17C))
        } else {
            tvArea.setTextColor(ContextExt.getAppColor(helper.itemView.context, R.color.color_333333))
        }
        val ivIcon = helper.getView<ImageView>(R.id.iv_top_icon)
        ivIcon.setImageDrawable(
            ContextExt.getAppDrawable(
                helper.itemView.context, if (selectPosition == helper.adapterPosition) {
                    R.drawable.ic_address_select_location
                } else {
                    R.drawable.ic_address_un_select_location
                }
            )
        )
        val tvSubAddress = helper.getView<TextView>(R.id.tv_area)
        tvSubAddress.text = getDetailAddress(item)
    }

    /**
     * Joins province, city and district with no separator and skips null or empty parts, so
     * "Guangdong", null, "Nanshan" gives "GuangdongNanshan".
     */
    private fun getDetailAddress(item: AddressInfo?): String {
        val addressBuilder = StringBuilder()
        addressBuilder.append(if (item?.province.isNullOrEmpty()) "" else item?.province)
        addressBuilder.append(if (item?.city.isNullOrEmpty()) "" else item?.city)
        addressBuilder.append(if (item?.district.isNullOrEmpty()) "" else item?.district)
        return addressBuilder.toString()
    }
}
