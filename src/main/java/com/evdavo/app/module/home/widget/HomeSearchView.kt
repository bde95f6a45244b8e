/*
 * Shows a search banner image whose size and colours come from a component's home search settings.
 * setData binds the inflated layout, then, only when getHomeSearch returns a value, loads its
 * searchImage and applies background colour, height and image padding from displayBean.
 * setBackground separately switches the cover view between transparent and white.
 */
package com.evdavo.app.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.android.ext.app.ext.loadUrl
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.ContextExt
import com.evdavo.app.R
import com.evdavo.app.databinding.ViewHomeListSearchBannerBinding
import com.evdavo.app.model.bean.ComponentInfoBean
import com.evdavo.app.module.recommend.helper.UIParseManager

class HomeSearchView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_home_list_search_banner, this)
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_home_list_search_banner, this)
    }

    fun setData(component: ComponentInfoBean) {
        visibility = View.VISIBLE
        // Expects the layout root inflated by the constructor to be the first child.
        val bind = ViewHomeListSearchBannerBinding.bind(getChildAt(0))
        // With no home search data the view is only made visible and keeps its previous look.
        component.getHomeSearch()?.apply {
            bind.ivBanner.loadUrl(this.ext?.searchImage ?: "", 0)
            setBackgroundColor(UIParseManager.getColor(displayBean?.outerBackgroundColor ?: ""))
            // Height is half of containerHeight in dp, so 200 gives 100 dp, while the width always
            // fills the parent.
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(
                    ContextUtils.getContext(),
                    (displayBean?.containerHeight ?: 0) / 2f
                ),
            )

            val left = displayBean?.outerLeftRightSpace ?: 0
            val top = displayBean?.outerTopBottomSpace ?: 0
            // Left and right both use half of outerLeftRightSpace, and top and bottom both use
            // half of outerTopBottomSpace, so 24 gives 12 dp on that pair of sides.
            bind.ivBanner.setPadding(
                DisplayUtils.dip2px(ContextUtils.getContext(), left / 2f),
                DisplayUtils.dip2px(ContextUtils.getContext(), top / 2f),
                DisplayUtils.dip2px(ContextUtils.getContext(), left / 2f),
                DisplayUtils.dip2px(ContextUtils.getContext(), top / 2f)
            )
        }
    }

    fun setBackground(isTrans: Boolean) {
        if (isTrans) {
            findViewById<View>(R.id.iv_cover)
                .setBackgroundColor(ContextExt.getAppColor(context, colorId = R.color.transparent))
        } else {
            findViewById<View>(R.id.iv_cover)
                .setBackgroundColor(ContextExt.getAppColor(context, colorId = R.color.color_white))
        }
    }
}
