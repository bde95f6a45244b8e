/*
 * Retrofit interface for account endpoints; each method posts a RequestBody built by the caller.
 * The per-method routes under /api/user/login sit beside the single /app/user/login route.
 * LoginServiceModel sends every sign-in type to that single route and tells them apart by
 * identityType. reqWXLogin returns a plain RxJava Observable, while the others return
 * ResponseObservable. WeChat binding and unbinding share reqWechatBinding, differing only by the
 * bindType in the body.
 */
package com.evdavo.app.model.api

import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.entity.HttpResultEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    /**
     * 登录-密码登录
     */
    @POST("/api/user/login/password")
    fun reqLoginPassword( @Body body: RequestBody): ResponseObservable<HttpResultEntity<String>>


    /**
     * 登录-验证码登录
     */
    @POST("/api/user/login/vercode")
    fun reqVerCodeLogin( @Body body: RequestBody):  ResponseObservable<HttpResultEntity<String>>

    /**
     *  微信登录
     */
    @POST("/api/user/login/wechat")
    fun reqWXLogin( @Body body: RequestBody):  Observable<HttpResultEntity<String>>

    /**
     *  绑定微信
     */
    @POST("/app/user/wechatBinding")
    fun reqWechatBinding( @Body body: RequestBody): ResponseObservable<HttpResultEntity<String>>

    /**
     *  发送短信验证码
     */
    @POST("/app/user/sendAuthCode")
    fun sendAuthCode( @Body body: RequestBody): ResponseObservable<HttpResultEntity<String>>

    /**
     *  密码找回
     */
    @POST("/app/user/forgetPassword")
    fun reqForgetPassword( @Body body: RequestBody): ResponseObservable<HttpResultEntity<String>>

    /**
     * 密码修改
     */
    @POST("/app/user/operatePassword")
    fun reqUpdatePassword(@Body body: RequestBody): ResponseObservable<HttpResultEntity<String>>

    /**
     * 登录
     */
    @POST("/app/user/login")
    fun reqCommonLogin(@Body body: RequestBody): ResponseObservable<HttpResultEntity<String>>


}
