/*
 * Binds goods into a list adapter built on BaseCartAdapter with a layout given by the caller. For
 * each item, convert sets a click that opens the goods detail page and sets the card margins. It
 * then passes every image and text field to GroupGoodsDisplayLoadManager with the shared display
 * bean. Last, it initializes the add-to-cart view with the item's spuId.
 */
package com.evdavo.app.module.recommend.adapter.group

import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.ext.app.ui.kit.image.RoundedImageView
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.Extend
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.model.bean.component.GroupGoodsDisplayBean
import com.evdavo.app.module.cart.BaseCartAdapter
import com.evdavo.app.module.cart.CartAddItemView
import com.evdavo.app.router.GlobalRouter

/**
 * Description:双列商品列表（下展示）data:GroupGoodsDisplayBean
 */
class GroupGoodsDownListAdapter(
    private val activity: FragmentActivity, private val displayBean: GroupGoodsDisplayBean?, layoutId: Int
) : BaseCartAdapter<GoodInfoBean, BaseViewHolder>(activity, layoutId) {
    override fun convert(helper: BaseViewHolder, item: GoodInfoBean) {
        // with(Extend) brings Extend's click extension into scope for the item view.
        with(Extend) {
            helper.itemView.click {
                GlobalRouter.openGoodDetail(activity, item.spuId)
            }
        }
        // True only when layoutPosition is itemCount - 1; with 6 items, position 5 gives 6 - 5 + 1
        // = 2.
        val isBottom: Boolean = itemCount - helper.layoutPosition + 1 == 2
        // Each item gets a 12 dp left margin and a 12 dp bottom margin, except the last, which
        // gets no bottom margin; the cast assumes the item view holds RecyclerView.LayoutParams.
        val margin = DisplayUtils.dip2px(activity, 12f)
        (helper.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(
            margin, 0, 0, if (isBottom) 0 else margin
        )
        GroupGoodsDisplayLoadManager.loadImg(
            helper.getView<RoundedImageView>(R.id.iv_round_cover),
            item
        )
        GroupGoodsDisplayLoadManager.loadTitle(
            helper.getView<TextView>(R.id.iv_title), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadDesc(
            helper.getView<TextView>(R.id.iv_desc), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadPriceLeft(
            helper.getView<TextView>(R.id.tv_price_left), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadPrice(
            helper.getView<TextView>(R.id.tv_price), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadOriginalPrice(
            helper.getView<TextView>(R.id.tv_price2), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadPriceRight(
            helper.getView<TextView>(R.id.tv_price_right), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadPriceSales(
            helper.getView<TextView>(R.id.tv_sales), displayBean, item
        )
        // The cart view is given only the spuId, not the whole item.
        helper.getView<CartAddItemView>(R.id.cart_item_view).init(item.spuId)
    }
}
