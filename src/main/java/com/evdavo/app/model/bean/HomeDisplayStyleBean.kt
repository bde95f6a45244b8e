/*
 * Holds home display styling as nullable strings and integers; every property has a default, so a
 * no-argument call builds it.
 */
package com.evdavo.app.model.bean

import java.io.Serializable

data class HomeDisplayStyleBean(
    val activeHeadImage: String? = null,
    val activeSearchImage: String? = null,
    val activeStatus: Int = 0,
    val backgroundTextStyle: Int = 0,
    val fontColor: String? = null,
    val outerBackgroundColor: String? = null,
    val outerBackgroundImage: String? = null,
    val showTabBar: Int = 0,
) : Serializable
