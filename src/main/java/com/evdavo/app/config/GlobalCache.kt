/*
 * Keeps the login token, the logged-in user and the visitor as JSON strings in SPUtils. Each
 * getter reads and parses again, with no in-memory copy kept. An empty string marks a cleared
 * entry. After saveUser, initUser copies the current user's fields into AccountUtils, so that
 * state stays in step with storage. getUserId takes the user's id first and falls back to the
 * visitor's.
 */
package com.evdavo.app.config

import com.android.ext.app.utils.SPUtils
import com.evdavo.app.model.bean.UserInfo
import com.fq.live.bean.VisitorBean
import com.fq.live.manager.AccountUtils
import com.google.gson.Gson

//用户信息缓存
object GlobalCache {
    private val gson: Gson = Gson()

    private const val SP_USER_TOKEN_KEY = "SP_USER_TOKEN_KEY"

    private const val SP_USER_INFO_KEY = "SP_USER_INFO_KEY"

    private const val SP_VISITOR_INFO_KEY = "SP_VISITOR_INFO_KEY"


    fun saveUserToken(token: String) {
        SPUtils.put(SP_USER_TOKEN_KEY, token)
    }

    /**
     * Null clears the user, and AccountUtils with it.
     * Non-null also clears the visitor and pushes the fields to AccountUtils.
     */
    fun saveUser(userInfo: UserInfo?) {
        if (userInfo == null) {
            SPUtils.put(SP_USER_INFO_KEY, "")
            initUser()
        } else {
            SPUtils.put(SP_USER_INFO_KEY, gson.toJson(userInfo))
            // 保证不会同时存在visitor和user对象
            SPUtils.put(SP_VISITOR_INFO_KEY, "")
            initUser()
        }
    }

    fun saveVisitor(visitorInfo: VisitorBean?) {
        if (visitorInfo == null) {
            SPUtils.put(SP_VISITOR_INFO_KEY, "")
        } else {
            SPUtils.put(SP_VISITOR_INFO_KEY, gson.toJson(visitorInfo))
        }
    }

    fun initUser() {
        val userInfo = getUser()
        // With no stored user, every AccountUtils field becomes 0 or "". Both shop setters get the
        // same shopInfo id.
        AccountUtils.setSHOP_ID(userInfo?.shopInfo?.id ?: 0)
        AccountUtils.setSHOP_INFO_ID(userInfo?.shopInfo?.id ?: 0)
        AccountUtils.setAvatar(userInfo?.avatar ?: "")
        AccountUtils.setNickname(userInfo?.nickname ?: "")
        AccountUtils.setUserId(userInfo?.id ?: "")
        AccountUtils.setShowName(userInfo?.shopInfo?.shopName ?: "")
    }

    fun getUserJson(): String {
        return SPUtils.get(SP_USER_INFO_KEY, "") as String
    }

    fun getUser(): UserInfo? {
        val json = getUserJson()
        // Gson returns null for the empty string that marks a cleared user, so callers get null
        // rather than an empty object.
        return gson.fromJson(json, UserInfo::class.java)
    }

    fun getVisitorBean(): VisitorBean? {
        val json = SPUtils.get(SP_VISITOR_INFO_KEY, "") as String
        return gson.fromJson(json, VisitorBean::class.java)
    }

    /**
     * A saved user wins over any visitor. The visitor's numeric id is turned into a string.
     */
    fun getUserId(): String? {
        val user = getUser();
        if (user == null) {
            val visitorBean = getVisitorBean()
            return visitorBean?.visitorId?.toString()
        } else {
            return getUser()?.id
        }
    }

    fun getUserToken(): String {
        return SPUtils.get(SP_USER_TOKEN_KEY, "") as String
    }

}
