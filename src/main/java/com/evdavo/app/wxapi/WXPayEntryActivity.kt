/*
 * Forwards pay-callback intents to WXSocialManager's API, with WXSocialManager handling the
 * result, then closes immediately. A null API means nothing is handled.
 */
package com.evdavo.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.android.ext.app.third.lib.social.WXSocialManager

class WXPayEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // 微信回调到Activity时，若微信 api 已初始化，则处理回调结果
            WXSocialManager.getApi()
                ?.handleIntent(intent, WXSocialManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the latest intent. An exception from handleIntent here is
        // not caught, unlike in onCreate.
        setIntent(intent)
        WXSocialManager.getApi()?.handleIntent(intent, WXSocialManager)
        finish()
    }

}
