package com.fq.live.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ImageLoader {
    /**
     * Downloads the image at url as a bitmap and hands it to the listener on the main thread.
     */
    fun loadBitMap(context: Context, url: String, listener: OnDownLoadListener) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.error()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
