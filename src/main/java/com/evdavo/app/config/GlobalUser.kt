/*
 * Keeps the app's login session on top of GlobalCache: a stored token decides whether the user is
 * logged in, and the user info is cached next to it. On login the token is saved first. Two
 * requests then run in order, user info and then bind info, and only when that chain ends does the
 * callback post the login event, notify Flutter and close the login screens. Logout runs the same
 * steps in reverse. Each success, failure or network error of the two requests reaches the
 * callback, but getUserInfo skips both requests and the callback when no token is stored.
 */
package com.evdavo.app.config

import android.app.Activity
import android.util.Log
import com.android.ext.app.ext.UserLoginEvent
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.jg.JGSocialLoginManager
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.evdavo.app.model.UserServiceModel
import com.evdavo.app.model.bean.UserInfo
import com.evdavo.app.module.login.helper.LoginCheckHelper
import com.idlefish.flutterboost.FlutterBoost
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object GlobalUser {

    private const val TAG = "GlobalUser"

    /**
     * This reads the cache on every access, so it always reflects the current stored value; an
     * empty string means logged out.
     */
    val userToken: String
        get() = GlobalCache.getUserToken()

    val userInfo: UserInfo?
        get() = GlobalCache.getUser()

    /**
     * app 是否登录
     */
    val isLogin: Boolean
        get() = userToken.isNotEmpty()

    /**
     * 清空登信息
     */
    fun clearLoginStatus() {
        // Flutter is told first, then the token and user are cleared, then native listeners get
        // a LOGIN_TYPE_LOGOUT UserLoginEvent.
        FlutterBoost.instance().sendEventToFlutter("event_channel_logout_status", null)
        clearUserToken()
        saveUserInfo(null)
        EventBus.getDefault().post(UserLoginEvent(UserLoginEvent.LOGIN_TYPE_LOGOUT))
        GlobalConfig.syncInfoWithFlutter(null)
    }

    fun loginSuccessCache(activity: Activity?, token: String, wxInfo: WeixinInfo?) {
        // The token must be saved before getUserInfo is called, because that method returns
        // without requesting anything while isLogin is false.
        saveUserToken(token)
        getUserInfo(activity, true, Runnable {
            EventBus.getDefault().post(UserLoginEvent(UserLoginEvent.LOGIN_TYPE_LOGIN))
            wxInfo?.let {
                // This runs after the bind info has been saved, so userInfo holds the fetched
                // phone; a missing phone falls back to an empty string.
                LoginCheckHelper.saveWxBindPhoneInfo(userInfo?.phone ?: "", it)
            }
            FlutterBoost.instance().sendEventToFlutter("event_channel_login_status", null)//通知flutter登录状态
            JGSocialLoginManager.finish()
            activity?.finish()
            GlobalConfig.syncInfoWithFlutter(null)
        })
    }

    fun getUserInfo(
        activity: Activity?,
        isFromLogin: Boolean,
        runnable: Runnable?
    ) {
        // Without a token no request is sent, and runnable is never run.
        if (!isLogin) return
        UserServiceModel.getUserInfo(activity, object :HttpResultCallback<UserInfo>{
            override fun onSuccess(data: UserInfo?) {
                data?.let {
                    saveUserInfo(it)
                    // On a non-null result the runnable is handed to getBindUserInfo, which runs
                    // it when its own request ends, so it still runs exactly once.
                    getBindUserInfo(activity,runnable)
                }
                if (data == null){
                    runnable?.run()
                }
            }

            override fun onFail(httpCode: Int, httpError: HttpError<UserInfo>?) {
                Log.e(TAG, "onFail: ")
                runnable?.run()
            }

            override fun onNetworkError() {
                runnable?.run()
            }

        })
    }

    private fun getBindUserInfo(activity: Activity?, runnable: Runnable?) {
        UserServiceModel.getUserBindInfo(activity,object :HttpResultCallback<String>{
            override fun onSuccess(data: String?) {
                data?.let {
                    val bean = JSONObject(data)
                    // The WeChat bind status is worked out locally: 1 when LoginCheckHelper holds
                    // WeChat info for the cached phone, otherwise 0. Only isSetPassword comes from
                    // the response.
                    val wechatBindStatus = if (LoginCheckHelper.getPhoneBindWxInfo(userInfo?.phone ?: "").isEmpty()) 0 else 1
                    val isSetPwd  = bean.getInt("isSetPassword")
                    // copy keeps every other field of the cached user; if no user is cached, user
                    // is null and saveUserInfo(null) clears the cache.
                    val user = userInfo?.copy(isBindWechat = wechatBindStatus, isSetPassword = isSetPwd)
                    FlutterBoost.instance().sendEventToFlutter("event_channel_user_info_change", null)//通知flutter用户信息变化
                    saveUserInfo(user)
                }
                // This runs whether or not data was null.
                runnable?.run()
            }

            override fun onFail(httpCode: Int, httpError: HttpError<String>?) {
                Log.e(TAG, "onFail: ")
                runnable?.run()
            }

            override fun onNetworkError() {
                runnable?.run()
            }

        })
    }

    fun saveUserToken(token: String) {
        GlobalCache.saveUserToken(token)
    }

    fun saveUserInfo(user: UserInfo?) {
        GlobalCache.saveUser(user)
    }

    fun clearUserToken() {
        // The logged-out state is stored as an empty token, which matches the isLogin check.
        GlobalCache.saveUserToken("")
    }

    fun getShopInfoId():Long {
        // Returns 0 when either the user or its shopInfo is missing from the cache.
        return userInfo?.shopInfo?.id ?:0
    }

}
