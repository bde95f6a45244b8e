/*
 * Helpers on the recommend fragment's binding that read the search component's outer spacing and
 * measure the sticky header height. The scroll listener uses that height to decide when the tab
 * indicator docks.
 */
package com.evdavo.app.module.home.ext

import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.DisplayUtils
import com.evdavo.app.databinding.FragmentHomeRecommendBinding
import com.evdavo.app.model.bean.component.HomeSearchComponentInfoBean

fun FragmentHomeRecommendBinding.setSearch(bean: HomeSearchComponentInfoBean) {
    val leftRight = bean.displayBean?.outerLeftRightSpace ?: 0
    val topBottom = bean.displayBean?.outerTopBottomSpace ?: 0
    // Each spacing is split evenly across both sides. An outerLeftRightSpace of 24 gives 12 dp on
    // the left and 12 dp on the right, and missing display data gives zero padding.
    this.recommendStick.llSearchContent.setPadding(
        DisplayUtils.dip2px(ContextUtils.getContext(), leftRight / 2.0f),
        DisplayUtils.dip2px(ContextUtils.getContext(), topBottom / 2.0f),
        DisplayUtils.dip2px(ContextUtils.getContext(), leftRight / 2.0f),
        DisplayUtils.dip2px(ContextUtils.getContext(), topBottom / 2.0f)
    )
}

fun FragmentHomeRecommendBinding.getStickHeader(): Int {
    // measuredHeight is 0 until the row has been measured, so early calls return only the status
    // bar height.
    val searchRowHeight = this.recommendStick.rlSearchContent.measuredHeight
    val statusBarHeight = DisplayUtils.getStatusBarHeight(ContextUtils.getContext())
    return searchRowHeight + statusBarHeight
}
