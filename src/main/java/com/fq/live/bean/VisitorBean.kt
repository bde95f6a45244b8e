/*
 * Describes one visitor; all three fields are nullable and default to null when omitted.
 */
package com.fq.live.bean

data class VisitorBean(
    val avatar: String? = null,
    val nickname: String? = null,
    val visitorId: Long? = null,
)
