/*
 * Fills a share poster layout with a live session's cover, the account's avatar and nickname, the
 * session theme and a QR code image. initView picks between a playing view group and a pre-start
 * view group using isPlaying. The QR image is loaded from a URL that getQrUrl builds from the
 * scene and AccountUtils.SHOP_ID. The layout is inflated in init, so initView can be called any
 * time after construction.
 */
package com.fq.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.ext.app.http.GlobalHttpHostUrl
import com.fq.live.R
import com.fq.live.bean.HomeLiveBean
import com.fq.live.manager.AccountUtils
import com.fq.live.utils.hide
import com.fq.live.utils.loadUrl
import com.fq.live.utils.visible

class LiveSharePosterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    var mView = View(context)

    init {
        // With this as the root, inflate attaches the layout and returns this view, so mView
        // becomes the poster itself and the placeholder View is dropped.
        mView = inflate(context, R.layout.view_share_post, this)
    }

    fun initView(liveBean: HomeLiveBean, qrScene: String) {
        val qrUrl = getQrUrl(qrScene, AccountUtils.SHOP_ID.toString())
        mView.findViewById<ImageView>(R.id.iv_content).loadUrl(liveBean.coverUrl, isCircle = false)
        mView.findViewById<View>(R.id.group_playing).visible(liveBean.isPlaying())
        mView.findViewById<View>(R.id.group_pre).visible(!liveBean.isPlaying())
        // The playing branch shows the shadows and fills the views with the _playing suffix, while
        // the other branch hides the shadows and fills the pre-start views.
        if (liveBean.isPlaying()) {
            mView.findViewById<View>(R.id.view_shadow_top).visible()
            mView.findViewById<View>(R.id.view_shadow_end).visible()
            mView.findViewById<ImageView>(R.id.iv_head_playing).loadUrl(AccountUtils.avatar)
            AccountUtils.nickname?.let {
                mView.findViewById<TextView>(R.id.tv_title_playing).text = "$it 邀请你观看"
            }
            mView.findViewById<TextView>(R.id.tv_invite_title).text =
                liveBean.liveTheme

        } else {
            mView.findViewById<View>(R.id.view_shadow_top).hide()
            mView.findViewById<View>(R.id.view_shadow_end).hide()
            AccountUtils.avatar?.let {
                mView.findViewById<ImageView>(R.id.iv_head)
                    .loadUrl(AccountUtils.avatar)
            }
            AccountUtils.nickname?.let {
                mView.findViewById<TextView>(R.id.tv_title).text = "$it 邀请你观看"
            }
            mView.findViewById<TextView>(R.id.tv_play_title).text =
                liveBean.liveTheme
        }

        // The QR image is loaded in both cases, after the branch-specific views are filled.
        mView.findViewById<ImageView>(R.id.iv_qr).loadUrl(qrUrl)
    }

    private fun getQrUrl(
        scene: String,
        shopId: String,
    ): String {
        // The values are appended without URL encoding, so scene "abc" with shop 12 gives host +
        // "app/shop/getShopWeappCode/?page=pages/Index/index&scene=abc&shopId=12".
        return GlobalHttpHostUrl.host + "app/shop/getShopWeappCode/?page=pages/Index/index&scene=" + scene + "&shopId=" + shopId
    }

}
