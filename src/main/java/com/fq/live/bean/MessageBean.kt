/*
 * Holds one live-room message as a flat data class; every field has a default, so an instance can
 * be built from only the fields a given event carries.
 */
package com.fq.live.bean

/**
 * The var fields, such as type, text, priority and isTop, can be changed after creation, while the
 * val fields stay fixed.
 */
data class MessageBean(
    var type: String = "USER",
    val event: String = "",
    val liveId: String = "",
    val userId: String = "",
    val nickName: String? = "",
    var text: String? = null,
    var priority: Int = 1,
    var likes: Number? = null,
    val online: Number? = null,
    val views: Number? = null,
    val onlineUsers: List<String>? = null,
    val status: Int? = null,
    val price: Number? = null,
    val retailPrice: Long? = null,
    val url: String? = null,
    val sales: String? = null,
    val remainingTime: Long? = null,
    val isShow: Int? = null,
    val count: Number? = null,
    val total: Number? = null,
    var hotSales: Number? = null,
    var liveGoodsCount: Long? = null,
    var spuId: String? = null,
    val spuName: String? = null,
    val userNum: Number? = null,
    val showStatus: Int? = null,
    var comeUserName: String? = null,
    var isNotify: Boolean = false,
    var isTop: Boolean = false
)
