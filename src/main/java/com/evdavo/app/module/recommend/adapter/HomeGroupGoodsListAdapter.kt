/*
 * Renders a group-goods component inside its item view. It clears the container, applies the
 * middle-area padding and background from the display settings, then inflates a new list view
 * whose layout manager and child adapter are chosen by the group style string. Styles "2", "3" and
 * "6" go to the grid adapter. Every other style, including a missing one, goes to the down-list
 * adapter with a line layout and a card layout picked by style.
 */
package com.evdavo.app.module.recommend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.evdavo.app.databinding.ViewListItemGroupGoodsVBinding
import com.evdavo.app.model.bean.ComponentInfoBean
import com.evdavo.app.model.bean.component.GroupGoodsComponentInfoBean
import com.evdavo.app.module.recommend.adapter.basic.BaseTemplateListAdapter
import com.evdavo.app.module.recommend.adapter.group.GroupGoodsDownListAdapter
import com.evdavo.app.module.recommend.adapter.group.GroupGoodsGridListAdapter
import com.evdavo.app.module.recommend.helper.UIParseManager

class HomeGroupGoodsListAdapter(activity: FragmentActivity) : BaseTemplateListAdapter(activity) {
    private val TAG = "HomeGroupGoodsListAdapt"

    /**
     * This adapter handles only components that report themselves as group goods.
     */
    override fun isTypeUse(item: ComponentInfoBean): Boolean {
        return item.isGroupGoods()
    }

    override fun convert(helper: BaseViewHolder, item: ComponentInfoBean) {
        val dataBean: GroupGoodsComponentInfoBean? =
            item.data as? GroupGoodsComponentInfoBean
        val container = helper.itemView as ViewGroup
        // Item views are reused across binds, so the list view from the previous bind is removed
        // first; otherwise each bind would stack another list view into the container.
        container.removeAllViews()
        var goodsGroupStyle: String? = null
        if (dataBean != null) {
            // The style stays null when the component data is not group goods, which sends the
            // bind down the down-list branch.
            goodsGroupStyle = dataBean.ext?.goodsGroupStyle
            val middleStyle = dataBean.displayBean

            if (middleStyle != null) {
                withItemPadding(
                    helper,
                    middleStyle.middleLeftRightSpace, middleStyle.middleTopBottomSpace
                )
                // With no background colour given, the view keeps whatever background it already
                // had.
                if (middleStyle.middleBackgroundColor != null) {
                    helper.itemView.setBackgroundColor(
                        UIParseManager.getColor(
                            middleStyle.middleBackgroundColor ?: ""
                        )
                    )
                }
            }
        }

        if (("2" == goodsGroupStyle) or ("3" == goodsGroupStyle) or ("6" == goodsGroupStyle)) {
            // Styles "3" and "6" share the three-column item layout; style "2" uses the regular
            // goods item layout.
            val resId = if (("3" == goodsGroupStyle || "6" == goodsGroupStyle)) {
                R.layout.list_item_home_goods_type_3
            } else {
                R.layout.list_item_home_good
            }

            // For example, style "3" gives a 3-column grid and style "2" a 2-column grid; style
            // "6" ignores the span and uses a line layout instead.
            val span = if ("3" == goodsGroupStyle || "6" == goodsGroupStyle) {
                3
            } else {
                2
            }

            val binding = ViewListItemGroupGoodsVBinding.inflate(
                LayoutInflater.from(
                    activity
                )
            )
            container.addView(binding.root)
            if ("6" == goodsGroupStyle) {
                binding.recyclerView.setLayoutLine(0)
            } else {
                binding.recyclerView.setLayoutGrid(span)
            }
            // The style cannot be null here, because this branch is reached only when it equals
            // one of the three literals.
            val adapter = GroupGoodsGridListAdapter(
                activity,
                dataBean?.displayBean, goodsGroupStyle!!, resId
            )
            binding.recyclerView.adapter = adapter
            // The data bean is non-null here, because a non-null style can only come from a
            // non-null bean.
            adapter.addData(dataBean!!.goodsList)
        } else {
            val cardStyle: String? = dataBean?.ext?.goodsGroupStyle
            // Card layout by style: "1" gives type 1, "4" gives type 4, "8" gives type 8 max, and
            // any other or missing style falls back to type 4.
            var resId = if (cardStyle == "1") R.layout.view_list_item_group_goods_type_1 else R.layout.view_list_item_group_goods_type_4
            resId = if (dataBean?.ext?.goodsGroupStyle == "4") R.layout.view_list_item_group_goods_type_4 else resId
            resId = if (dataBean?.ext?.goodsGroupStyle == "8") R.layout.view_list_item_group_goods_type_8_max else resId
            val binding = ViewListItemGroupGoodsVBinding.inflate(LayoutInflater.from(activity))
            container.addView(binding.root)
            binding.recyclerView.setLayoutLine()
            val adapter = GroupGoodsDownListAdapter(
                activity,
                dataBean?.displayBean, resId
            )
            binding.recyclerView.adapter = adapter
            // Without group-goods data the down list is attached but left empty.
            if (dataBean != null) {
                adapter.addData(dataBean.goodsList)
            }
        }
    }
}
