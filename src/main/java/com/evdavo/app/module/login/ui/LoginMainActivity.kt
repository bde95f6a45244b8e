/*
 * Presents the login entry screen with three routes: WeChat login after a privacy consent dialog,
 * one-tap phone login through JGSocialLoginManager, and a manual phone-entry screen. A failed
 * WeChat login arrives through the view model's wxLoginErrorEvent, and its WeixinInfo is fed into
 * loginJGSocial so the same one-tap flow then binds a phone number to that WeChat account. If the
 * one-tap page fails to open or the environment is unsupported, control falls back to
 * PhoneLoginActivity with the WeChat info carried along. The loading dialog is dismissed on
 * one-tap event code 1 and when the screen is torn down.
 */
package com.evdavo.app.module.login.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.CommonDialog
import com.android.ext.app.biz.theme.widget.loading.LoadingView
import com.android.ext.app.third.lib.social.jg.JGSocialLoginListener
import com.android.ext.app.third.lib.social.jg.JGSocialLoginManager
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.PackageUtils
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.Extend.startAct
import com.android.ext.app.utils.ext.theActivity
import com.evdavo.app.R
import com.evdavo.app.component.social.JGSocialUIBuildListenerImpl
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.databinding.ActivityLoginBinding
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.login.contract.LoginViewModel
import com.evdavo.app.module.login.contract.SocialWXBindPhoneCallback
import com.evdavo.app.module.login.helper.PrivateTextHelper

class LoginMainActivity : BasicLoginActivity(R.layout.activity_login) {
    private val binding: ActivityLoginBinding by viewBinding(CreateMethod.BIND)
    val viewModel: LoginViewModel by viewModels<LoginViewModel>()

    companion object {
        fun startAct(context: Context) {
            context.startAct(Intent(context, LoginMainActivity::class.java))
        }
    }

    override fun initArguments() {
        // Null events are ignored, so only a delivered WeixinInfo restarts login in binding mode.
        viewModel.wxLoginErrorEvent.observeCore(this) {
            //微信登录失败后的下一步动作
            if (it != null) {
                loginJGSocial(theActivity, it)
            }
        }
    }

    override fun initView() {
        // INVISIBLE rather than GONE keeps the button's layout space, so the other buttons do not
        // shift.
        if (!PackageUtils.isAppInstalled(this.theActivity, "com.tencent.mm")) {
            //未安装微信时隐藏微信登录按钮
            binding.btnWechat.visibility = View.INVISIBLE
        } else {
            binding.btnWechat.visibility = View.VISIBLE
        }
        // Clears any stored token whenever initView runs, so this screen starts from a logged-out
        // state.
        GlobalUser.clearUserToken()
        binding.btnWechat.click {
            if (!PackageUtils.isAppInstalled(this.theActivity, "com.tencent.mm")) {
                ToastUtils.showShortToast(this.theActivity, this.getString(R.string.please_install_wechat_app))
            }
            //展示隐私
            val dialog = CommonDialog(
                "阅读理解并同意以下内容",
                PrivateTextHelper.createText("为保障您的个人信息安全，使用注册或者登录需要您先阅读并同意远方的梦想")
            )
            dialog.setContentLineSpacingExtra(5)
            dialog.setOnCancelClickListener {
                dialog.dismiss()
            }
            // Only the confirm button starts loginWx; cancelling just closes the dialog, so WeChat
            // login needs consent first.
            dialog.setOnEnterClickListener {
                dialog.dismiss()
                viewModel.loginWx(this.theActivity)
            }
            // showNow commits the dialog fragment synchronously under the tag "PrivateDialog".
            dialog.showNow(supportFragmentManager, "PrivateDialog")
        }
        binding.btnPhone.click {
            // Passing null selects the plain phone-login branch in onSuccess.
            loginJGSocial(this.theActivity, null)
        }
        binding.btnOther.click {
            PhoneLoginActivity.startAct(this.theActivity, false, null)
        }
    }

    //唤醒极光
    private fun loginJGSocial(activity: FragmentActivity, wxInfo: WeixinInfo?) {
        // The same wxInfo goes to the UI builder and is captured by the listener, so both work in
        // the same mode.
        JGSocialLoginManager.startLogin(activity, JGSocialUIBuildListenerImpl(activity, wxInfo), object : JGSocialLoginListener {
            override fun onSuccess(loginToken: String) {
                if (wxInfo != null) {
                    //走WX绑定手机号登录
                    LoginServiceModel.loginFromJG(activity, loginToken, null, SocialWXBindPhoneCallback(activity, wxInfo))
                } else {
                    //走手机号登录
                    viewModel.loginWithPhone(this@LoginMainActivity.theActivity, loginToken, null)
                }
            }

            // Both failure callbacks open PhoneLoginActivity with true and the WeChat info, so a
            // pending binding is not lost.
            override fun onError(code: Int) {//极光登录页拉起失败，则跳转手机号输入页面
                PhoneLoginActivity.startAct(activity, true, wxInfo)

            }

            override fun onEvent(code: Int, operator: String) {
                // Every event code other than 1 is ignored here.
                if (1 == code) {
                    LoadingView.dismissDialog()
                }
            }

            override fun onUnSupportLoginEnv() {
                PhoneLoginActivity.startAct(activity, true, wxInfo)
            }
        })
    }

    /**
     * Dismissing here stops a loading dialog from outliving the screen when no code 1 event
     * arrived.
     */
    override fun onPreDestroy() {
        super.onPreDestroy()
        LoadingView.dismissDialog()
    }
}
