/*
 * Shows a shop share poster with the account's display name and a QR code image, and hands the
 * poster's root view to the caller when the save area is tapped.
 */
package com.evdavo.app.module.home.widget

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.android.ext.app.http.GlobalHttpHostUrl
import com.evdavo.app.R
import com.evdavo.app.config.GlobalUser
import com.fq.live.manager.AccountUtils
import com.fq.live.utils.loadUrl
import com.fq.live.view.dialog.BaseDialog

class ShareShopDialog(context: Context, val function: (View) -> Unit) :
    BaseDialog(context, R.layout.dialog_share_shop) {
    override fun initView() {


        findViewById<ImageView>(R.id.iv_head).loadUrl("https://cdn.example/project-image/index-poster-0-v6.png")
        findViewById<TextView>(R.id.tv_logo).text = AccountUtils.getShowName()
        findViewById<ImageView>(R.id.iv_qr).loadUrl(getQrUrl())
        findViewById<View>(R.id.rl_save_post).setOnClickListener {
            // The callback runs before dismiss, while the poster view is still shown.
            function.invoke(findViewById(R.id.cl_root_view))
            dismiss()
        }
    }


    private fun getQrUrl(): String {
        // Missing user or shop info yields 0 for that id.
        val shopId = GlobalUser.userInfo?.shopInfo?.id ?: 0L
        val userId = GlobalUser.userInfo?.id ?: 0
        // 店铺 id 以 36 进制写入小程序码的 scene
        // The scene is encoded, so its '&' does not end it in the query.
        val scene = Uri.encode("shopId:${shopId.toString(36)}&inviteUserId:${userId}")
        // For shop 100 and user 7 the scene is the encoded form of shopId:2s&inviteUserId:7, while
        // the shopId parameter repeats the id in decimal.
        return "${GlobalHttpHostUrl.host}app/shop/getShopWeappCode/?page=pages/Index/index&scene=${scene}&shopId=${shopId}"
    }

}
