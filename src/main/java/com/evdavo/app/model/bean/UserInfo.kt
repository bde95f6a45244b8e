/*
 * Describes a user account and its optional shop as a Serializable data class; its only logic is
 * reading the WeChat binding flag.
 */
package com.evdavo.app.model.bean

import java.io.Serializable

/**
 * isAddWechatUser has no default, so every constructor call must pass it, even as null.
 */
data class UserInfo(

    val avatar: String? = "",
    val gmtCreate: String? = "",
    val id: String? = "",
    val isAddWechatUser: Int?,
    val isNewUser: Int? = 0,
    val isUserWechatWork: Int? = 0,
    val nickname: String? = "",
    val phone: String? = "",
    val shopInfo: ShopInfo? = null,
    val sex: Int? = 0,
    val isBindWechat: Int? = 0,
    val isSetPassword: Int? = 0

) : Serializable{

    fun isWechatBound(): Boolean {
        // True only when the value is 1; null, 0 or any other value gives false.
        return isBindWechat != null && isBindWechat == 1
    }


}
