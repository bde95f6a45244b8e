/*
 * Acts as the launch screen: it starts config and user-info loading, then either asks for privacy
 * consent or goes straight on. Consent is stored under SP_KEY_AGREE_PRIVACY, so the dialog keeps
 * appearing until the user accepts once. Every route to the main screen goes through jumpNext,
 * which waits for GlobalConfig.syncInfoWithFlutter before opening MainActivity.
 */
package com.evdavo.app.module.splash

import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.SPUtils
import com.android.ext.app.utils.ext.getTheActivity
import com.android.ext.app.utils.ext.startActivityExt
import com.evdavo.app.App
import com.evdavo.app.R
import com.evdavo.app.config.GlobalConfig
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.module.home.MainActivity
import com.evdavo.app.module.login.helper.PrivateTextHelper
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : BizBasicActivity(R.layout.activity_splash) {

    companion object {
        /**
         * Preference flag read with a default of false; the only write sets it to true, when the
         * user taps agree.
         */
        const val SP_KEY_AGREE_PRIVACY = "sp_key_agree_privacy"
    }

    override fun initView() {}

    override fun setupStatus() {
        ImmersionBar.with(this).barEnable(true).fullScreen(true).init()
    }

    override fun initArguments() {
        // These loads start before the consent check, so they run whether or not the user later
        // agrees.
        GlobalConfig.getConfigInfo(null)
        GlobalUser.getUserInfo(getTheActivity(), false, null)

        val agreedPrivacy = SPUtils[SP_KEY_AGREE_PRIVACY, false] as Boolean
        if (!agreedPrivacy) {
            window.decorView.post {
                val dialog = SplashPrivacyDialog(
                    "欢迎使用远方的梦想",
                    PrivateTextHelper.createText("\n点击“同意”，即表示您已阅读并同意远方的梦想")
                )
                dialog.setContentLineSpacingExtra(5)
                // Declining closes the splash without opening any other screen.
                dialog.setOnCancelClickListener {
                    dialog.dismiss()
                    finish()
                }
                dialog.setOnEnterClickListener {
                    // Consent is saved before delaySureInit and navigation, so the next launch
                    // skips the dialog.
                    SPUtils.put(SP_KEY_AGREE_PRIVACY, true)
                    val app = ContextUtils.getContext().applicationContext as App
                    app.delaySureInit()
                    jumpNext()
                }
                dialog.showNow(supportFragmentManager, "PrivateDialog")
            }
        } else {
            jumpNext()
        }
    }

    private fun jumpNext() {
        GlobalConfig.syncInfoWithFlutter {
            openMain()
        }
    }

    private fun openMain() {
        startActivityExt(MainActivity::class.java)
        finish()
    }
}
