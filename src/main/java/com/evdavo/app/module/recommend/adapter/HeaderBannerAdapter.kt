/*
 * Multi-type list delegate for banner components: it claims items whose isBannerStyle() is true,
 * and on bind it sizes the Banner and gives it a new AppBannerAdapter filled with that item's
 * banner data.
 */
package com.evdavo.app.module.recommend.adapter

import android.app.Activity
import android.view.View
import com.android.ext.app.ui.kit.adapter.AppMultiItemQuickAdapter
import com.android.ext.app.utils.DisplayUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.evdavo.app.model.bean.ComponentInfoBean
import com.youth.banner.Banner

/**
 * 首页 Banner
 */
class HeaderBannerAdapter(private val activity: Activity):
    AppMultiItemQuickAdapter.IMultiItemItemAdapter<ComponentInfoBean> {

    override fun isTypeUse(item: ComponentInfoBean): Boolean = item.isBannerStyle()

    override fun convert(helper: BaseViewHolder, item: ComponentInfoBean) {
        val banner = helper.getView<View>(R.id.banner) as Banner<ComponentInfoBean, AppBannerAdapter>
        banner.run {
            // The height follows the screen width at a fixed ratio. A 1080px-wide screen gives
            // 1080 / 0.90470445 ≈ 1193px.
            layoutParams.height = (DisplayUtils.getScreenWidth(activity) / 0.90470445f).toInt()
            setAdapter(AppBannerAdapter(activity, ArrayList()))
            (adapter as AppBannerAdapter).setDatas(item.getBannerData())
            (adapter as AppBannerAdapter).notifyDataSetChanged()
        }
    }
}
