/*
 * Binds an icon-title component. It loads the picture, and only when display settings exist does
 * it size the item, style and position the title, and apply the outer padding.
 */
package com.evdavo.app.module.recommend.adapter

import android.util.TypedValue
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.ext.loadUrl
import com.android.ext.app.utils.DisplayUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.databinding.ListItemRecommedTitleIconBinding
import com.evdavo.app.model.bean.ComponentInfoBean
import com.evdavo.app.module.recommend.adapter.basic.BaseTemplateListAdapter
import com.evdavo.app.module.recommend.helper.UIParseManager

/**
 * top ：1 居上  2 居中 3 居下
 */
class HomeIconTitleListAdapter(activity: FragmentActivity) : BaseTemplateListAdapter(activity) {


    override fun isTypeUse(item: ComponentInfoBean): Boolean {
        return item.isIconTitleStyle()
    }


    override fun convert(helper: BaseViewHolder, item: ComponentInfoBean) {
        val data = item.getIconTitleData()
        val binding = ListItemRecommedTitleIconBinding.bind(helper.itemView)

        binding.ivCover.loadUrl(data?.bean?.pic ?: "", 0)
        val title = data?.bean?.titleTextWord ?: ""

        val displayBean = data?.displayBean
        // When the display settings are missing, the title text, its style and position, the item
        // height and the padding are all left unchanged.
        displayBean?.let {
            val height = displayBean.containerHeight
            // The configured height is halved before dip conversion, so a containerHeight of 200
            // gives 100dp and a missing height gives 0.
            helper.itemView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(helper.itemView.context, (height ?: 0L) / 2f)
            )
            binding.tvTitle.text = title
            // The font size is truncated to an integer before halving, so 28 gives 14dip, 29 gives
            // 14.5dip, and a missing size gives 10dip.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (displayBean.fontSize?.toInt() ?: 20) / 2f)
            binding.tvTitle.setTextColor(UIParseManager.getColor(displayBean.fontColor ?: ""))

            // Missing positions default to 1 on both axes.
            val top = displayBean.textTopPosition ?: 1
            val left = displayBean.textLeftPosition ?: 1

            // The cast requires the title to sit directly in a RelativeLayout; any other parent
            // would throw ClassCastException here.
            alignTitle(top, left, (binding.tvTitle.layoutParams as RelativeLayout.LayoutParams))
            withItemPadding(
                helper,
                displayBean.outerLeftRightSpace ?: 0,
                displayBean.outerTopBottomSpace ?: 0
            )
        }

    }


    /**
     * The title's position rules from an earlier bind are removed, then this bind's are added. A
     * value outside 1 to 3 adds no rule for that axis.
     */
    private fun alignTitle(top: Int, left: Int, layoutParams: RelativeLayout.LayoutParams) {
        // The bound view is reused, so without this removal a top rule from an earlier bind could
        // remain alongside a new bottom rule.
        listOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_RIGHT).forEach {
            layoutParams.removeRule(it)
        }
        when (top) {
            1 -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            2 -> {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            3 -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
        // Horizontal mapping: 1 aligns to the parent's left, 2 centres horizontally, and 3 aligns
        // to the parent's right.
        when (left) {
            1 -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            2 -> {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            3 -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
    }
}
