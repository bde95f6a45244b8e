/*
 * Models a home live list entry that shows as a banner, top or plain live row, chosen from two
 * flags through getItemType, plus a helper that parses banner JSON into BannerData objects.
 */
package com.fq.live.bean

import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class HomeLiveBean(val anchorAvatar: String = "",
        val anchorName: String = "",
        val anchorUserId: Long = 0,
        val coverUrl: String = "",
        var isReservation: Any? = null,
        val liveId: Long = 0,
        val liveTheme: String = "",
        val onlineCount: Int = 0,
        val preStartTime: String? = null,
        var reservationNum: Long? = null,
        val bannerData: List<BannerData>? = null,
        val isBanner: Boolean = false,
        var isTopItem: Boolean = false,
        val onlineCountStr: String? = "",
        val preStartTimeStr: String? = "",
        val reservationNumStr: String? = "",
        val playUrls: RecordPlayUrls? = null,
        val liveType: Int = 1,
        var isAddTimer: Boolean = false,
        var myIsPlay: Boolean = false) : MultiItemEntity, Serializable {

    override fun getItemType(): Int {
        // isBanner is checked first, so an entry with both flags true is typed BANNER; with
        // neither flag set it falls through to LIVE.
        return when {
            isBanner -> HomeLiveEntityType.BANNER
            isTopItem -> HomeLiveEntityType.LIVE_TOP
            else -> HomeLiveEntityType.LIVE
        }
    }

    fun isPlaying(): Boolean {
        // Only liveType 1 counts as playing, and 1 is the default, so an entry built without
        // liveType reports true.
        return this.liveType == 1
    }
}

fun getBannerData(targetContent: String): MutableList<BannerData> {
    return try {
        JSONArray.parseArray(targetContent, BannerData::class.java)
    } catch (e: Exception) {
        mutableListOf()
    }
}
