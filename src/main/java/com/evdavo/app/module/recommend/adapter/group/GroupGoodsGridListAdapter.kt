/*
 * Binds goods into the group list styles chosen by a style string, using a layout id supplied by
 * the caller. For each item, convert first sets the card height and margins. It then passes each
 * field to GroupGoodsDisplayLoadManager with the shared display bean and initializes the cart
 * button with the spuId. It also sets a click that opens the goods detail page. Unlike the
 * down-list adapter, it does not call loadPriceRight.
 */
package com.evdavo.app.module.recommend.adapter.group

import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.ext.app.ui.kit.image.RoundedImageView
import com.android.ext.app.utils.DisplayUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.model.bean.component.GroupGoodsDisplayBean
import com.evdavo.app.module.cart.BaseCartAdapter
import com.evdavo.app.module.cart.CartAddItemView
import com.evdavo.app.router.GlobalRouter

/**
 * 商品组：单列商品列表、多列商品列表、行展示
 * Description:类型 3 单列商品列表（大图）
 * 类型 4：多列商品列表（小图）
 * 类型 5：行展示（小图）
 * 类型 6：单列商品列表（横向滑动）
 * data:GroupGoodsDisplayBean
 */

const val STYLE6 = "6"

/**
 * style is compared only with STYLE6; any other value gets the wrap-content height.
 */
class GroupGoodsGridListAdapter(
    val activity: FragmentActivity, val displayBean: GroupGoodsDisplayBean?, val style: String, val layoutId: Int
) : BaseCartAdapter<GoodInfoBean, BaseViewHolder>(activity, layoutId) {
    override fun convert(helper: BaseViewHolder, item: GoodInfoBean) {
        // True only for the last position, since itemCount - position + 1 equals 2 only when
        // position is itemCount - 1.
        val isBottom: Boolean = itemCount - helper.layoutPosition + 1 == 2
        // The type check skips sizing and margins when the item view holds other layout params,
        // instead of failing the cast below.
        if (helper.itemView.layoutParams is RecyclerView.LayoutParams) {
            // Style 6 cards fill the parent's height and all others wrap their content. Left and
            // top margins are 12 dp and the right margin is 0. Only the last item gets a 12 dp
            // bottom margin, the reverse of the down-list adapter.
            helper.itemView.layoutParams.height = if (STYLE6 == style) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
            (helper.itemView.layoutParams as RecyclerView.LayoutParams)
                .setMargins(
                    DisplayUtils.dip2px(activity, 12f),
                    DisplayUtils.dip2px(activity, 12f),
                    0,
                    if (isBottom) DisplayUtils.dip2px(activity, 12f) else 0
                )
        }
        GroupGoodsDisplayLoadManager.loadImg(
            helper.getView<RoundedImageView>(R.id.iv_cover),
            item
        )
        GroupGoodsDisplayLoadManager.loadTitle(
            helper.getView<TextView>(R.id.tv_name), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadDesc(
            helper.getView<TextView>(R.id.tv_desc), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadPriceLeft(
            helper.getView<TextView>(R.id.tv_price_left), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadPrice(
            helper.getView<TextView>(R.id.tv_active_price), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadOriginalPrice(
            helper.getView<TextView>(R.id.tv_original_price), displayBean, item
        )
        GroupGoodsDisplayLoadManager.loadPriceSales(
            helper.getView<TextView>(R.id.tv_sales), displayBean, item
        )
        helper.getView<CartAddItemView>(R.id.btn_cart).init(item.spuId)
        // The listener is replaced on every rebind, so a reused holder opens the detail page of
        // the item it currently shows.
        helper.itemView.setOnClickListener {
            GlobalRouter.openGoodDetail(activity, item.spuId)
        }
    }
}
