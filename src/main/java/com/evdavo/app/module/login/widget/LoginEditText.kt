/*
 * Subclass of VerificationCodeEditText whose constructors pass null attributes or a zero default
 * style, and whose drawing defers wholly to the parent.
 */
package com.evdavo.app.module.login.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.jkb.vcedittext.VerificationCodeEditText

class LoginEditText : VerificationCodeEditText {

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
