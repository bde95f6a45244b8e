/*
 * Fetches the app configuration, the OSS configuration and the upgrade info from ConfigService,
 * each through BaseLocalModel's createService and executeRequest. Every call passes null where the
 * other models pass an activity, and results come back only through the given callback.
 */
package com.evdavo.app.model

import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.callback.HttpResultCallback
import com.evdavo.app.model.api.ConfigService
import com.evdavo.app.model.bean.AppUpgradeInfo
import com.evdavo.app.model.bean.ConfigInfoBean
import com.evdavo.app.model.bean.OSSConfigBean

object AppConfigServiceModel : BaseLocalModel() {
    fun getAppConfig(callback: HttpResultCallback<ConfigInfoBean>) {
        val requestCall = createService(ConfigService::class.java).getAppConfig()
        executeRequest(null, requestCall, callback)
    }

    fun getOSSAppConfig(callback: HttpResultCallback<OSSConfigBean>) {
        val requestCall = createService(ConfigService::class.java).getOSSConfig()
        executeRequest(null, requestCall, callback)
    }

    fun getAppUpgradeConfig(callback: HttpResultCallback<AppUpgradeInfo>) {
        val requestCall = createService(ConfigService::class.java).getAppUpgradeInfo()
        executeRequest(null, requestCall, callback)
    }
}
