/*
 * Result codes from the one-click login SDK; JGSocialLoginManager compares codes against 6000,
 * 6002 and 6004 here.
 */
package com.android.ext.app.third.lib.social.jg

object JGSocialConstant {

    //成功
    val SUCCESS_CODE: Int = 6000

    val USER_CANCEL_CODE: Int = 6002

    val USER_LOGIN_ING_CODE: Int = 6004

    val USER_CANCEN_CODE: Int = 6006

    val LOGIN_TOKEN_CODE: Int = 6001

    val UI_LOAD_CODE: Int = 6003

}
