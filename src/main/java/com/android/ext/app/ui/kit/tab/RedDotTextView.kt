/*
 * Draws a red circular badge around a short string. setText measures the string at the given dip
 * size and takes the diameter as text width plus padding. It then resizes the view to that square
 * and stores a round path, which draw clips to. Finally it replaces any child with a new white
 * TextView centered inside.
 */
package com.android.ext.app.ui.kit.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ext.app.ui.R
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.getAppColor

class RedDotTextView : LinearLayout {

    constructor(context: Context):this(context,null)

    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0)

    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr)

    var path: Path = Path()

    override fun draw(canvas: Canvas) {
        // An empty path means setText has not run yet, so drawing is left unclipped.
        if (!path.isEmpty) canvas.clipPath(path)
        super.draw(canvas)
    }

    fun setText(num: String, fontSize: Float) {
        val paint = Paint()
        paint.textSize = DisplayUtils.dip2px(context, fontSize).toFloat()
        val textWidth = paint.measureText(num)

        // Example: one character 10px wide at density 2 gets 12px padding per side, giving a 34px
        // diameter.
        val padding = if (num.length >= 2) DisplayUtils.dip2px(context, 3.5f) else DisplayUtils.dip2px(context, 6f)
        val diameter = textWidth + padding * 2

        path = Path().apply {
            addRoundRect(
                0f,
                0f,
                diameter,
                diameter,
                diameter / 2f,
                diameter / 2f,
                Path.Direction.CCW
            )
        }

        layoutParams.width = diameter.toInt()
        layoutParams.height = diameter.toInt()

        gravity = Gravity.CENTER
        setBackgroundColor(Color.RED)

        requestLayout()

        TextView(context).apply {
            text = num
            setTextColor(context.getAppColor(R.color.color_white))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // This resolves to the layout, not the new TextView, so each call leaves exactly one
            // child.
            removeAllViews()
            addView(this, params)
        }
    }

}
