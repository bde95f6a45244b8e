/*
 * Wraps a list of live goods with a total count; both fields default to null.
 */
package com.fq.live.bean

data class LiveGoodListBean(
    val total: Long? = null,
    val dataList: List<LiveGoodBean>? = null
)
