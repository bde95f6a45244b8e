/*
 * Immutable serializable advertising block holding a sort value, a column count and target
 * contents.
 */
package com.evdavo.app.model.bean.component

import java.io.Serializable

data class Advertise(
    val channelAdvSort: Int,
    val channelShowColumn: Int,
    val targetContent: List<TargetContent>
):Serializable
