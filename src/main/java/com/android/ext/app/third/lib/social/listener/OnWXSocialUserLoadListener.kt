/*
 * Callback pair for loading a WeixinInfo: a result on completion, or an error with no details.
 */
package com.android.ext.app.third.lib.social.listener

import com.android.ext.app.third.lib.social.model.bean.WeixinInfo

interface OnWXSocialUserLoadListener {
    fun onComplete(info: WeixinInfo)
    fun onError()
}
