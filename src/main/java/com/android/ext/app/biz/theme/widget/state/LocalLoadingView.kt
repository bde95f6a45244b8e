/*
 * Shows a centered 50 dp loading image over its content, and loadingStart or loadingFinish show or
 * hide the whole view. The image view is created and loaded once, in init, and exposed as a public
 * property.
 */
package com.android.ext.app.biz.theme.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.android.ext.app.ext.loadUrl
import com.android.ext.app.utils.DisplayUtils
import com.opensource.svgaplayer.SVGAImageView

class LocalLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var svgaImageView: SVGAImageView

    init {
        svgaImageView = SVGAImageView(getContext())
        // Loads a bundled asset through the app's loadUrl extension, with placeholder 0 and the
        // default circle crop.
        svgaImageView.loadUrl("file:///android_asset/loading.gif", 0)
        val width = DisplayUtils.dip2px(context, 50F)
        val height = DisplayUtils.dip2px(context, 50F)
        val params = LayoutParams(width, height)
        params.gravity = Gravity.CENTER
        svgaImageView.layoutParams = params
        addView(svgaImageView)
    }

    fun loadingStart() {
        visibility = View.VISIBLE
    }

    fun loadingFinish() {
        visibility = View.GONE
    }
}
