package com.evdavo.app.model

import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.callback.HttpResultCallback
import com.evdavo.app.model.api.ConfigService
import com.evdavo.app.model.bean.AppUpgradeInfo
import com.evdavo.app.model.bean.ConfigInfoBean
import com.evdavo.app.model.bean.OSSConfigBean

/**
 * Each request builds its ConfigService on demand and passes null as the activity argument, unlike
 * the page-bound models.
 */
object AppConfigServiceModel : BaseLocalModel() {
    fun getAppConfig(callback: HttpResultCallback<ConfigInfoBean>) {
        val mReqAllGoodsList = createService(ConfigService::class.java).getAppConfig()
        executeRequest(null, mReqAllGoodsList, callback)
    }

    fun getOSSAppConfig(callback: HttpResultCallback<OSSConfigBean>) {
        val mReqAllGoodsList = createService(ConfigService::class.java).getOSSConfig()
        executeRequest(null, mReqAllGoodsList, callback)
    }

    fun getAppUpgradeConfig(callback: HttpResultCallback<AppUpgradeInfo>) {
        val mReqAllGoodsList = createService(ConfigService::class.java).getAppUpgradeInfo()
        executeRequest(null, mReqAllGoodsList, callback)
    }
}
