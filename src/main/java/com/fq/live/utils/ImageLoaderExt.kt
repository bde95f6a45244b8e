/*
 * Loads images into an ImageView with Glide, either from a URL or from a drawable resource id,
 * with optional circular cropping. Both full functions follow the same flow: return early without
 * a context, set the placeholder directly on empty input, and otherwise build request options
 * whose placeholder and error image fall back to icon_default. Exceptions are printed, and an
 * OutOfMemoryError only requests garbage collection. The shorter overloads keep circular cropping
 * on and forward to the full functions.
 */
package com.fq.live.utils

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fq.live.R

fun ImageView.loadUrl(url: String?, placeholderRes: Int = 0, isCircle: Boolean = true) {
    if (context == null) {
        return
    }
    if (TextUtils.isEmpty(url)) {
        // This uses the raw placeholderRes, so with the default 0 the image is cleared instead of
        // showing icon_default.
        setImageResource(placeholderRes)
        return
    }

    // A value of 0 means "no placeholder given", so icon_default is used for both loading and
    // failure.
    val placeholder = if (placeholderRes == 0) R.drawable.icon_default else placeholderRes
    try {
        val options =
            if (isCircle) {
                RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)
            } else {
                RequestOptions().placeholder(placeholder).error(placeholder)
            }
        Glide.with(context).load(url).apply(options).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (e: OutOfMemoryError) {
        System.gc()
    }

}

fun ImageView.loadAssets(resId: Int?, placeholderRes: Int = 0, isCircle: Boolean = true) {
    if (context == null) {
        return
    }
    if (resId == null) {
        setImageResource(placeholderRes)
        return
    }

    val placeholder = if (placeholderRes == 0) R.drawable.icon_default else placeholderRes
    try {

        val options =
            if (isCircle) {
                RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)
            } else {
                RequestOptions().placeholder(placeholder).error(placeholder)
            }

        // Glide receives resId as a drawable resource id.
        Glide.with(context).load(resId).apply(options).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (e: OutOfMemoryError) {
        System.gc()
    }
}

fun ImageView.loadUrl(url: String?) {
    // Forwards with placeholderRes 0, which becomes icon_default once a URL is present.
    loadUrl(url, isCircle = true)
}

fun ImageView.loadUrl(url: String?, placeholderRes: Int) {
    loadUrl(url, placeholderRes, true)
}

fun ImageView.loadAssets(resId: Int?) {
    loadAssets(resId, isCircle = true)
}

fun ImageView.loadAssets(resId: Int?, placeholderRes: Int) {
    loadAssets(resId, placeholderRes, true)
}
