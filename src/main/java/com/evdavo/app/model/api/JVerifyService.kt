/*
 * Retrofit interface under /api/user for Geetest verification and SMS sending. The api1 call
 * returns a GeetestApiOneBean, and the api2 validation returns a GeetestApiTwoBean.
 */
package com.evdavo.app.model.api

import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.entity.HttpResultEntity
import com.evdavo.app.component.social.GeetestApiOneBean
import com.evdavo.app.component.social.GeetestApiTwoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface JVerifyService {

    /**
     * api1
     */
    @POST("/api/user/geetest/api1/preProcess")
    fun reqJVerifyApi1(@Body requestBody: RequestBody): ResponseObservable<HttpResultEntity<GeetestApiOneBean>>

    /**
     * api2
     */
    @POST("/api/user/geetest/api2/validateRequest")
    fun reqJVerifyValidate(@Body params: RequestBody): ResponseObservable<HttpResultEntity<GeetestApiTwoBean>>


    /**
     *  发送短信验证码
     */
    @POST("/api/user/sendCode")
    fun sendAuthCode( @Body requestBean: RequestBody):  ResponseObservable<HttpResultEntity<String>>

    /**
     * The type parameter is a bare String rather than an HttpResultEntity, unlike every other
     * method in this interface.
     */
    @POST("/api/user/gray/incrCount")
    fun incrCount(@Body params: RequestBody): ResponseObservable<String>

}
