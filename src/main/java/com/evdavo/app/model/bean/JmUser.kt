/*
 * Holds three nullable strings that default to empty rather than null.
 */
package com.evdavo.app.model.bean

import java.io.Serializable

data class JmUser(
    val imPassword: String? = "",
    val imUserName: String? = "",
    val mjUserId: String? = ""
) : Serializable
