/*
 * Shows a clear icon at the end of an edit text only while it is focused and holds text, and
 * empties the text when a touch lifts over that icon. Text changes and focus changes both call
 * updateClearIcon, which swaps only the end compound drawable and keeps the other three.
 * onTouchEvent reads the icon back from that same end slot, so a hidden icon also turns off the
 * clear tap.
 */
package com.evdavo.app.widget

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.evdavo.app.R

/**
 * 带清除按钮的输入框：有焦点且有内容时末尾显示清除图标，点击清空
 */
open class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set once here because setCompoundDrawablesRelative draws with the drawable's own
     * bounds, and onTouchEvent measures the tap area from bounds.width().
     */
    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.icon_delete)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    /**
     * 设置提示文字及其字号(dp)
     */
    fun setHintContent(hintStr: String, sizeDp: Int) {
        val spannableString = SpannableString(hintStr)
        // The true flag makes sizeDp a dp size rather than pixels, and the span covers the whole
        // hint.
        spannableString.setSpan(AbsoluteSizeSpan(sizeDp, true), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        hint = spannableString
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // The hit area is an icon-wide strip just inside the end padding, counted from the right
        // edge; for example width 600, paddingEnd 20 and icon 40 give x >= 540.
        if (icon != null && event.action == MotionEvent.ACTION_UP && event.x >= width - paddingEnd - icon.bounds.width()) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    // clearIcon is still null while the parent constructor sets the first text
    private fun updateClearIcon() {
        val icon = clearIcon ?: return
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (isFocused && !text.isNullOrEmpty()) icon else null, drawables[3])
    }
}
