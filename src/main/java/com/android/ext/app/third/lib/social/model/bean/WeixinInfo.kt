/*
 * Serializable WeChat user profile, carried by OnWXSocialUserLoadListener, SocialShareListener and
 * getWXUserInfo; strings default to empty, sex to 0 and privilege to null.
 */
package com.android.ext.app.third.lib.social.model.bean

import java.io.Serializable

class WeixinInfo : Serializable {
    var openid: String = ""
    var nickname: String = ""
    var sex = 0
    var language: String = ""
    var city: String = ""
    var province: String = ""
    var country: String = ""
    var headimgurl: String = ""
    var unionid: String = ""
    var privilege: List<*>? = null
}
