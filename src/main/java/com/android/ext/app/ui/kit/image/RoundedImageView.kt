/*
 * Draws an image clipped to a rounded rectangle or an oval, then strokes an optional border over
 * it. The init block reads the styled attributes once into the radii, isOval, the border width and
 * the border paint. onDraw calls shape() twice on each frame. The first call clips the image drawn
 * by super.onDraw. After the canvas is restored, the second call outlines an inset rectangle for
 * the border. shape() rebuilds the single path field each time, so each call replaces the previous
 * outline.
 */
package com.android.ext.app.ui.kit.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.android.ext.app.ui.R

/**
 * ImageView clipped to rounded corners (riv_corner_radius, or one radius per corner) or to an oval
 * (riv_oval), with an optional border.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radii = FloatArray(8)
    private val isOval: Boolean
    private val borderWidth: Float
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        // A per-corner attribute that is left unset falls back to this radius. For example, a
        // radius of 8 with only top_left set to 0 gives a square top-left corner and 8 on the
        // other three.
        val radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
        // Same corner order as Path radii: top-left, top-right, bottom-right, bottom-left.
        intArrayOf(
            R.styleable.RoundedImageView_riv_corner_radius_top_left,
            R.styleable.RoundedImageView_riv_corner_radius_top_right,
            R.styleable.RoundedImageView_riv_corner_radius_bottom_right,
            R.styleable.RoundedImageView_riv_corner_radius_bottom_left
        ).forEachIndexed { i, index -> radii.fill(a.getDimension(index, radius), 2 * i, 2 * i + 2) }
        // When isOval is set, shape() draws an oval and ignores the radii.
        isOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = a.getColor(R.styleable.RoundedImageView_riv_border_color, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val count = canvas.save()
        canvas.clipPath(shape(rect))
        super.onDraw(canvas)
        canvas.restoreToCount(count)
        if (borderWidth > 0f) {
            // Insetting by half the stroke keeps the whole border inside the view. A 4 px border
            // is centred 2 px in from each edge.
            rect.inset(borderWidth / 2, borderWidth / 2)
            canvas.drawPath(shape(rect), borderPaint)
        }
    }

    private fun shape(rect: RectF): Path = path.apply {
        reset()
        if (isOval) addOval(rect, Path.Direction.CW) else addRoundRect(rect, radii, Path.Direction.CW)
    }
}
