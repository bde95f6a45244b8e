/*
 * An immutable record of picture, sort, target and target type, all required, which can be passed
 * through Java serialization.
 */
package com.evdavo.app.model.bean.component

import java.io.Serializable

data class TargetContent (
        val pic: String,
        val sort: Int,
        val target: String,
        val targetType: Int
):Serializable
