/*
 * Banner adapter that binds each BannerData page by loading data.pic into the holder's ImageView,
 * using the activity as the image-loading context.
 */
package com.evdavo.app.module.recommend.adapter

import android.app.Activity
import com.evdavo.app.component.img.LoadImgUtils
import com.evdavo.app.model.bean.ComponentInfoBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class AppBannerAdapter(private val activity: Activity, data: List<ComponentInfoBean.BannerData>):
    BannerImageAdapter<ComponentInfoBean.BannerData>(data) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: ComponentInfoBean.BannerData,
        position: Int,
        size: Int
    ) {
        LoadImgUtils.setImg(activity, holder.imageView, data.pic)
    }
}
