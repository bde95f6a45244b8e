/*
 * Carries four Long totals (live time, online users, comments and likes), each defaulting to zero.
 */
package com.fq.live.bean

data class LiveStatisticsBean(
    val totalLiveTime: Long = 0L,
    val totalOnlineCount: Long = 0L,
    val commentCount: Long = 0L,
    val likeCount: Long = 0L
)
