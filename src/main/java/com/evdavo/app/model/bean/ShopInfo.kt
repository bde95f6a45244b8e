/*
 * Holds a shop's profile as a Serializable data class. Every property is nullable and defaults to
 * zero or an empty string (jmUser defaults to null), so an instance can be built from partial
 * data. UserInfo carries it as its optional shopInfo.
 */
package com.evdavo.app.model.bean

import java.io.Serializable

/**
 * Java serialization of an instance also serializes jmUser, so JmUser must be serializable for
 * that to succeed.
 */
data class ShopInfo(
    val id: Long? = 0L,
    val dealerId: Long? = 0L,
    val appId: String? = "",
    val authState: Int? = 0,
    val brief: String? = "",
    val businessInfoAuthTime: String? = "",
    val businessInfoState: Int? = 0,
    val companyInfoState: Int? = 0,
    val gradeIcon: String? = "",
    val isNew: Int? = 0,
    val isWechatWork: Int? = 0,
    val jmUser: JmUser? = null,
    val legalValidationUrl: String? = "",
    val moduleTemplateId: Int? = 0,
    val qrCode: String? = "",
    val settlementAuthStatus: Int? = 0,
    val shopIcon: String? = "",
    val shopName: String? = "",
    val shopType: Int? = 0,
    val signUrl: String? = "",
    val state: Int? = 0

) : Serializable
