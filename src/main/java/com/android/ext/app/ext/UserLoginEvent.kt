/*
 * Carries a login or logout event; isLoginSuccessType is true only for LOGIN_TYPE_LOGIN.
 */
package com.android.ext.app.ext

/**
 * Description: 登录事件
 */
data class UserLoginEvent(val loginType: Int) {
    companion object {
        const val LOGIN_TYPE_LOGIN = 1 // 登录
        const val LOGIN_TYPE_LOGOUT = 2 // 退出登录
    }

    val isLoginSuccessType
        get() = loginType == LOGIN_TYPE_LOGIN
}
