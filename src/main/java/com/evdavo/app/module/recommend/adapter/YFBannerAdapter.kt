/*
 * Banner image adapter that loads each BannerData's pic into the holder's image view through
 * LoadImgUtils, using the activity it was constructed with.
 */
package com.evdavo.app.module.recommend.adapter

import android.app.Activity

import com.evdavo.app.component.img.LoadImgUtils
import com.fq.live.bean.BannerData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class YFBannerAdapter(
    private val activity: Activity,
    data: List<BannerData>
) : BannerImageAdapter<BannerData>(data) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerData,
        position: Int,
        size: Int
    ) {
        // Only the pic field is read; position and size do not affect how an item is bound.
        LoadImgUtils.setImg(this.activity, holder.imageView, data.pic)
    }
}
