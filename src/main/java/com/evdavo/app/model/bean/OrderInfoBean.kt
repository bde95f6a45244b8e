/*
 * Holds eight mutable nullable strings; only nonceStr has a default, an empty string, so callers
 * must pass the other seven.
 */
package com.evdavo.app.model.bean

import java.io.Serializable

data class OrderInfoBean(
        var appId: String?,
        var nonceStr: String? = "",
        var packageStr: String?,
        var partnerId: String?,
        var prepayId: String?,
        var sign:String?,
        var signType:String?,
        var timeStamp:String?,
) : Serializable
