/*
 * Swaps the no-argument success callback for one carrying WeixinInfo; the inherited one is final
 * and does nothing.
 */
package com.android.ext.app.third.lib.social.listener

import com.android.ext.app.third.lib.social.model.bean.WeixinInfo

abstract class SocialShareListener : ShareListener {
    final override fun onSuccess() {
    }

    abstract fun onSuccess(wxInfo: WeixinInfo)
}
