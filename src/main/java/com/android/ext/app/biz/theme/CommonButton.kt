/*
 * A centered text view styled as the common login button. Both constructors apply the same
 * background drawable and text color, so buttons built in code and buttons inflated from XML look
 * the same.
 */
package com.android.ext.app.biz.theme

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.android.ext.app.utils.ext.ContextExt

class CommonButton : AppCompatTextView, View.OnClickListener{

    constructor(context: Context):super(context, null){

        setBackgroundResource(R.drawable.btn_common_login_shape)
        setTextColor(ContextExt.getAppColor(getContext(), R.color.btn_common_login_text_color))
        gravity = Gravity.CENTER
    }

    /**
     * Layout inflation uses this form, passing zero as the default style attribute.
     */
    constructor(context: Context,attributeSet: AttributeSet? = null):super(context,attributeSet, 0){

        setBackgroundResource(R.drawable.btn_common_login_shape)
        setTextColor(ContextExt.getAppColor(getContext(), R.color.btn_common_login_text_color))
        gravity = Gravity.CENTER
    }

    override fun onClick(v: View) {

    }
}
