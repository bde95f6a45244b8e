/*
 * Loads an image from a path or URL string as a Bitmap through Glide and reports the result to the
 * caller's listener: the decoded bitmap on success, or a bare error call on failure.
 */
package com.evdavo.app.component.img

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object GlideLoader {

    interface OnDownLoadListener{
        fun error()
        fun onSuccess(bitmap: Bitmap)
    }
    fun loadBitMap(context: Context, path: String, listener: OnDownLoadListener){
        Glide.with(context)
            .asBitmap()
            .load(path)
            .into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    listener.onSuccess(resource)
                }

                // Glide supplies no exception here, so the listener only learns that the load
                // failed.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener.error()
                }

            })
    }
}
