/*
 * Screen where the user types the six-digit SMS code sent to a phone number and submits it to the
 * login view model. The phone number and optional WeChat info come from the intent built by
 * startAct. A 60-second CountDownTimer, started in initView and again after each accepted resend,
 * controls the resend button's label and colour and the mIsSendVerCode flag that decides whether a
 * tap resends. The timer is cancelled in onPreDestroy.
 */
package com.evdavo.app.module.login.ui

import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.CommonDialog
import com.android.ext.app.biz.theme.widget.loading.LoadingView
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.SoftKeyboardUtil
import com.android.ext.app.utils.StringUtils.filterSpace
import com.android.ext.app.utils.ToastUtils.showShortToast
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.Extend.startAct
import com.android.ext.app.utils.ext.getAppColor
import com.android.ext.app.utils.ext.getAppString
import com.android.ext.app.utils.ext.getTheActivity
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityVerifyCodeBinding
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.login.contract.LoginViewModel
import com.jkb.vcedittext.VerificationAction
import androidx.fragment.app.FragmentActivity

/**
 * 验证码登录界面
 */
class VerifyCodeActivity : BasicLoginActivity(R.layout.activity_verify_code) {
    private val vb by viewBinding<ActivityVerifyCodeBinding>(CreateMethod.BIND)
    private val viewModel by viewModels<LoginViewModel>()
    private var countDownTimer: CountDownTimer? = null
    /**
     * True while a countdown runs, and tvSend taps only request a new code when it is false; it
     * starts true so the first countdown must finish before any resend.
     */
    private var mIsSendVerCode = false
    private var mPhone = ""
    private var wxInfo: WeixinInfo? = null

    override fun onPreLoad() {
        super.onPreLoad()
    }

    override fun initArguments() {
        mPhone = intent.getStringExtra(INTENT_KEY_PHONE).orEmpty()
        // The as? cast yields null when the extra is absent or not a WeixinInfo, so login proceeds
        // without WeChat info.
        wxInfo = intent.getSerializableExtra(SP_KEY_WX_INFO) as? WeixinInfo
        mIsSendVerCode = true
    }

    override fun initView() {
        vb.tvMobile.text = "验证码已发送至 $mPhone"

        vb.commonTitleBar.setBackgroundResource(R.color.transparent)
        vb.commonTitleBar.hideBottomLine()

        vb.etVerificationCode.setOnVerificationCodeChangedListener(object : VerificationAction.OnVerificationCodeChangedListener {
            override fun onVerCodeChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Next is enabled only when the input, trimmed of leading and trailing whitespace
                // and control characters, is exactly six characters; "12345" disables it, "123456"
                // enables it.
                vb.tvNext.isEnabled = charSequence.toString().trim { it <= ' ' }.length == 6
            }

            override fun onInputCompleted(charSequence: CharSequence) {}
        })

        vb.tvSend.click {
            if (!mIsSendVerCode) {
                onSendVerCode()
            }
        }
        vb.tvNext.click {
            nextStep()
        }

        startCountDownClick()
    }

    private fun startCountDownClick() {
        // Ticks about once a second for 60 s, and the label shows whole seconds left: 59500 ms
        // becomes "59秒".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // A final tick under one second calls onFinish directly so the button re-enables
                // at once; the timer's own onFinish then sets the same values again.
                if (millisUntilFinished < 1000) {
                    onFinish()
                } else {
                    vb.tvSend.text = "${millisUntilFinished / 1000}秒"
                    vb.tvSend.setTextColor(getAppColor(R.color.color_333333))
                    mIsSendVerCode = true
                }
            }

            override fun onFinish() {
                vb.tvSend.text = "重新发送"
                vb.tvSend.setTextColor(getAppColor(R.color.color_0EC17C))
                mIsSendVerCode = false
            }
        }.apply { start() }
    }

    private fun onSendVerCode() {
        LoginServiceModel.sendAuthCode(getTheActivity(), mPhone, LoginServiceModel.SEND_CODE_SMS_TYPE, object : HttpResultCallback<String> {
            override fun onSuccess(data: String?) {
                // The countdown restarts only after the server accepts the request; on failure the
                // button stays on "重新发送" so the user can retry.
                startCountDownClick()
            }

            override fun onFail(httpCode: Int, httpError: HttpError<String>) {
                // Error code "3002" gets a confirmation dialog with fixed text; any other server
                // error is shown as a toast with the server's message.
                if ("3002" == httpError.errorCode) {
                    val dialog = CommonDialog("验证码错误,请重新输入", "", "确认", null)
                    dialog.setOnEnterClickListener { dialog.dismiss() }
                    dialog.showNow(supportFragmentManager, "CommonDialog")
                } else {
                    showShortToast(httpError.errorMessage)
                }
            }

            override fun onNetworkError() {
                showShortToast(getAppString(R.string.no_net_work_error))
            }
        })
    }

    private fun nextStep() {
        SoftKeyboardUtil.hideInputBoard(getTheActivity())
        LoadingView.showDialog(getTheActivity())
        // Spaces are filtered from the entered text before it is sent.
        val code = filterSpace(vb.etVerificationCode.text.toString())
        // wxInfo may be null here when no WeChat info was passed to this screen.
        viewModel.reqVerCodeLogin(getTheActivity(), mPhone, code, false, wxInfo)
    }

    override fun onPreDestroy() {
        super.onPreDestroy()
        // Cancelling stops further ticks from writing to tvSend after the screen is torn down.
        countDownTimer?.cancel()
    }

    companion object {
        private const val INTENT_KEY_PHONE = "intent_key_phone"
        private const val SP_KEY_WX_INFO = "SP_KEY_WX_INFO"
        const val TYPE_BIND_PHONE = 100
        const val TYPE_PHONE_LOGIN = 200

        /**
         * Puts the phone and the nullable wxInfo under the same keys that initArguments reads
         * back.
         */
        fun startAct(context: FragmentActivity, phone: String, wxInfo: WeixinInfo?) {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra(INTENT_KEY_PHONE, phone)
            intent.putExtra(SP_KEY_WX_INFO, wxInfo)
            context.startAct(intent)
        }
    }
}
