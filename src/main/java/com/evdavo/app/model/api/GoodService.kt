/*
 * Retrofit interface for product search and detail; each method posts a RequestBody built by the
 * caller. searchGoodListNew yields a single SearchNewBean, while searchGoodList yields a list of
 * GoodInfoBean. reqGoodsDetail also yields a list of GoodInfoBean rather than one item.
 */
package com.evdavo.app.model.api

import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.entity.HttpResultEntity
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.module.search.bean.SearchNewBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface GoodService {

    /**
     * 搜索商品
     * */
    @POST("/app/shop/goods/searchGoodsListNew")
    fun searchGoodListNew(@Body requestBody: RequestBody): ResponseObservable<HttpResultEntity<SearchNewBean>>

    @POST("/app/shop/goods/searchGoodsList")
    fun searchGoodList(@Body requestBody: RequestBody): ResponseObservable<HttpResultEntity<List<GoodInfoBean>>>

    @POST("/app/shop/goods/findShopGoodsDetail")
    fun reqGoodsDetail(@Body requestBody: RequestBody):  ResponseObservable<HttpResultEntity<List<GoodInfoBean>>>
}
