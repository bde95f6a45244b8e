/*
 * Groups the four room push-state codes as compile-time Int constants numbered 1 to 4, with no
 * zero value.
 */
package com.fq.live.bean

object RoomStatus {
    /**
     * 未开播
     */
    const val UN_PUSH:Int = 1

    /**
     * 推流中
     */
    const val PUSH_ING:Int = 2
    /**
     * 暂停推流
     */
    const val PUSH_PAUSE:Int = 3
    /**
     * 禁播推流
     */
    const val PUSH_BAN:Int = 4

}
