/*
 * Loads an image URL into an ImageView with Glide, cropping it to a circle by default and showing
 * a placeholder while loading and on error. A null or empty URL skips Glide and shows
 * placeholderRes directly.
 */
package com.android.ext.app.ext

import android.text.TextUtils
import android.widget.ImageView
import com.android.ext.app.biz.theme.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 *
 * @Description: 图片加载器
 */
@JvmOverloads
fun ImageView.loadUrl(
    url: String?,
    placeholderRes: Int = 0,
    isCircle: Boolean = true
) {
    if (context == null) return
    if (TextUtils.isEmpty(url)) {
        // With placeholderRes 0 this clears the image instead of showing the default icon.
        setImageResource(placeholderRes)
        return
    }

    val defaultIcon = if (placeholderRes != 0) {
        placeholderRes
    } else {
        R.drawable.icon_default
    }

    try {
        val requestOptions = if (!isCircle) {
            RequestOptions()
                .placeholder(defaultIcon)
                .error(defaultIcon)
        } else {
            RequestOptions.circleCropTransform()
                .placeholder(defaultIcon)
                .error(defaultIcon)
        }

        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (e: OutOfMemoryError) {
        // Running out of memory is caught, and the load is dropped after asking for garbage
        // collection.
        System.gc()
    }
}
