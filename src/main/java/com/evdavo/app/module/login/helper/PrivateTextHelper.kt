/*
 * Builds the clickable consent text shown on the login and register screens: a leading sentence
 * from string resources followed by two linked protocol titles. create and createRegister only
 * choose the leading sentence and pass it to createText. createText appends each title, gives it
 * the color_333333 foreground, then attaches a ClickableSpan. Each span's onClick opens a protocol
 * page through GlobalProtocol, and its updateDrawState paints the link in color_0EC17C.
 */
package com.evdavo.app.module.login.helper

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.SpannableStringUtils
import com.android.ext.app.utils.ext.getAppColor
import com.evdavo.app.App
import com.evdavo.app.R
import com.evdavo.app.config.GlobalProtocol

/**
 * 隐私政策高亮帮助类
 */
object PrivateTextHelper {

    fun create(): SpannableStringBuilder {
        val string = ContextUtils.getContext().getString(R.string.login_privacy_text_str)
        return createText(string)
    }

    fun createRegister(): SpannableStringBuilder {
        val string = ContextUtils.getContext().getString(R.string.register_privacy_text_str)
        return createText(string);
    }

    fun createText(content: String): SpannableStringBuilder {
        return SpannableStringUtils.getBuilder(content)
            .append(ContextUtils.getContext().getString(R.string.app_platform_protocol_text_str))
            .setForegroundColor(ContextUtils.getContext().getAppColor(R.color.color_333333))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The activity is read from App.taskManager when the user taps, not when the
                    // text is built, so it is whichever activity is current at that moment.
                    GlobalProtocol.openUserPrivacy(App.taskManager.curActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextUtils.getContext().getAppColor(R.color.color_0EC17C)
                    // Turning the underline off drops the default underlined look that
                    // ClickableSpan gives a link.
                    ds.isUnderlineText = false
                }
            })
            .append("")
            .append(ContextUtils.getContext().getString(R.string.app_user_protocol_text_str))
            .setForegroundColor(ContextUtils.getContext().getAppColor(R.color.color_333333))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    GlobalProtocol.openAppPrivacy(App.taskManager.curActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextUtils.getContext().getAppColor(R.color.color_0EC17C)
                    ds.isUnderlineText = false
                }
            })
            .create()
    }
}
