/*
 * Builds a row of equally weighted channel tabs from a channel list and restyles them whenever one
 * is selected. initRecommend clears the row, inflates one tab item per channel, applies side
 * padding and then selects index 0. Each tab's click routes to initRecommendSelect with that tab's
 * own index. Selection first notifies the listener, then walks every child, giving the chosen one
 * the active fonts and colours from displayBean and all others the inactive ones. Sizes and
 * spacing from displayBean are halved before use.
 */
package com.evdavo.app.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isInvisible

import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.ContextExt
import com.android.ext.app.utils.ext.Extend.click
import com.evdavo.app.R
import com.evdavo.app.databinding.ListItemIndicatorTabBinding
import com.evdavo.app.model.bean.ChannelInfoBean
import com.evdavo.app.model.bean.component.GoodChannelComponentInfoBean
import com.evdavo.app.module.recommend.helper.UIParseManager

class HomeIndicatorTabView : LinearLayout {

    /**
     * Must be assigned before initRecommend to receive the initial onTabChange(0) call.
     */
    var listener: OnHomeIndicatorTabListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // This inflated layout is discarded once initRecommend receives a non-null list, because
        // that method removes all children first.
        LayoutInflater.from(context).inflate(R.layout.view_home_list_search_banner, this)
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_home_list_search_banner, this)
    }

    /**
     * 填充 tab 并默认选中第一个
     */
    fun initRecommend(list: List<ChannelInfoBean>?, data: GoodChannelComponentInfoBean) {
        // The view becomes visible even when list is null, and in that case the row is left
        // untouched.
        visibility = View.VISIBLE
        list?.apply {
            // Clearing first keeps every child a tab item, which initRecommendSelect relies on
            // when it binds each child.
            removeAllViews()
            for (index in indices) {
                val item = list[index]
                val tabBinding = ListItemIndicatorTabBinding.inflate(LayoutInflater.from(context))
                tabBinding.tvTitle.text = item.name
                tabBinding.tvTitle1.text = item.childName

                // INVISIBLE keeps the subtitle row's space; a missing displayBean compares null
                // with 0, so the row stays shown.
                tabBinding.rlChild.isInvisible = data.displayBean?.channelColumnSubTitleShow == 0

                tabBinding.root.click {
                    initRecommendSelect(index, data)
                }
                // WRAP_CONTENT width with weight 1 lets the tabs share the spare width equally.
                addView(tabBinding.root, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f))
            }

            // Half of outerLeftRightSpace in dp, so 30 gives 15 dp on each side; a missing value
            // gives no padding.
            val padding = DisplayUtils.dip2px(ContextUtils.getContext(), (data.displayBean?.outerLeftRightSpace ?: 0) / 2f)
            setPadding(padding,0,padding,0)

            // Runs even for an empty list, so the listener still receives position 0.
            initRecommendSelect(0, data)
        }
    }

    private fun initRecommendSelect(position: Int, data: GoodChannelComponentInfoBean) {
        // Also called on every tap, including a tap on the tab that is already selected.
        listener?.onTabChange(position)
        val displayBean = data.displayBean
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val bind = ListItemIndicatorTabBinding.bind(childView)
            if (position == index) {
                bind.tvTitle.setTextColor(UIParseManager.getColor(displayBean?.channelColumnTitleFontColorActive ?: ""))
                // Configured sizes are halved, so 28 becomes 14 sp; a missing size gives 0 sp.
                bind.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (displayBean?.channelColumnTitleFontSizeActive ?: 0) / 2f)
                bind.tvTitle1.setTextColor(UIParseManager.getColor(displayBean?.channelColumnSubTitleFontColorActive ?: ""))
                bind.tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, (displayBean?.channelColumnSubTitleFontSizeActive ?: 0)/ 2f)
                childView.findViewById<RelativeLayout>(R.id.rl_child).setBackgroundColor(ContextExt.getAppColor(context, colorId = R.color.color_0EC17C))
                // tv_title_1 is the same view as tvTitle1, so this white replaces the active
                // subtitle colour set just above.
                childView.findViewById<TextView>(R.id.tv_title_1).setTextColor(ContextExt.getAppColor(context, colorId = R.color.color_white))
            } else {
                bind.tvTitle.setTextColor(UIParseManager.getColor(displayBean?.channelColumnTitleFontColor ?: ""))
                bind.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (displayBean?.channelColumnTitleFontSize ?: 0) / 2f)
                bind.tvTitle1.setTextColor(UIParseManager.getColor(displayBean?.channelColumnSubTitleFontColor ?: ""))
                bind.tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, (displayBean?.channelColumnSubTitleFontSize ?: 0) / 2f)
                childView.findViewById<RelativeLayout>(R.id.rl_child).setBackgroundColor(ContextExt.getAppColor(context, colorId = R.color.transparent))

            }
        }
    }

    interface OnHomeIndicatorTabListener {
        fun onTabChange(pos: Int)
    }
}
