/*
 * Binds province, city or district rows by title. Rows whose isHead is true also show the
 * uppercased indexStr letter and a divider line. Rows with isHead false or null hide both.
 */
package com.evdavo.app.module.address.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.evdavo.app.module.address.model.DBAddressInfo

class CityListAdapter : BaseQuickAdapter<DBAddressInfo, BaseViewHolder>(R.layout.list_item_city_list) {
    override fun convert(helper: BaseViewHolder, item: DBAddressInfo) {
        val tvTitle = helper.getView<TextView>(R.id.tv_city_title)
        tvTitle.visibility = if (item.isHead == true) View.VISIBLE else View.GONE
        tvTitle.text = item.indexStr?.uppercase()

        helper.getView<View>(R.id.view_driver_line).visibility = if (item.isHead == true) View.VISIBLE else View.GONE
        val tvCity = helper.getView<TextView>(R.id.tv_city)
        tvCity.text = item.title
    }
}
