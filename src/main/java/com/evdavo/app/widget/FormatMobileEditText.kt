/*
 * Formats a phone number as it is typed into groups of 3, 4 and 4 digits split by spaces, on top
 * of the clear button of ClearEditText, and getPhoneText strips the spaces again.
 */
package com.evdavo.app.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet

/**
 * 手机号输入框：按 3-4-4 用空格分段显示，getPhoneText 取去掉空格的号码
 */
class FormatMobileEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : ClearEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        // 11 digits and two spaces
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val phone = s.toString().replace(" ", "")
                val formatted = StringBuilder(phone)
                // The space at 7 goes in first so the later insert at 3 does not shift it;
                // "12345678" becomes "1234567 8", then "123 4567 8".
                if (phone.length > 7) formatted.insert(7, ' ')
                if (phone.length > 3) formatted.insert(3, ' ')
                // Replacing only when the text differs stops the loop, since replace fires this
                // watcher again.
                if (formatted.toString() != s.toString()) {
                    s.replace(0, s.length, formatted)
                }
            }
        })
    }

    fun getPhoneText(): String = text.toString().replace(" ", "")
}
