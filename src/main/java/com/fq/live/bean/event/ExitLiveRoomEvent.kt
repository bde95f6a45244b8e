package com.fq.live.bean.event

/**
 * 退出房间的事件
 *
 */
class ExitLiveRoomEvent
