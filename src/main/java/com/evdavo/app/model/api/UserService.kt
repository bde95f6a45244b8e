/*
 * Retrofit interface for user lookups: both methods post a RequestBody under /app/user.
 * getUserInfo decodes a UserInfo, and getUserBindInfo returns its data as a String inside
 * HttpResultEntity.
 */
package com.evdavo.app.model.api

import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.entity.HttpResultEntity
import com.evdavo.app.model.bean.UserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface UserService {

    /**
     *  获取用户信息
     */
    @POST(value = "/app/user/findUserInfo")
    fun getUserInfo(@Body body: RequestBody): ResponseObservable<HttpResultEntity<UserInfo>>


    /**
     *  获取用户绑定信息
     */
    @POST(value = "/app/user/findUserIdentityInfo")
    fun getUserBindInfo(@Body body: RequestBody): ResponseObservable<HttpResultEntity<String>>

}
