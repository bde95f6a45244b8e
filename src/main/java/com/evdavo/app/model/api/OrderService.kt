/*
 * Retrofit interface with one endpoint: it posts the caller's body to /app/order/payOrder and
 * returns an OrderInfoBean inside HttpResultEntity; OrderServiceModel sends it an orderCode.
 */
package com.evdavo.app.model.api

import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.entity.HttpResultEntity
import com.evdavo.app.model.bean.OrderInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderService {


    /**
     * 重新支付/立即支付
     */
    @POST("/app/order/payOrder")
    fun rePayOrder(@Body requestBody: RequestBody): ResponseObservable<HttpResultEntity<OrderInfoBean>>
}
