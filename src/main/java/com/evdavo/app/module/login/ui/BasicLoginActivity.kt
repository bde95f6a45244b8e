/*
 * Base activity that login screens extend, offering a phone-number length check and a toast asking
 * the user to accept the protocols. Its @Subscribe handler finishes the page when a UserLoginEvent
 * reports success. Before destruction it hides the soft keyboard and dismisses LoadingView's
 * dialog.
 */
package com.evdavo.app.module.login.ui

import android.text.TextUtils

import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.biz.theme.widget.loading.LoadingView
import com.android.ext.app.ext.UserLoginEvent
import com.android.ext.app.utils.SoftKeyboardUtil
import com.android.ext.app.utils.StringUtils
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.getTheActivity

import org.greenrobot.eventbus.Subscribe

/**
 * 基础登录页面
 */
open class BasicLoginActivity : BizBasicActivity {
    private var phoneLength: Int = 11

    /**
     * 构造
     */
    constructor()

    /**
     * 构造
     *
     * @param [contentLayoutId]
     */
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * 检查手机号
     *
     * @param [mobile]
     * @return [Boolean]
     */
    fun checkMobile(mobile: String): Boolean {
        val filterSpace = StringUtils.filterSpace(mobile)
        if (TextUtils.isEmpty(filterSpace)) {
            return false
        }
        // Both bounds are phoneLength, so only exactly 11 characters pass after
        // StringUtils.filterSpace. For example, "13800138000" passes, while 10 or 12 characters
        // fail. The characters themselves are not checked to be digits.
        return (filterSpace.length >= phoneLength && filterSpace.length <= phoneLength)
    }

    /**
     * 显示同意协议的提悉
     */
    fun showPrivacy() {
        ToastUtils.showShortToast("请先阅读并同意协议")
    }

    /**
     * 登录成功时关闭页面
     *
     * @param [event]
     */
    @Subscribe
    fun onUserLogin(event: UserLoginEvent) {
        // Only a login-success event closes the page. Other event types are ignored.
        if (event.isLoginSuccessType) {
            finish()
        }
    }

    override fun onPreDestroy() {
        super.onPreDestroy()
        // Hiding the keyboard here, before destruction, keeps it from staying open after the page
        // closes.
        SoftKeyboardUtil.hideInputBoard(getTheActivity())
        LoadingView.dismissDialog()
    }
}
