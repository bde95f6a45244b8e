/*
 * Shared sizing helpers for template list adapters that render ComponentInfoBean items through
 * AppMultiItemQuickAdapter. Both helpers take a configured size that may be null, use 0 for null,
 * halve it, convert the result from dp to pixels with DisplayUtils.dip2px and apply it to the
 * holder's item view.
 */
package com.evdavo.app.module.recommend.adapter.basic

import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.android.ext.app.ui.kit.adapter.AppMultiItemQuickAdapter
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.DisplayUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.model.bean.ComponentInfoBean

/**
 * 公共的adapter类
 * 公用方法
 */
abstract class BaseTemplateListAdapter(val activity: FragmentActivity) :
    AppMultiItemQuickAdapter.IMultiItemItemAdapter<ComponentInfoBean> {
    /***
     * 设置卡片内容展示的高度
     * @param helper BaseViewHolder
     * @param containerHeight Int?
     */
    fun withItemHeight(helper: BaseViewHolder, containerHeight: Int?) {
        // Replaces the item view's layout params with a new object, so any margins set earlier are
        // dropped; a configured 200 gives dip2px of 100 dp, and null gives a height of 0.
        helper.itemView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(helper.itemView.context, (containerHeight ?: 0).toFloat() / 2)
        )
    }


    /**
     * 设置items间的边距
     */
    fun withItemPadding(helper: BaseViewHolder, outerLeftRightSpace: Int?, outerTopBottomSpace: Int?) {
        // The horizontal value pads both left and right, and the vertical value pads top and
        // bottom; for example 24 and null give 12 dp sides and no vertical padding.
        helper.itemView.setPadding(
            DisplayUtils.dip2px(ContextUtils.getContext(), (outerLeftRightSpace ?: 0).toFloat() / 2),
            DisplayUtils.dip2px(ContextUtils.getContext(), (outerTopBottomSpace ?: 0).toFloat() / 2),
            DisplayUtils.dip2px(ContextUtils.getContext(), (outerLeftRightSpace ?: 0).toFloat() / 2),
            DisplayUtils.dip2px(ContextUtils.getContext(), (outerTopBottomSpace ?: 0).toFloat() / 2)
        )
    }
}
