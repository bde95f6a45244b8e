/*
 * Binds each LiveGoodBean to one row of the item_good_list layout in a BaseQuickAdapter list. For
 * each row, convert sets the background by position and fills the index, title and subtitle texts.
 * It then rebuilds a single-line strip of CouponView labels and formats the price. Last, it
 * toggles the hot-sale badge, shop, sold-out and pinned views, loads the image and starts the
 * loading GIF.
 */
package com.fq.live.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fq.live.R
import com.fq.live.bean.LiveGoodBean
import com.fq.live.utils.loadUrl
import com.fq.live.view.CouponView
import com.fq.live.view.FlowLayout
import com.fq.live.view.GifImageView
import com.fq.live.view.MoneyText

class ItemShopCarList : BaseQuickAdapter<LiveGoodBean, BaseViewHolder>(R.layout.item_good_list) {
    override fun convert(helper: BaseViewHolder, item: LiveGoodBean) {
        // Only the row at adapter position 0 gets the rounded tinted background; every other row
        // is reset to transparent, so a recycled first-row view does not carry it over.
        if (helper.adapterPosition == 0){
            helper.getView<ConstraintLayout>(R.id.cl_root).setBackgroundResource(R.drawable.bg_rect_fff6f2_radius_12)
        }else{
            helper.getView<ConstraintLayout>(R.id.cl_root).setBackgroundColor(Color.TRANSPARENT)
        }
        // Set even when null, or a recycled row would keep the previous item's texts.
        helper.getView<TextView>(R.id.tv_index).text = item.serialNo?.toString() ?: ""
        helper.getView<TextView>(R.id.tv_title).text = item.spuName ?: ""
        helper.getView<TextView>(R.id.tv_sub_title).text = item.sellingPoint ?: ""
        val flow = helper.getView<FlowLayout>(R.id.flow_layout)
        flow.setSingleLine(true)
        // Clears labels left from the previously bound item before adding new ones; an item with
        // neither value leaves the strip empty.
        flow.removeAllViewsInLayout()
        // Labels are added in a fixed order: the integral-return text first, then the activity's
        // copyWriting.
        item.integralReturnDetail ?.let { s ->
            val coupon = CouponView(flow.context)
            coupon.setData(s)
            flow.addView(coupon)
        }

        item.activeData?.copyWriting?.let {
            val coupon = CouponView(flow.context)
            coupon.setData(it)
            flow.addView(coupon)
        }

      // retailPrice is divided by 100 as a float, so 1999 is shown as "19.99".
      helper.getView<MoneyText>(R.id.money_text).let { view->
          item.retailPrice?.let { view.setMoney("${it / 100f}") }
      }

        // A null or non-positive hotSales hides the whole badge; 0 hides it, while 12 shows "热卖 X
        // 12".
        if (item.hotSales != null && item.hotSales > 0) {
            helper.getView<TextView>(R.id.tv_hot_sell).text = "热卖 X ${item.hotSales}"
            helper.getView<View>(R.id.ll_hot_sell).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.ll_hot_sell).visibility = View.GONE
        }

        if (item.showStatus == null || item.showStatus != 1) {
            helper.getView<View>(R.id.ll_go_shop).visibility = View.VISIBLE
            helper.getView<View>(R.id.ll_shop_sell_out).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.ll_go_shop).visibility = View.VISIBLE
            helper.getView<View>(R.id.ll_shop_sell_out).visibility = View.GONE
        }
        helper.getView<ImageView>(R.id.rim).loadUrl(item.url, isCircle = false)

        // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
        // sayPinned is 1.
        helper.getView<View>(R.id.cl_speaking).visibility =  if (item.sayPinned == 1){
            View.VISIBLE
        }else{
            View.INVISIBLE
        }
        helper.getView<GifImageView>(R.id.iv_zhibo).setGifSrc(R.drawable.icon_play_loading)
        item.sellingPoint?.let { helper.getView<TextView>(R.id.tv_sub_title).text = it }
    }
}
