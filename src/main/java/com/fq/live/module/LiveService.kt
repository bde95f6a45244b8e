/*
 * Declares the Retrofit endpoints behind LiveModel: each method is a POST whose entire request is
 * one RequestBody, and each reply is an HttpResultEntity wrapped in a ResponseObservable, which is
 * the shape LiveModel hands to executeRequest. The paths start with a slash, so Retrofit resolves
 * them against the host of the base URL and drops any path the base URL carries.
 */
package com.fq.live.module

import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.entity.HttpResultEntity
import com.fq.live.bean.LiveGoodBean
import com.fq.live.bean.LiveGoodListBean
import com.fq.live.bean.LiveRoomInfoBean
import com.fq.live.bean.LiveStatisticsBean
import com.fq.live.bean.ShortUrlBean
import com.fq.live.bean.SysConfigBean
import com.fq.live.bean.VisitorBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface LiveService {

    @POST("/app/liveMgr/homeLiveData")
    fun getLiveRoomData(@Body body: RequestBody): ResponseObservable<HttpResultEntity<Any>>

    /**
     * LiveModel.getRoomInfo sends liveId here and, for a visitor who is not logged in, visitorId
     * too.
     */
    @POST("/app/liveMgr/getLiveInfo")
    fun getLiveRoomInfo(@Body build: RequestBody): ResponseObservable<HttpResultEntity<LiveRoomInfoBean>>

    @POST("/app/liveGoodsMgr/getLiveGoodsCount")
    fun getLiveGoodsCount(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Long>>

    //获取当前正在讲解的商品
    @POST("/app/liveGoodsMgr/getSayPinnedGoods")
    fun getLiveRoomSayPinnedGoods(@Body build: RequestBody): ResponseObservable<HttpResultEntity<LiveGoodBean>>

    /**
     * Paged: the body carries a condition map with liveId, plus page and rows.
     */
    @POST("/app/liveGoodsMgr/getLiveGoodsByPage")
    fun getLiveRoomGoodList(@Body build: RequestBody): ResponseObservable<HttpResultEntity<LiveGoodListBean>>

    //直播间是否关注
    @POST("/app/feed/user/getIsFollow")
    fun getRoomIsFollow(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Boolean>>

    @POST("/app/feed/user/singleFollow")
    fun followUser(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Any>>
    @POST("/app/feed/user/unfollow")
    fun unfollowUser(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Any>>


    @POST("/app/liveMgr/tipOppLive")
    fun sendReport(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Any>>


    /**
     * Serves both reserving and cancelling; LiveModel.followLiveRoom marks a cancel by adding
     * cancel=1 to the body.
     */
    @POST("/app/liveMgr/liveReservation")
    fun followLiveRoom(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Any>>

    @POST("/app/visitor/visitorUserInfo")
    fun getVisitorId(@Body build: RequestBody): ResponseObservable<HttpResultEntity<VisitorBean>>


    /**
     * Called by getRoomSceneId with liveId, anchorUserId, shopId and inviteUserId; the reply
     * arrives as ShortUrlBean.
     */
    @POST("/app/system/convert2shortUrl")
    fun getRoomSceneId(@Body body: RequestBody): ResponseObservable<HttpResultEntity<ShortUrlBean>>


    /**
     * LiveModel.sendLikeNum calls this with no callback, so the reply is not delivered to a
     * caller.
     */
    @POST("/app/liveMgr/likeLive")
    fun sendLikeNum(@Body body: RequestBody): ResponseObservable<HttpResultEntity<Any>>


    @POST("/app/live/statistics/findLiveStatistics")
    fun findLiveStatistics(@Body body: RequestBody): ResponseObservable<HttpResultEntity<LiveStatisticsBean>>

    /**
     * LiveModel.sendAdminOpt calls this and sendMuteImUser with the named argument build, so
     * renaming the parameter breaks that call.
     */
    @POST("/app/liveMgr/kickImUser")
    fun sendKickImUser(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Any>>

    @POST("/app/liveMgr/muteImUser")
    fun sendMuteImUser(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Any>>

    @POST("/app/liveMgr/blockImUser")
    fun sendBlockImUser(@Body build: RequestBody): ResponseObservable<HttpResultEntity<Any>>


    /**
     * Generic lookup by key; LiveModel sends only the key "liveNotice" here.
     */
    @POST("/app/systemConfig/getConfigValue")
    fun getRoomWarningInfo(@Body build: RequestBody): ResponseObservable<HttpResultEntity<SysConfigBean>>

}
