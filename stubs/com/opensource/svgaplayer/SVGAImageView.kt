// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that keeps its video item and play state but draws no frames.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    var videoItem: SVGAVideoEntity? = null

    var isAnimating = false
        private set

    fun stepToFrame(frame: Int, andPlay: Boolean) {
        isAnimating = andPlay
    }

    fun pauseAnimation() {
        isAnimating = false
    }
}
