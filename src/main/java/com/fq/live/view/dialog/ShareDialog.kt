/*
 * Offers share choices in a dialog; each choice dismisses the dialog first and then reports a
 * ShareType through clickShare.
 */
package com.fq.live.view.dialog

import android.content.Context
import android.view.View
import com.fq.live.R
import com.fq.live.im.MsgSdkManager

class ShareDialog(private val context: Context) : BaseDialog(context, R.layout.dialog_share) {
    /**
     * The default is a no-op, so taps do nothing until the caller assigns a handler.
     */
    var clickShare: (ShareType) -> Unit = {}
    override fun initView() {
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // The WeChat choice also sends a share message through MsgSdkManager before the callback.
        findViewById<View>(R.id.ll_share_wechat).setOnClickListener {
            dismiss()
            MsgSdkManager.sendShareMessage()
            clickShare(ShareType.MiniProgram)

        }
        findViewById<View>(R.id.ll_share_post).setOnClickListener {
            dismiss()
            clickShare(ShareType.WechatMoments)

        }
        findViewById<View>(R.id.ll_copy_link).setOnClickListener {
            dismiss()
            clickShare(ShareType.SharePost)
        }
    }
}
