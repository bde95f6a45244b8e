/*
 * WeChat pay request fields; only appId is non-null, and extData defaults to an empty string.
 */
package com.android.ext.app.third.lib.social.model.bean

data class WXPayInfoBean(val appId: String, val partnerId: String?, val prepayId: String?, val packageValue: String?, val nonceStr: String?, val timeStamp: String?,  val sign: String?, val extData: String? = "")
