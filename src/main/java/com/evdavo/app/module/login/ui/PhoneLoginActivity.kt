/*
 * Collects a phone number either to log in by SMS code or, when WeChat info arrives in the Intent,
 * to bind a phone number to that account. Tapping next checks the number and protocol consent,
 * then asks verifyModel to start human verification. When verifyModel emits skipCheckVerify,
 * onLoginBtnClick sends the SMS code through LoginServiceModel. On success it opens
 * VerifyCodeActivity with the number and the WeChat info. isFromLogin and wxInfo are read from the
 * Intent in initArguments and drive the title and the visibility of the password link in initView.
 */
package com.evdavo.app.module.login.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.widget.loading.LoadingView
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.StringUtils
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.Extend
import com.android.ext.app.utils.ext.getAppString
import com.android.ext.app.utils.ext.theActivity
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityPhoneLoginBinding
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.login.contract.JVerifyPageModel
import com.evdavo.app.module.login.contract.LoginViewModel

class PhoneLoginActivity :
    BasicLoginActivity(R.layout.activity_phone_login) {

    companion object {
        private const val SP_KEY_WX_INFO = "SP_KEY_WX_INFO"

        private const val SP_KEY_FROM_LOGIN = "SP_KEY_FORM_LOGIN"

        /**
         * 绑定手机号
         */
        const val TYPE_BIND_PHONE = 100

        /**
         * 直接手机号登录，验证码登录
         */
        const val TYPE_PHONE_LOGIN = 200

        /**
         * Plain phone-login entry: isFromLogin is true and there is no WeChat info.
         */
        fun startAct(context: Context) {
            startAct(context, true, null)
        }

        fun startAct(
            context: Context,
            isFromLogin: Boolean,
            weixinInfo: WeixinInfo?
        ) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            // Both extras are always put; a null weixinInfo comes back as null in initArguments
            // and leaves the screen in login mode.
            intent.putExtra(SP_KEY_WX_INFO, weixinInfo)
            intent.putExtra(SP_KEY_FROM_LOGIN, isFromLogin)
            Extend.startAct(context, intent)
        }
    }

    private val vb: ActivityPhoneLoginBinding by viewBinding(CreateMethod.BIND)

    private var wxInfo: WeixinInfo? = null

    private val vm: LoginViewModel by viewModels()

    private val verifyModel: JVerifyPageModel by viewModels()

    private var isFromLogin = true

    override fun initArguments() {
        // The safe cast gives null when the extra is absent or not a WeixinInfo.
        wxInfo = intent.getSerializableExtra(SP_KEY_WX_INFO) as? WeixinInfo
        // The field's initial true is the default when the extra is missing.
        isFromLogin = intent.getBooleanExtra(SP_KEY_FROM_LOGIN, isFromLogin)
        // 人机验证通过(或服务不可用跳过)后才发送短信验证码
        verifyModel.init(theActivity)
        // Each emission calls onLoginBtnClick, which in this class is the only path that sends the
        // SMS code.
        verifyModel.skipCheckVerify.observeCore(this) { onLoginBtnClick() }
    }

    override fun initView() {

        // isSelect on this view later decides whether tapping next may go on.
        vb.protocolView.init(isFromLogin)

        vb.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-run after every edit, so tvNext is enabled only while the current filtered
                // number passes checkMobile.
                vb.tvNext.isEnabled = checkMobile(mobilePhone)
            }
        })

        Extend.click(vb.tvNext) {
            // Checked again on click and answered with a toast if the number fails.
            if (!checkMobile(mobilePhone)) {
                ToastUtils.showShortToast(
                    theActivity,
                    getString(R.string.please_input_mobile)
                )
                return@click
            }
            // Without consent the dialog is shown and no verification starts.
            if (!vb.protocolView.isSelect) {
                //显示内部协议弹窗
                showPrivacy()
                return@click
            }
            // Only starts verification; the SMS is sent later, from the skipCheckVerify observer.
            verifyModel.reqApi1(theActivity, mobilePhone)
        }

        Extend.click(vb.passwordLogin) {
            // This screen finishes before password login opens, so going back does not return
            // here.
            finish()
            Extend.startAct(this, Intent(theActivity, PasswordLoginActivity::class.java))
        }

        // Order matters: visibility follows isFromLogin first, then WeChat info overrides it. Any
        // non-null wxInfo switches the screen to binding a phone number and hides password login,
        // whatever isFromLogin says.
        vb.passwordLogin.visibility = if (isFromLogin) View.VISIBLE else View.INVISIBLE
        wxInfo?.let {
            vb.title.text = "请输入绑定手机号"
            vb.passwordLogin.visibility = View.INVISIBLE
        }
    }

    private fun onLoginBtnClick() {
        // Each of the three callback branches dismisses this dialog.
        LoadingView.showDialog(theActivity)

        LoginServiceModel.sendAuthCode(
            theActivity,
            mobilePhone,
            LoginServiceModel.SEND_CODE_SMS_TYPE,
            object : HttpResultCallback<String> {
                override fun onSuccess(data: String?) {
                    // The returned data is ignored; passing wxInfo lets the code screen continue
                    // with binding instead of plain login.
                    VerifyCodeActivity.startAct(theActivity, mobilePhone, wxInfo)
                    LoadingView.dismissDialog()
                }

                override fun onFail(
                    httpCode: Int,
                    httpError: HttpError<String>
                ) {
                    // Shows the server's own error text.
                    ToastUtils.showShortToast(httpError.errorMessage)
                    LoadingView.dismissDialog()
                }

                override fun onNetworkError() {
                    ToastUtils.showShortToast(
                        this@PhoneLoginActivity.getAppString(
                            R.string.no_net_work_error
                        )
                    )
                    LoadingView.dismissDialog()
                }
            })
    }


    /**
     * Re-read from the field on every access, so the check, verification and SMS request each use
     * the current text.
     */
    val mobilePhone: String
        get() = StringUtils.filterSpace(vb.etPhone.text.toString())

    override fun onPreDestroy() {
        super.onPreDestroy()
        // verifyModel is torn down after the base class's pre-destroy work.
        verifyModel.destroy()
    }
}
