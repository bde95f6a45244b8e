/*
 * Binds goods into staggered-grid cards showing the cover, name, selling point, prices divided by
 * 100, sales count and a cart button tied to spuId. Tapping a card opens the goods detail page.
 * Margins are reset on every bind from the item's position, so recycled views don't keep a stale
 * bottom margin.
 */
package com.evdavo.app.module.recommend.adapter

import android.graphics.Paint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.widget.TextView
import com.android.ext.app.ext.loadUrl
import com.android.ext.app.utils.DisplayUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.evdavo.app.databinding.ListItemHomeGoodBinding
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.module.cart.BaseCartAdapter
import com.evdavo.app.module.cart.CartAddItemView
import com.evdavo.app.router.GlobalRouter

class HomeGoodsListAdapter(val activity: FragmentActivity):
    BaseCartAdapter<GoodInfoBean, BaseViewHolder>(activity, R.layout.list_item_home_good) {

    override fun convert(helper: BaseViewHolder, item: GoodInfoBean) {
        val binding = ListItemHomeGoodBinding.bind(helper.itemView)
        binding.ivCover.loadUrl(item.url, R.drawable.icon_default)
        helper.setText(R.id.tv_name, item.spuName)
        helper.setText(R.id.tv_desc, item.sellingPoint)
        // Dividing by 100f shows 1999 as 19.99, but 2000 shows as 20.0, because Float.toString
        // drops trailing zeros.
        helper.setText(R.id.tv_active_price, (item.retailPrice / 100f).toString())
        helper.setText(R.id.tv_original_price, (item.unitPrice / 100f).toString())
        helper.getView<TextView>(R.id.tv_original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // This is true only when layoutPosition equals itemCount - 1, the final position. With 10
        // items, position 9 gives 10 - 9 + 1 = 2.
        val isLastItem = (itemCount - helper.layoutPosition + 1) == 2

        val lp = helper.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        lp.setMargins(DisplayUtils.dip2px(activity, 12f), DisplayUtils.dip2px(activity, 12f), 0, if(isLastItem) DisplayUtils.dip2px(activity, 12f) else 0)

        helper.setText(R.id.tv_sales, "销量:${item.salesVolume}")

        helper.getView<CartAddItemView>(R.id.btn_cart).init(item.spuId)

        helper.itemView.setOnClickListener {
            GlobalRouter.openGoodDetail(activity, item.spuId)
        }
    }
}
