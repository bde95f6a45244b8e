/*
 * Wraps the live-room HTTP calls: each method fills a LocalOKHttpReqBody builder, gets the
 * Retrofit LiveService from createService, and passes the resulting ResponseObservable, with the
 * caller's activity and callback, to executeRequest inherited from BaseLocalModel. The object
 * keeps no fields of its own, so calls need no particular order. Most methods take an
 * AppCompatActivity, while followLiveRoom, getVisitorId and getRoomSceneId take a FragmentActivity
 * and sendAdminOpt takes a plain Activity.
 */
package com.fq.live.module

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.entity.HttpResultEntity
import com.evdavo.app.model.LocalOKHttpReqBody
import com.fq.live.ItemFragment
import com.fq.live.bean.LiveGoodBean
import com.fq.live.bean.LiveGoodListBean
import com.fq.live.bean.LiveRoomInfoBean
import com.fq.live.bean.LiveStatisticsBean
import com.fq.live.bean.ShortUrlBean
import com.fq.live.bean.SysConfigBean
import com.fq.live.bean.VisitorBean
import com.fq.live.manager.AccountUtils

object LiveModel : BaseLocalModel() {

    /**
     * Posts only liveId; the reply is typed Any, so the callback receives it without a bean.
     */
    fun getRoomData(
        activity: AppCompatActivity,
        roomId: String,
        callback: HttpResultCallback<Any>
    ) {
        val okHttpReqBody = LocalOKHttpReqBody.newBuilder()
            .put("liveId", roomId)
            .build()
        val observable: ResponseObservable<HttpResultEntity<Any>> =
            createService(LiveService::class.java).getLiveRoomData(okHttpReqBody)
        executeRequest(activity, observable, callback)
    }


    /**
     * visitorId is added only when it is non-null and AccountUtils.isLogin() is false, while
     * liveId is always added. Example: visitorId "v1" with no login sends liveId and visitorId,
     * but the same call after login, or with visitorId null, sends just liveId.
     */
    fun getRoomInfo(
        activity: AppCompatActivity,
        roomId: String,
        visitorId: String?,
        callback: HttpResultCallback<LiveRoomInfoBean>
    ) {
        // Kept as an unbuilt builder so the optional field can be added before liveId is put and
        // build() is called in the service call.
        val okHttpReqBody = LocalOKHttpReqBody.newBuilder()
        //如果用户没有登录，将假的用户id传过去
        if (visitorId != null && !AccountUtils.isLogin()) {
            okHttpReqBody.put("visitorId", visitorId)
        }
        val observable: ResponseObservable<HttpResultEntity<LiveRoomInfoBean>> =
            createService(LiveService::class.java).getLiveRoomInfo(okHttpReqBody.put("liveId", roomId).build())
        executeRequest(activity, observable, callback)
    }


    fun getRoomSayPinnedGoods(
        activity: AppCompatActivity,
        roomId: String,
        callback: HttpResultCallback<LiveGoodBean>
    ) {
        val okHttpReqBody = LocalOKHttpReqBody.newBuilder()
            .put("liveId", roomId)
            .build()
        val observable: ResponseObservable<HttpResultEntity<LiveGoodBean>> =
            createService(LiveService::class.java).getLiveRoomSayPinnedGoods(okHttpReqBody)
        executeRequest(activity, observable, callback)
    }


    fun findLiveStatistics(
        activity: AppCompatActivity,
        roomId: String,
        callback: HttpResultCallback<LiveStatisticsBean>
    ) {
        val observable = createService(LiveService::class.java)
            .findLiveStatistics(LocalOKHttpReqBody.newBuilder().put("liveId", roomId).build())
        executeRequest(activity, observable, callback)
    }


    /**
     * The count arrives as a bare Long inside HttpResultEntity.
     */
    fun getRoomGoodsCount(
        activity: AppCompatActivity,
        roomId: String,
        callback: HttpResultCallback<Long>
    ) {
        val okHttpReqBody = LocalOKHttpReqBody.newBuilder()
            .put("liveId", roomId)
            .build()
        val observable: ResponseObservable<HttpResultEntity<Long>> =
            createService(LiveService::class.java).getLiveGoodsCount(okHttpReqBody)
        executeRequest(activity, observable, callback)
    }

    /**
     * No room id is sent: the body asks the config endpoint for the fixed key "liveNotice", so
     * every room gets the same result.
     */
    fun getRoomWarningInfo(activity: AppCompatActivity, callback: HttpResultCallback<SysConfigBean>) {
        val observable = createService(LiveService::class.java)
            .getRoomWarningInfo(LocalOKHttpReqBody.newBuilder().put("key", "liveNotice").build())
        executeRequest(activity, observable, callback)
    }

    /**
     * liveId goes inside a nested condition map, while page and rows sit at the top level; page is
     * sent as the given String and rows as an Int. Example: roomId "42", pageNum "1", rows 20
     * gives condition={liveId:"42"}, page="1", rows=20.
     */
    fun getLiveRoomGoodsList(activity: AppCompatActivity, roomId: String, pageNum: String, rows: Int, callback: HttpResultCallback<LiveGoodListBean>) {
        val observable: ResponseObservable<HttpResultEntity<LiveGoodListBean>> = createService(LiveService::class.java)
            .getLiveRoomGoodList(
                LocalOKHttpReqBody.newBuilder()
                    .put("condition", mapOf("liveId" to roomId))
                    .put("page", pageNum)
                    .put("rows", rows)
                    .build()
            )
        executeRequest(activity, observable, callback)
    }


    /**
     * Sends only followedUserId and expects a Boolean reply.
     */
    fun getRoomIsFollow(activity: AppCompatActivity, followUserId: String, callback: HttpResultCallback<Boolean>) {
        val okHttpReqBody = LocalOKHttpReqBody.newBuilder()
            .put("followedUserId", followUserId)
            .build()
        val observable: ResponseObservable<HttpResultEntity<Boolean>> =
            createService(LiveService::class.java).getRoomIsFollow(okHttpReqBody)
        executeRequest(activity, observable, callback)
    }

    /**
     * Unlike unFollowUser, which sends only followedUserId, this also sends roomId.
     */
    fun followUser(activity: AppCompatActivity, followUserId: String, roomId: String, callback: HttpResultCallback<Any>) {
        val observable = createService(LiveService::class.java)
            .followUser(LocalOKHttpReqBody.newBuilder().put("followedUserId", followUserId).put("roomId", roomId).build())
        executeRequest(activity, observable, callback)
    }

    fun unFollowUser(activity: AppCompatActivity, followUserId: String, callback: HttpResultCallback<Any>) {
        val observable = createService(LiveService::class.java)
            .unfollowUser(LocalOKHttpReqBody.newBuilder().put("followedUserId", followUserId).build())
        executeRequest(activity, observable, callback)
    }

    /**
     * content and liveId go out as given, with no length or emptiness check here.
     */
    fun sendReport(activity: AppCompatActivity, content: String, liveId: String, callback: HttpResultCallback<Any>) {
        val observable = createService(LiveService::class.java)
            .sendReport(LocalOKHttpReqBody.newBuilder().put("content", content).put("liveId", liveId).build())
        executeRequest(activity, observable, callback)
    }

    /**
     * cancel defaults to null, and only cancel == true adds cancel=1, so null and false both send
     * just liveId. Example: followLiveRoom(a, "7", true, cb) sends liveId "7" and cancel 1, while
     * the same call without cancel sends liveId "7" only.
     */
    fun followLiveRoom(activity: FragmentActivity, liveId: String, cancel: Boolean? = null, callback: HttpResultCallback<Any>) {
        val builder = LocalOKHttpReqBody.newBuilder().put("liveId", liveId)
        if (cancel == true) {
            builder.put("cancel", 1)
        }
        val requestBody = builder.build()
        val observable = createService(LiveService::class.java)
            .followLiveRoom(requestBody)
        executeRequest(activity, observable, callback)
    }

    fun getVisitorId(activity: FragmentActivity, deviceId: String, callback: HttpResultCallback<VisitorBean>) {
        val observable: ResponseObservable<HttpResultEntity<VisitorBean>> = createService(LiveService::class.java)
            .getVisitorId(LocalOKHttpReqBody.newBuilder().put("deviceId", deviceId).build())
        executeRequest(activity, observable, callback)
    }

    /**
     * Passes a null callback, so the outcome is not reported to any caller; likeCount is sent as a
     * Long.
     */
    fun sendLikeNum(activity: AppCompatActivity, liveId: String, likeCount: Long) {
        val observable = createService(LiveService::class.java)
            .sendLikeNum(LocalOKHttpReqBody.newBuilder()
                .put("liveId", liveId)
                .put("likeCount", likeCount)
                .build())
        executeRequest(activity, observable, null)
    }

    /**
     * The callback here is ItemFragment.LiveRoomHttpCallback rather than HttpResultCallback, yet
     * it goes to executeRequest the same way.
     */
    fun getRoomSceneId(activity: FragmentActivity, liveId: String, anchorUserId: String, shopId: String, inviteUserId: String, callback: ItemFragment.LiveRoomHttpCallback<ShortUrlBean>) {
        val observable: ResponseObservable<HttpResultEntity<ShortUrlBean>> = createService(LiveService::class.java)
            .getRoomSceneId(LocalOKHttpReqBody.newBuilder()
                .put("liveId", liveId)
                .put("anchorUserId", anchorUserId)
                .put("shopId", shopId)
                .put("inviteUserId", inviteUserId)
                .build())
        executeRequest(activity, observable, callback)
    }

    fun sendAdminOpt(activity: Activity, liveRoomId: String, targetUserId: String, msgType: String, callback: HttpResultCallback<Any>) {
        // One body holding liveId and targetUserId is built once and shared by whichever endpoint
        // msgType selects.
        val build = LocalOKHttpReqBody.newBuilder()
            .put("liveId", liveRoomId)
            .put("targetUserId", targetUserId)
            .build()
        val liveService = createService(LiveService::class.java)

        // Only "MUTE" reaches muteImUser; "KICKED" and any other string, such as "BLOCK", fall
        // through to kickImUser. The named argument build must match the parameter name in
        // LiveService.
        val observable: ResponseObservable<HttpResultEntity<Any>> = if (msgType == "KICKED") {
            liveService.sendKickImUser(build = build)
        } else if (msgType == "MUTE") {
            liveService.sendMuteImUser(build = build)
        } else {
            liveService.sendKickImUser(build = build)
        }
        executeRequest(activity, observable, callback)
    }



}
