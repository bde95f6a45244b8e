/*
 * One system configuration entry keyed by key and module; every field has a default, and value may
 * be null.
 */
package com.fq.live.bean

data class SysConfigBean(
    val description: String = "",
    val ext: Any? = null,
    val id: Int = 0,
    val key: String = "",
    val module: String = "",
    val type: Int = 0,
    val updateBy: Any? = null,
    val value: String? = ""
)
