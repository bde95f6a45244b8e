/*
 * Retrofit interface for home-screen data: marketing channels, their goods, live streams and
 * template components. Every method posts a caller-built RequestBody and returns a
 * ResponseObservable of an HttpResultEntity.
 */
package com.evdavo.app.model.api

import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.entity.HttpResultEntity
import com.evdavo.app.model.bean.ChannelInfoBean
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.model.bean.HomeRecommendBean
import com.fq.live.bean.HomeLiveBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeRecommendService {


    /**
     * 获取营销栏目列表
    */
    @POST("/app/home/getChannelData")
    fun getChannelList( @Body requestBody: RequestBody): ResponseObservable<HttpResultEntity<List<ChannelInfoBean>>>

    /**
     * 获取营销栏目商品
     * */
    @POST("/app/home/getColumnGoods")
    fun getChannelGoodsList( @Body requestBody: RequestBody): ResponseObservable<HttpResultEntity<List<GoodInfoBean>>>

    /**
     * Entries are decoded as HomeLiveBean from the com.fq.live package, not from this app's bean
     * package.
     */
    @POST("/app/liveMgr/getLiveList")
    fun getAllLiveList( @Body requestBody: RequestBody): ResponseObservable<HttpResultEntity<List<HomeLiveBean>>>

    /**
     * Unlike the other three methods here, this yields a single HomeRecommendBean rather than a
     * list.
     */
    @POST("/app/shop/decorate/template/getTemplateComponentList")
    fun componentList(@Body requestBody: RequestBody): ResponseObservable<HttpResultEntity<HomeRecommendBean>>
}
