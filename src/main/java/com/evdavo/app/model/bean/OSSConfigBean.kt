/*
 * Holds four nullable strings with no defaults, so constructors supply all four.
 */
package com.evdavo.app.model.bean

import java.io.Serializable

data class OSSConfigBean(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val bucket: String?,
    val region: String?,
) : Serializable
