/*
 * Holds five nullable URL strings in a Serializable data class with value equality.
 */
package com.evdavo.app.model.bean

import java.io.Serializable

data class ConfigInfoBean(
    val privacyURL: String?,
    val userAgreementURL: String?,
    val userInfoCollectListURL: String?,
    val userInfoShareListURL: String?,
    val sysPermissionUsedListURL: String?,
) : Serializable
