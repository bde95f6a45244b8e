@file:JvmName("HomeLiveBeanKt")

package com.fq.live.bean

import com.alibaba.fastjson.JSONArray

/**
 * Any parse failure yields an empty list instead of throwing.
 */
fun getBannerData(targetContent: String): MutableList<BannerData> {
    return try {
        JSONArray.parseArray(targetContent, BannerData::class.java)
    } catch (e: Exception) {
        mutableListOf()
    }
}
