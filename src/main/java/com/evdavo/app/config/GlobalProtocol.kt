/*
 * Opens fixed policy web pages in ProtocolWebActivity, each function passing its own hard-coded
 * URL and the Chinese title shown for that page. The object keeps no state, and each call only
 * needs a live Activity to start from.
 */
package com.evdavo.app.config

import android.app.Activity
import com.evdavo.app.module.h5.ProtocolWebActivity

/**
 *  description :注册相关的页面信息
 */
object GlobalProtocol {
    /**
     * Both URLs are getters that return the same literal on every read; openUserPrivacy opens this
     * agreement URL, while openAppPrivacy uses privacyURL.
     */
    val userAgreementURL: String
        get() = "http://static.shop.example/new-app/common/protocal/app/service_agreement_platform.html  "
    val privacyURL: String
        get() = "http://static.shop.example/new-app/common/protocal/app/personal_information_protection_policy.html"
    /**
     * 打开普通H5用户协议
     */
    fun openUserPrivacy(context: Activity) {
        ProtocolWebActivity.start(context, userAgreementURL, "晨光平台服务条款")
    }

    /**
     * 打开app关于隐私页面
     */
    fun openAppPrivacy(context: Activity) {
        ProtocolWebActivity.start(context, privacyURL, "个人信息保护政策")
    }

    /**
     * 第三方共享清单
     */
    fun openUserInfoShared(context: Activity) {
        // The last three pages pass https URLs inline instead of going through a property.
        ProtocolWebActivity.start(context,"https://static.shop.example/mobile-app/protocal/new-protocol/app_user_share_third_list_protocol.html","个人信息第三方共享清单")
    }
    /**
     * 系统权限说明
     */
    fun openSysPermissionList(context: Activity) {
        ProtocolWebActivity.start(context,"https://static.shop.example/mobile-app/protocal/new-protocol/app_platform_permission_protocol.html","系统权限说明")
    }
    /**
     * 个人信息收集清单
     */
    fun openUserInfoCollectList(context: Activity) {
        ProtocolWebActivity.start(context,"https://static.shop.example/mobile-app/protocal/new-protocol/app_user_received_list_protocol.html","个人信息收集清单")
    }

}
