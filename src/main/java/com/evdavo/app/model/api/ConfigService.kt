/*
 * Retrofit interface for app-wide settings. The app config is fetched with GET, while upgrade info
 * and OSS config use POST without any body parameter. Each returns a ResponseObservable wrapping
 * an HttpResultEntity of the matching bean, and a leading slash makes each path resolve from the
 * base URL's host root.
 */
package com.evdavo.app.model.api

import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.entity.HttpResultEntity
import com.evdavo.app.model.bean.AppUpgradeInfo
import com.evdavo.app.model.bean.ConfigInfoBean
import com.evdavo.app.model.bean.OSSConfigBean
import retrofit2.http.GET
import retrofit2.http.POST

interface ConfigService {
    /**
     * 配置信息
     * */
    @GET("/app/systemConfig/getAppConfig")
    fun getAppConfig(): ResponseObservable<HttpResultEntity<ConfigInfoBean>>

    /**
     * 版本升级
     * */
    @POST("/app/user/getAppUpgradeUrl")
    fun getAppUpgradeInfo(): ResponseObservable<HttpResultEntity<AppUpgradeInfo>>

    /**
     * OSS 配置信息
     * */
    @POST("/app/oss/getOssConfig")
    fun getOSSConfig(): ResponseObservable<HttpResultEntity<OSSConfigBean>>
}
