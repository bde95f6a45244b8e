/*
 * Stores, per phone number, the WeChat openid bound to it through SPUtils, under a key made of a
 * fixed prefix plus the phone. Saving a null WeixinInfo stores an empty string, which is how
 * clearing works, and the check compares the stored value with a given openid.
 */
package com.evdavo.app.module.login.helper

import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.SPUtils

/**
 * 登陆检测
 **/
object LoginCheckHelper {

    private const val SP_KEY_WX_INFO = "sp_key_wx_info"

    /**
     * 保存手机号，绑定的微信信息
     *
     * @param [phone] 手机号
     * @param [wxInfo] 微信信息
     */
    fun saveWxBindPhoneInfo(phone: String, wxInfo: WeixinInfo?) {
        SPUtils.put(
            SP_KEY_WX_INFO + phone,
            wxInfo?.openid ?: ""
        )
    }

    fun getPhoneBindWxInfo(phone: String): String {
        return SPUtils.get(SP_KEY_WX_INFO + phone, "") as String
    }

    fun checkPhoneBindInfo(phone: String, wxInfo: WeixinInfo): Boolean {
        // After clearBindPhoneInfo the stored value is an empty string, so this fails for any
        // non-empty openid.
        return getPhoneBindWxInfo(phone) == wxInfo.openid
    }

    /**
     * 清空手机号绑定的微信信息
     */
    fun clearBindPhoneInfo(phone: String) {
        saveWxBindPhoneInfo(phone, null)
    }
}
