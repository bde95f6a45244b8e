/*
 * Holds one live room's details as an immutable value: anchor, shop and merchant, counters,
 * playback URLs and integer status codes.
 */
package com.fq.live.bean

/**
 * Every property has a default, so the class builds with no arguments. Missing text becomes an
 * empty string and missing ids or counts become zero. Like count, start time, URL holders and user
 * lists stay null.
 */
data class LiveRoomInfoBean(
    val anchorAvatar: String = "",
    val anchorNickname: String = "",
    val anchorUserId: Long = 0,
    val coverUrl: String = "",
    val endType: Int = 0,
    val imGroupId: Long = 0,
    val isRecord: Int = 0,
    val isReservation: Int = 0,
    val liveCategory: Int = 0,
    val liveId: Long = 0,
    val liveLikeCount: Long? = null,
    val liveMode: Int = 0,
    val liveName: String = "",
    val liveOnlineCount: Int = 0,
    val liveTheme: String = "",
    val liveType: Int = 0,
    val liveWatchTotalCount: Int = 0,
    val muteStatus: Int = 0,
    val onlineUsers: Any? = null,
    val playUrls: PlayUrls? = null,
    val preStartTime: String? = null,
    val pushLiveOpenStatus: Int = 0,
    val pushStatus: Int = 0,
    val pushType: Int = 0,
    val recordPlayUrls: RecordPlayUrls? = null,
    val reservationNum: Long = 0,
    val shopName: String = "",
    val shopId: Long = 0,
    val merchantId: Long = 0,
    val userAvatars: List<Any>? = null,
    val userRole: Int = 0,
    val userSign: String = "",
    val userStatus: Int = 0,
    val videoUrl: Any? = null
)
