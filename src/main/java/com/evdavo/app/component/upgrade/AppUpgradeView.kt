/*
 * Draws the progress percentage as white text, 12dp in size, over a ProgressBar. Each of the three
 * constructors sets up the same paint after super has run, since dip2px needs the view's context.
 * The label is drawn only once the filled bar is wide enough to hold it.
 */
package com.evdavo.app.component.upgrade

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

import com.android.ext.app.utils.DisplayUtils

class AppUpgradeView : ProgressBar {
    /**
     * This is the single paint used by onDraw for the label. Its colour and text size are set in
     * every constructor.
     */
    var mPaint: Paint = Paint()

    constructor(context: Context?) : super(context) {
        mPaint.color = Color.WHITE
        mPaint.textSize = DisplayUtils.dip2px(this.context, 12f).toFloat()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mPaint.color = Color.WHITE
        mPaint.textSize = DisplayUtils.dip2px(this.context, 12f).toFloat()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mPaint.color = Color.WHITE
        mPaint.textSize = DisplayUtils.dip2px(this.context, 12f).toFloat()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = "$progress%"
        // The fraction treats progress as out of 100. The label's x is 40dp left of the fill's
        // right edge, and its baseline sits at 15dp. For example, with a 1000px width, progress 50
        // and 2x density, the fill is 500px, 40dp is 80px, and the text starts at x=420.
        val filledWidth: Float = measuredWidth * (progress * 1.0f / 100)
        if (filledWidth > DisplayUtils.dip2px(context, 40f)) {
            canvas.drawText(
                text,
                measuredWidth * (progress * 1.0f / 100) - DisplayUtils.dip2px(
                    context, 40f
                ), DisplayUtils.dip2px(context, 15f).toFloat(), mPaint
            )
        }
    }
}
