/*
 * Two TextView helpers: one colors and resizes ranges of a string with spans, the other sets
 * compound drawables from resource ids. In the drawable helper, an id of 0 means no drawable on
 * that side, and each drawable is sized to its minimum dimensions.
 */
package com.android.ext.app.ui.kit.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.android.ext.app.utils.UiUtil
import com.android.ext.app.utils.ext.getAppDrawable

fun TextView.setTextColorSpan(text: String, vararg textSpanData: TextSpanData) {
    val colorSpan = SpannableString(text)
    for (data in textSpanData) {
        colorSpan.setSpan(
            ForegroundColorSpan(data.color),
            data.start,
            data.end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // data.size is taken as dip and converted to pixels; the range is end-exclusive, so start
        // 0 and end 3 style the first three characters.
        colorSpan.setSpan(
            AbsoluteSizeSpan(UiUtil.dip2px(data.size)),
            data.start,
            data.end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = ""
    this.append(colorSpan)
}

fun TextView.setDrawable(left: Int, top: Int, right: Int, bottom: Int) {
    val drawableLeft = if (left == 0) {
        null
    } else {
        context.getAppDrawable(left)
    }?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

    val drawableTop = if (top == 0) {
        null
    } else {
        context.getAppDrawable(top)
    }?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

    val drawableRight = if (right == 0) {
        null
    } else {
        context.getAppDrawable(right)
    }?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

    val drawableBottom = if (bottom == 0) {
        null
    } else {
        context.getAppDrawable(bottom)
    }?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

    setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
}
