/*
 * Inflates view_gif_image and loads either a URL or a resource id into its ImageView through the
 * loadUrl and loadAssets helpers.
 */
package com.fq.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.fq.live.R
import com.fq.live.utils.loadAssets
import com.fq.live.utils.loadUrl

class GifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_gif_image, this)
    }

    fun setGifSrc(src: String) {
        findViewById<ImageView>(R.id.iv).loadUrl(src)
    }

    /**
     * The id may be null; isCircle is passed on unchanged.
     */
    fun setGifSrc(src: Int?, isCircle: Boolean = false) {
        findViewById<ImageView>(R.id.iv).loadAssets(src, isCircle = isCircle)
    }

}
