package com.evdavo.app.component.img

import android.app.Activity
import android.widget.ImageView
import com.android.ext.app.ext.loadUrl

object LoadImgUtils {

    /**
     * Banner pictures keep their shape: no circle crop, the shared default icon while loading.
     */
    fun setImg(activity: Activity, iv: ImageView, url: String?) {
        iv.loadUrl(url, isCircle = false)
    }
}
