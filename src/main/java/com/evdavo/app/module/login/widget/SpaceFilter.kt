/*
 * Removes spaces from each piece of inserted text. Only the ' ' character is removed, so tabs and
 * other whitespace pass through.
 */
package com.evdavo.app.module.login.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤输入中的空格
 */
class SpaceFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = source.subSequence(start, end).toString()
        // Returning null tells the EditText to accept the input unchanged, so text without spaces
        // is not copied.
        return if (input.contains(' ')) input.replace(" ", "") else null
    }
}
