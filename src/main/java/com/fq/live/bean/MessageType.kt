package com.fq.live.bean

/**
 * Each value equals its own name. Keep the values unique, since two equal strings would make two
 * events indistinguishable.
 */
object MessageType {

    //聊天室相关
    const val JOIN_ROOM: String = "JOIN_ROOM"//加入房间
    const val LIKE: String = "LIKE"//点赞

    const val FOLLOW: String = "FOLLOW"//关注
    const val SHARE_ROOM: String = "SHARE_ROOM"//分享直播间
    const val BUY_GOODS: String = "BUY_GOODS"//购买商品
    const val ADD_GOODS: String = "ADD_GOODS"//加购商品
    const val MESSAGE: String = "MESSAGE"//弹幕

    //管理相关
    const val MUTE: String = "MUTE"//禁言
    const val BLOCK: String = "BLOCK"//拉黑
    const val KICKED: String = "KICKED"//踢人

    const val SET_ADMIN: String = "SET_ADMIN"//设置管理员
    const val CANCEL_ADMIN: String = "CANCEL_ADMIN"//取消管理员

    const val OPEN_GOODS: String = "OPEN_GOODS"//开启推送讲解&商品
    const val EXPLAIN_GOODS: String = "EXPLAIN_GOODS"//弹屏讲解商品

    //商家相关
    const val ROOM_STATUS: String = "ROOM_STATUS"//直播间状态
    /**
     * ROOM_STATS differs from ROOM_STATUS by one letter. Check which one is meant before matching
     * on either.
     */
    const val ROOM_STATS: String = "ROOM_STATS"//直播间统计
    const val HOT_SALES: String = "HOT_SALES"//热销商品
    const val ROOM_TOP_MSG: String = "ROOM_TOP_MSG"//直播间置顶消息
    const val LIVE_GOODS_COUNT: String = "LIVE_GOODS_COUNT"//商品数量
}
