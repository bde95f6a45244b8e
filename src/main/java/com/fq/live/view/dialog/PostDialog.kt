/*
 * Builds a share-poster dialog for a live session. It fills a LiveSharePosterView with the live
 * data and QR scene, loads a QR image fetched from the app host for that scene and the current
 * shop id, and loads the cover. It then shows either the playing group or the preview group,
 * depending on the live state. Tapping save hands the poster view to the caller's callback before
 * dismissing, while the delete icon only dismisses.
 */
package com.fq.live.view.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.ext.app.http.GlobalHttpHostUrl
import com.fq.live.R
import com.fq.live.bean.HomeLiveBean
import com.fq.live.manager.AccountUtils
import com.fq.live.utils.loadUrl
import com.fq.live.utils.visible
import com.fq.live.view.LiveSharePosterView

class PostDialog(
    private val context: Context,
    private val liveBean: HomeLiveBean,
    private val qrScene: String,
    private val shareCallback: (LiveSharePosterView) -> Unit
) :
    BaseDialog(context, R.layout.dialog_share_post) {

    override fun initView() {
        val contentView = findViewById<LiveSharePosterView>(R.id.cl_root_view)
        contentView.initView(liveBean,qrScene)
        // The callback runs before dismiss, so it receives the poster view while the dialog is
        // still showing.
        findViewById<View>(R.id.rl_save_post).setOnClickListener {
            shareCallback(contentView)
            dismiss()
        }
        findViewById<View>(R.id.iv_delete).setOnClickListener { dismiss() }

        //二维码
        val qrCodeUrl = getQrUrl(qrScene, AccountUtils.SHOP_ID.toString())
        val ivQrCode = findViewById<ImageView>(R.id.iv_qr)
        ivQrCode.loadUrl(qrCodeUrl)

        //视频封面
        val ivContent = findViewById<ImageView>(R.id.iv_content)
        ivContent.loadUrl(liveBean.coverUrl)


        //是否正在直播
        findViewById<View>(R.id.group_playing).visible(liveBean.isPlaying())
        findViewById<View>(R.id.group_pre).visible(!liveBean.isPlaying())
        // Only the playing branch fills in the avatar, the nickname invitation title and the live
        // theme; the preview group keeps what its layout holds.
        if (liveBean.isPlaying()) {
            val ivHead = findViewById<ImageView>(R.id.iv_head_playing)
            ivHead.loadUrl(AccountUtils.avatar)
            val tvTitle = findViewById<TextView>(R.id.tv_title_playing)
            tvTitle.text = "${AccountUtils.nickname} 邀请你观看"
            findViewById<TextView>(R.id.tv_invite_title).text = liveBean.liveTheme
        }

    }

    /**
     * Scene and shop id are inserted as they stand, so scene "abc" and shop id "7" give host +
     * "app/shop/getShopWeappCode/?page=pages/Index/index&scene=abc&shopId=7".
     */
    private fun getQrUrl(scene: String, shopId: String): String {
        return GlobalHttpHostUrl.host + "app/shop/getShopWeappCode/?page=pages/Index/index&scene=${scene}&shopId=${shopId}"
    }
}
