/*
 * Measures and places children in rows from left to right, starting a new row when the next child
 * would pass the content width. onMeasure and onLayout apply the same wrap test, so the laid-out
 * rows match the measured size, and both skip GONE children. Each row is as tall as its tallest
 * child; the total height is the sum of the rows, and the width is the widest row.
 */
package com.fq.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays children out left to right and wraps to a new row when one does not fit. In single-line
 * mode, children that do not fit on the first row are not shown.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private var singleLine = false

    fun setSingleLine(singleLine: Boolean) {
        this.singleLine = singleLine
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an UNSPECIFIED width there is no limit, so measuring keeps every child on one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var rowHeight = 0
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 lets a child wider than the row sit alone on its row instead of wrapping
            // again; e.g. maxWidth 100 with widths 60 and 50 gives 110 > 100, so the second child
            // opens row two.
            if (!unbounded && x > 0 && x + child.measuredWidth > maxWidth) {
                // In single-line mode the first overflow ends measuring, so later children add
                // nothing to the size.
                if (singleLine) break
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth
            width = maxOf(width, x)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                if (singleLine) {
                    // An overflowing child gets an empty frame, so none of it is drawn.
                    child.layout(0, 0, 0, 0)
                    continue
                }
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
