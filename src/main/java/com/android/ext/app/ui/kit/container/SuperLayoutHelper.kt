package com.android.ext.app.ui.kit.container

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.android.ext.app.ui.R

/**
 * Shared by the Super* containers: their sll_/sfl_/srl_ styleables list the same attributes in the
 * same order, so the SuperLinearLayout indices serve all three.
 */
class SuperLayoutHelper(private val view: View, attrs: AttributeSet?, styleable: IntArray) {

    private val radii = FloatArray(8)
    private val borderWidth: Float
    private val clipPadding: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()

    /**
     * Width divided by height; 0 keeps the measured height.
     */
    val aspectRatio: Float
    val autoCheck: Boolean
    var checked: Boolean

    init {
        val a = view.context.obtainStyledAttributes(attrs, styleable)
        val radius = a.getDimension(R.styleable.SuperLinearLayout_sll_corner_radius, 0f)
        val corners = CORNERS[a.getInt(R.styleable.SuperLinearLayout_sll_corner_type, 0)]
        // Path radii run top-left, top-right, bottom-right, bottom-left; bit i marks corner i.
        for (i in 0..3) if (corners and (1 shl i) != 0) radii.fill(radius, 2 * i, 2 * i + 2)
        borderWidth = a.getDimension(R.styleable.SuperLinearLayout_sll_border_width, 0f)
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = a.getColor(R.styleable.SuperLinearLayout_sll_border_color, 0)
        clipPadding = a.getBoolean(R.styleable.SuperLinearLayout_sll_clip_padding, false)
        aspectRatio = a.getFloat(R.styleable.SuperLinearLayout_sll_aspect_ratio, 0f)
        autoCheck = a.getBoolean(R.styleable.SuperLinearLayout_sll_auto_check, false)
        checked = a.getBoolean(R.styleable.SuperLinearLayout_sll_checked, false)
        view.isActivated = a.getBoolean(R.styleable.SuperLinearLayout_sll_activated, false)
        a.recycle()
        view.setWillNotDraw(false)
    }

    fun heightSpec(widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        if (aspectRatio <= 0f) return heightMeasureSpec
        val height = (View.MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt()
        return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    }

    /**
     * Clips the whole view (background and children) to the rounded corners, then strokes the
     * border on top.
     */
    fun draw(canvas: Canvas, drawView: (Canvas) -> Unit) {
        val rect = if (clipPadding) RectF(
            view.paddingLeft.toFloat(), view.paddingTop.toFloat(),
            (view.width - view.paddingRight).toFloat(), (view.height - view.paddingBottom).toFloat()
        ) else RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
        val count = canvas.save()
        if (radii.any { it > 0f }) {
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.clipPath(path)
        }
        drawView(canvas)
        canvas.restoreToCount(count)
        if (borderWidth > 0f) {
            rect.inset(borderWidth / 2, borderWidth / 2)
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.drawPath(path, borderPaint)
        }
    }

    companion object {
        // Corner bits per corner_type enum value: all, top, bottom, left, right, the four single
        // corners, the four "other" (all but one), the two diagonals, none.
        private val CORNERS = intArrayOf(15, 3, 12, 9, 6, 1, 2, 8, 4, 14, 13, 7, 11, 5, 10, 0)
    }
}
