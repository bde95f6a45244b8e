/*
 * Binds one GoodInfoBean onto individual product-card views, taking styling from an optional
 * GroupGoodsDisplayBean. Each method fills one view, and both group list adapters call them one
 * after another from convert, so a change here affects both layouts. Configured font sizes are
 * halved and applied in sp. Colors go through UIParseManager.getColor, which gets an empty string
 * when no style is set. Prices are divided by 100 for display.
 */
package com.evdavo.app.module.recommend.adapter.group

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.android.ext.app.ext.loadUrl
import com.android.ext.app.ui.kit.image.RoundedImageView
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.ext.getAppColor
import com.evdavo.app.R
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.model.bean.component.GroupGoodsDisplayBean
import com.evdavo.app.module.recommend.helper.UIParseManager

/**
 * Description:商品组装饰的具体组装方法
 */
object GroupGoodsDisplayLoadManager {
    fun loadImg(imageView: RoundedImageView, item: GoodInfoBean) {
        imageView.loadUrl(item.url, R.drawable.icon_default)
    }

    fun loadTitle(tvTitle: TextView, displayBean: GroupGoodsDisplayBean?, item: GoodInfoBean) {
        tvTitle.text = item.spuName
        tvTitle.setTextColor(UIParseManager.getColor(displayBean?.goodsGroupNameFontColor ?: ""))
        // With no display bean the title size defaults to 30, giving 15 sp; a configured 28 gives
        // 14 sp.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (displayBean?.goodsGroupNameFontSize ?: 30).div(2f))
    }

    fun loadDesc(tvDesc: TextView, displayBean: GroupGoodsDisplayBean?, item: GoodInfoBean) {
        tvDesc.text = item.sellingPoint
        tvDesc.setTextColor(UIParseManager.getColor(displayBean?.goodsGroupSubNameFontColor ?: ""))
        // The description size defaults to 22, giving 11 sp.
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, (displayBean?.goodsGroupSubNameFontSize ?: 22).toFloat() / 2)
    }

    /**
     * Sets only the price color; the view's text is not changed here.
     */
    fun loadPriceLeft(tvPrice: TextView, displayBean: GroupGoodsDisplayBean?, item: GoodInfoBean) {
        tvPrice.setTextColor(UIParseManager.getColor(displayBean?.goodsGroupPriceFontColor ?: ""))
    }

    fun loadPrice(tvPrice: TextView, displayBean: GroupGoodsDisplayBean?, item: GoodInfoBean) {
        // retailPrice is divided by 100f and shown with the float's plain string form, so 1999
        // shows as 19.99 and 2000 as 20.0.
        tvPrice.text = "${item.retailPrice / 100f}"
        tvPrice.setTextColor(UIParseManager.getColor(displayBean?.goodsGroupPriceFontColor ?: ""))
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, (displayBean?.goodsGroupPriceFontSize ?: 22).toFloat() / 2)
    }

    fun loadOriginalPrice(tvPrice: TextView, displayBean: GroupGoodsDisplayBean?, item: GoodInfoBean) {
        tvPrice.text = "${item.unitPrice / 100f}"
        tvPrice.setTextColor(ContextUtils.getContext().getAppColor(R.color.color_BFBFBF))
        // Assigning flags makes strike-through the only paint flag on this view.
        tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    fun loadPriceRight(tvPrice: TextView, displayBean: GroupGoodsDisplayBean?, item: GoodInfoBean) {
        tvPrice.setTextColor(ContextUtils.getContext().getAppColor(R.color.color_BFBFBF))
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    fun loadPriceSales(tvSales: TextView, displayBean: GroupGoodsDisplayBean?, item: GoodInfoBean) {
        // The label is hidden only when sales are exactly 0, but its text is set in every case.
        tvSales.visibility = if (item.salesVolume == 0) View.GONE else View.VISIBLE
        tvSales.text = "销量:${item.salesVolume}"
    }
}
