/*
 * Runs a password-reset screen that collects a phone number, an SMS code and a new password typed
 * twice, then submits them through LoginServiceModel. The phone field starts filled with the
 * number passed in by startAct and read in initArguments. One shared text watcher re-runs
 * checkBtnEnable on every edit to enable or disable the next button. The code button sends a code
 * and then starts a 60-second countdown that blocks resends. The next button submits only if both
 * password fields match, and onPreDestroy cancels any running countdown.
 */
package com.evdavo.app.module.login.ui

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.CommonDialog
import com.android.ext.app.biz.theme.widget.loading.LoadingView
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.utils.StringUtils
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.Extend
import com.android.ext.app.utils.ext.getAppColor
import com.android.ext.app.utils.ext.getAppString
import com.android.ext.app.utils.ext.getTheActivity
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityForgetPasswordLoginBinding
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.login.contract.LoginViewModel

class ForgetPasswordActivity :
    BasicLoginActivity(R.layout.activity_forget_password_login) {
    private val vb: ActivityForgetPasswordLoginBinding by viewBinding(CreateMethod.BIND)
    private val vm: LoginViewModel by viewModels()
    /**
     * Holds the extra read in initArguments, which may be null if the intent lacks it; it only
     * seeds the phone field, and submits read mobilePhone instead.
     */
    private var phone: String? = ""

    override fun initArguments() {
        phone = intent.getStringExtra(KEY_PHONE)
    }
    override fun initView() {
        vb.editPhone.setHintContent("请输入手机号", 14)
        vb.editPhone.setText(phone)
        vb.editPhone.addTextChangedListener(textWatcher)
        vb.editVerCode.addTextChangedListener(textWatcher)
        vb.editPwd.editText.addTextChangedListener(textWatcher)
        vb.editPwdAlign.editText.addTextChangedListener(textWatcher)
        vb.editVerCode.setHintContent("请输入验证码", 14)

        // The match check lives here rather than in checkBtnEnable, so the button can be enabled
        // while the two passwords still differ; a mismatch only shows a toast.
        Extend.click(vb.tvNext) {
            if(vb.editPwd.editText.text.toString().equals(vb.editPwdAlign.editText.text.toString())){
                LoadingView.showDialog(getTheActivity())
                // The verification code and password are trimmed before sending, while the match
                // check above compares the untrimmed texts.
                LoginServiceModel.reqForgetPassword(
                    getTheActivity(),
                    mobilePhone,
                    vb.editVerCode.text.toString().trim(),
                    vb.editPwd.editText.text.toString().trim(),
                    object : HttpResultCallback<String> {
                        override fun onSuccess(data: String?) {
                            LoadingView.dismissDialog()
                            ToastUtils.showShortToast("设置成功")
                            finish()
                        }

                        // Each outcome dismisses the loading dialog shown before the request, so
                        // none of the three callbacks leaves it open.
                        override fun onFail(httpCode: Int, httpError: HttpError<String>) {
                            LoadingView.dismissDialog()
                            // Phone number not registered
                            if ("30001" == httpError.errorCode) {
                                val dialog = CommonDialog("该手机号码未注册", null, "去注册", "知道了")
                                dialog.setOnEnterClickListener {
                                    dialog.dismiss()
                                    // Calls PhoneLoginActivity.startAct with false and null and
                                    // keeps this screen open, so backing out of it returns here.
                                    PhoneLoginActivity.startAct(getTheActivity(), false, null)
                                }
                                dialog.setOnCancelClickListener {
                                    dialog.dismiss()
                                }
                                dialog.showNow(supportFragmentManager,"CommonDialog")
                            } else {
                                ToastUtils.showShortToast(httpError.errorMessage.toString())
                            }
                        }

                        override fun onNetworkError() {
                            LoadingView.dismissDialog()
                            ToastUtils.showShortToast("当前网络异常")
                        }
                    })
            }else{
                ToastUtils.showShortToast("请输入相同密码")
                return@click
            }

        }

        Extend.click(vb.tvGetVerCode) {
            // The flag is true only while the countdown shows seconds, so taps during that time
            // are ignored.
            if (mIsSendVerCode) {
                return@click
            }
            if (!checkMobile(mobilePhone)) {
                ToastUtils.showShortToast("请输入11位手机号码")
                return@click
            }
            // The countdown starts only from onSuccess, so a failed or offline send leaves the
            // button ready for another try.
            LoginServiceModel.sendAuthCode(
                getTheActivity(),
                mobilePhone,
                LoginServiceModel.SEND_CODE_PWD_TYPE,
                object : HttpResultCallback<String> {
                override fun onSuccess(data: String?) {
                    startCountDownClick()
                }

                override fun onFail(httpCode: Int, httpError: HttpError<String>?) {
                    ToastUtils.showShortToast(httpError?.errorMessage ?: "")
                }

                override fun onNetworkError() {
                    ToastUtils.showShortToast(getAppString(R.string.no_net_work_error))
                }
            })
        }

        vb.editPwd.setHintContent(getAppString(R.string.input_pwd_hint_str))
        vb.editPwd.editText.setHintTextColor(getAppColor(R.color.color_D3D7DF))

        vb.editPwdAlign.setHintContent("请重新输入密码")
        vb.editPwdAlign.editText.setHintTextColor(getAppColor(R.color.color_D3D7DF))
    }

    private var countDownTimer: CountDownTimer? = null
    private var mIsSendVerCode = false
    /**
     * Each success creates and starts a new timer and stores only the latest in countDownTimer,
     * which is what onPreDestroy cancels.
     */
    private fun startCountDownClick() {
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The last tick can come with under a second left; calling onFinish there resets
                // the label early rather than showing a zero. For example, 59400 ms shows 59, and
                // 800 ms resets to the get-code text.
                if (millisUntilFinished < 1000) {
                    onFinish()
                } else {
                    vb.tvGetVerCode.text = (millisUntilFinished / 1000).toString() + "秒后重新发送"
                    mIsSendVerCode = true
                }
            }

            override fun onFinish() {
                vb.tvGetVerCode.text = "获取验证码"
                mIsSendVerCode = false
            }
        }
        countDownTimer?.start()
    }


    /**
     * Only afterTextChanged acts; the same instance is attached to all four inputs, so any edit
     * re-checks the whole form.
     */
    private val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            vb.tvNext.isEnabled = checkBtnEnable()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Returns true only if the phone passes checkMobile, the code has at least 6 characters, and
     * each password field has 6 to 20 characters. For example, a 5-character code or a
     * 21-character password keeps the button disabled. Whether the two passwords match is not
     * checked here.
     */
    fun checkBtnEnable(): Boolean {
        if (!checkMobile(mobilePhone)) {
            return false
        }
        if (vb.editVerCode.text.toString().length < 6) {
            return false
        }
        if (vb.editPwd.editText.text.toString().length < 6) {
            return false
        }
        if (vb.editPwd.editText.text.toString().length > 20) {
            return false
        }

        if (vb.editPwdAlign.editText.text.toString().length < 6) {
            return false
        }
        if (vb.editPwdAlign.editText.text.toString().length > 20) {
            return false
        }
        return true
    }

    /**
     * Read fresh from the phone field on every access and passed through StringUtils.filterSpace,
     * so edits made after the screen opens are always used.
     */
    private val mobilePhone: String
        get() = StringUtils.filterSpace(vb.editPhone.getPhoneText())


    companion object {
        private const val KEY_PHONE = "phone"
        // Stores phone under KEY_PHONE, the same key initArguments reads back.
        fun startAct(context: Context, phone: String) {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            intent.putExtra(KEY_PHONE, phone)
            with(Extend) { context.startAct(intent) }
        }
    }

    /**
     * Cancelling the timer stops later ticks from writing to tvGetVerCode after the screen is torn
     * down.
     */
    override fun onPreDestroy() {
        super.onPreDestroy()
        countDownTimer?.cancel()
    }

}
