/*
 * Drives a phone-and-password sign-in screen. Both input fields share one text watcher, which
 * enables the next button only while the space-stripped phone passes checkMobile and the password
 * is 6 to 20 characters long. Pressing next needs the protocol view selected; otherwise the
 * privacy prompt is shown. Login errors come back through the view model's error event: two codes
 * open dialogs leading to password recovery or phone sign-in, and any other code shows its message
 * as a toast.
 */
package com.evdavo.app.module.login.ui

import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.CommonDialog
import com.android.ext.app.biz.theme.widget.loading.LoadingView
import com.android.ext.app.utils.StringUtils
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.Extend.startAct
import com.android.ext.app.utils.ext.getAppString
import com.android.ext.app.utils.ext.getTheActivity
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityPasswordLoginBinding
import com.evdavo.app.module.login.contract.LoginViewModel

class PasswordLoginActivity : BasicLoginActivity(R.layout.activity_password_login) {
    private val vb: ActivityPasswordLoginBinding by viewBinding(CreateMethod.BIND)
    private val vm: LoginViewModel by viewModels()

    override fun initArguments() {
        // The observer is registered in initArguments, so it is already attached when the next
        // button later sends a request.
        vm.loginErrorEvent.observeCore(this) {
            when (it.errorCode) {
                "30001" -> showNotRegisterDialog()
                "30002" -> showPasswordErrorDialog()
                else -> ToastUtils.showShortToast(it.errorMessage)
            }
        }
        val hint = SpannableString("请输入您的手机号")
        // The span covers the whole hint from index 0 to its length, and the true flag sets the 14
        // size in dp rather than pixels.
        hint.setSpan(AbsoluteSizeSpan(14, true), 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        vb.etPhone.hint = hint
        vb.editPwd.setHintContent(getAppString(R.string.input_pwd_hint_str))

    }

    override fun initView() {
        vb.etPhone.addTextChangedListener(watcher)
        vb.editPwd.editText.addTextChangedListener(watcher)
        vb.tvFindPassword.click {
            startAct(Intent(getTheActivity(), ForgetPasswordActivity::class.java))
        }
        vb.tvVerCodeLogin.click {
            startAct(Intent(getTheActivity(), PhoneLoginActivity::class.java))
        }

        vb.tvNext.click {
            if (vb.protocolView.isSelect) {
                LoadingView.showDialog(getTheActivity())
                // A loading dialog is shown before the request is sent. The password is sent
                // exactly as typed, but the phone goes through mobilePhone, which strips its
                // spaces.
                vm.reqPasswordLogin(getTheActivity(), mobilePhone, vb.editPwd.editText.text.toString())
            } else {
                showPrivacy()
            }
        }
    }

    private val watcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // Clear the password once the phone number is erased
            if (mobilePhone.isEmpty() && vb.editPwd.editText.text.toString().isNotEmpty()) {
                // Clearing the password fires this same watcher again; both fields are then empty,
                // so the condition fails and the recursion stops after one extra pass.
                vb.editPwd.editText.setText("")
            }
            // This is recomputed after every edit to either field. For example, a 5-character
            // password keeps the button disabled, and adding a sixth character enables it if the
            // phone check also passes.
            vb.tvNext.isEnabled = checkMobile(mobilePhone) && checkPassword()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
    }

    /**
     * The length is taken from the raw text, so spaces count toward the 6..20 range.
     */
    fun checkPassword() = vb.editPwd.editText.text.toString().length in 6..20

    /**
     * The phone is read from the field on each access rather than stored, so every check sees the
     * current text.
     */
    val mobilePhone: String get() = StringUtils.filterSpace(vb.etPhone.text.toString())

    override fun onPreDestroy() {
        super.onPreDestroy()

    }

    /**
     * 错误密码提示
     */
    private fun showPasswordErrorDialog() {
        val dialog = CommonDialog(
            "密码错误请,重新输入", null, "找回密码",
            "知道了"
        )
        dialog.setOnEnterClickListener {
            dialog.dismiss()
            ForgetPasswordActivity.startAct(getTheActivity(), "")
        }
        dialog.setOnCancelClickListener {
            dialog.dismiss()
        }

        dialog.showNow(supportFragmentManager, "CommonDialog")
    }

    private fun showNotRegisterDialog() {
        val dialog = CommonDialog(
            "该手机号码未注册", null, "去注册",
            "知道了"
        )
        dialog.setOnEnterClickListener {
            dialog.dismiss()
            PhoneLoginActivity.startAct(getTheActivity(), false, null)
        }
        dialog.setOnCancelClickListener {
            dialog.dismiss()
        }

        dialog.showNow(supportFragmentManager, "CommonDialog")
    }
}
