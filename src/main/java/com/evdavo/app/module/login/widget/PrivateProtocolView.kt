/*
 * Agreement row that inflates its layout into itself, fills the agreement text from
 * PrivateTextHelper and toggles a checkbox-style image on each tap of the row. isSelect starts
 * false and holds the checked state. Both constructors call init(true), and a later init(false)
 * switches the text to the register variant.
 */
package com.evdavo.app.module.login.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ext.app.utils.ext.ContextExt
import com.android.ext.app.utils.ext.Extend.click
import com.evdavo.app.R
import com.evdavo.app.module.login.helper.PrivateTextHelper

class PrivateProtocolView: LinearLayout {

    var isSelect = false

    constructor(context: Context): super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_private_protocol, this)

        init(true)
        findViewById<LinearLayout>(R.id.ll_privacy_policy)!!.click {
            // The drawable is picked from the old value before it flips: when isSelect is false
            // the selected icon is set, then isSelect becomes true.
            findViewById<ImageView>(R.id.iv_privacy_policy)!!.setImageDrawable(ContextExt.getAppDrawable(context, if(isSelect) R.drawable.btn_user_private_protocol_unselect else R.drawable.btn_user_private_protocol_selected))
            isSelect = !isSelect
        }
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_private_protocol, this)

        init(true)
        findViewById<LinearLayout>(R.id.ll_privacy_policy)!!.click {
            findViewById<ImageView>(R.id.iv_privacy_policy)!!.setImageDrawable(ContextExt.getAppDrawable(context, if(isSelect) R.drawable.btn_user_private_protocol_unselect else R.drawable.btn_user_private_protocol_selected))
            isSelect = !isSelect
        }
    }

    fun init(isLogin: Boolean) {
        val tvContent = findViewById<TextView>(R.id.tv_register_protocol)!!

        tvContent.text = if(isLogin) PrivateTextHelper.create() else PrivateTextHelper.createRegister()
        // LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
        // highlight hides the press color.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setHighlightColor(ContextExt.getAppColor(tvContent.context, R.color.transparent))
    }
}
