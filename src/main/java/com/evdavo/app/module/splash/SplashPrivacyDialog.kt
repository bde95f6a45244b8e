/*
 * Builds on CommonDialog with agree and disagree button labels, and adds a fixed notice, inflated
 * from its own layout, at the top of binding.llContent above the content passed in.
 */
package com.evdavo.app.module.splash

import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import com.android.ext.app.biz.theme.CommonDialog
import com.evdavo.app.R

class SplashPrivacyDialog(title: String, content: CharSequence) :
    CommonDialog(title, content, "同意", "不同意") {

    override fun buildContent() {
        super.buildContent()
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_privacy_splash_content, null)
        val tvRichText: TextView = contentView.findViewById(R.id.tv_rich_text)
        bindRichText(
            tvRichText,
            "感谢您信任并使用远方的梦想!我们深知个人信息对您的重要性我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全。\n" +
                    "当您使用远方的梦想APP前，请您仔细阅读并理解:\n" +
                    "我们会根据您使用服务的具体功能需要，收集必要的用户信息，您可通过阅读《远方的梦想服务平台协议》和《个人信息保护政策》了解我们收集、使用、存储、分享个人信息的情况，以及对您个人信息的安全保护措施。\n" +
                    "为了更好地保障您的个人权益，请您认真阅读下方的《远方的梦想服务平台协议》和《个人信息保护政策》，如您理解并接受上述协议的内容，请点击“同意”开始接受我们的服务"
        )
        // Index 0 puts the notice ahead of any views that super.buildContent already added to
        // llContent.
        binding.llContent.addView(contentView, 0)
    }

    private fun bindRichText(richTextView: TextView, content: String) {

        // Html.fromHtml treats the \n characters as ordinary whitespace, so they do not start new
        // lines in the rendered text.
        richTextView.text = Html.fromHtml(
            content
        )
    }
}
