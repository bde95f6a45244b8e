/*
 * Immutable serializable pair of a numeric target and its integer type code.
 */
package com.evdavo.app.model.bean.component

import java.io.Serializable

data class Channel(
    val target: Long,
    val targetType: Int
):Serializable
