/*
 * Fetches server settings and keeps them up to date. getConfigInfo starts two requests at once:
 * the app config goes into GlobalConfigCache, and the OSS config goes into ossData and sets up
 * OSSManager. Only the app-config request runs the caller's runnable, so the upload client may not
 * be ready yet when it runs. syncInfoWithFlutter asks the Flutter side over the method channel for
 * the shop id and server host.
 */
package com.evdavo.app.config

import android.util.ArrayMap
import android.util.Log

import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.evdavo.app.component.upload.OSSManager
import com.evdavo.app.model.AppConfigServiceModel
import com.evdavo.app.model.bean.ConfigInfoBean
import com.evdavo.app.model.bean.OSSConfigBean
import com.fq.live.manager.AccountUtils

import io.flutter.plugin.common.MethodChannel

/**
 * APP 全局设置
 *
 */
object GlobalConfig {
    private const val TAG = "GlobalUser"

    /**
     * This is set only when an OSS config fetch succeeds with non-null data. OSSManager reads the
     * bucket from it on each upload.
     */
    var ossData: OSSConfigBean? = null

    /**
     * Each call parses the cached JSON again. It is null until some config has been saved.
     */
    fun getInfo(): ConfigInfoBean? {
        return GlobalConfigCache.getConfig()
    }

    /**
     * 获取后台配置接口
     */
    fun getConfigInfo(runnable: Runnable?) {
        // Both fetches start at once. Failures are ignored, so the earlier cache and ossData stay
        // as they were. The runnable runs once the app config has answered, on success and failure
        // alike.
        AppConfigServiceModel.getAppConfig(object : HttpResultCallback<ConfigInfoBean> {
            override fun onSuccess(data: ConfigInfoBean?) {
                GlobalConfigCache.saveConfig(data)
                runnable?.run()
            }

            override fun onFail(httpCode: Int, httpError: HttpError<ConfigInfoBean>?) {
                runnable?.run()
            }

            override fun onNetworkError() {
                runnable?.run()
            }
        })
        // The runnable is not tied to this request.
        AppConfigServiceModel.getOSSAppConfig(object : HttpResultCallback<OSSConfigBean> {
            override fun onSuccess(data: OSSConfigBean?) {
                if (data != null) {
                    ossData = data
                    OSSManager.init(data)
                }
            }

            override fun onFail(httpCode: Int, httpError: HttpError<OSSConfigBean>?) {
            }

            override fun onNetworkError() {
            }

        })

    }


    /**
     * 与Flutter同步商户信息
     */
    fun syncInfoWithFlutter(runnable: Runnable?) {
        //参数
        val arguments: ArrayMap<String, Any> = ArrayMap<String, Any>()
        // The argument map is sent empty. Every reply path, including error and notImplemented,
        // still calls the runnable once.
        FlutterEngineCallback.methodChannel
            .invokeMethod("sync_app_config", arguments, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    //数据返回
                    if (result is Map<*, *>) {
                        // A missing shopId sets 0 in both AppConstant and AccountUtils. A present
                        // one is parsed from its string form.
                        AppConstant.SHOP_ID = result["shopId"]?.toString()?.toLong() ?: 0
                        AccountUtils.setSHOP_ID(result["shopId"]?.toString()?.toLong() ?: 0)
                        // A missing serverUrl keeps the current host.
                        GlobalHttpHostUrl.host = result["serverUrl"] as String? ?: GlobalHttpHostUrl.host
                    }
                    runnable?.run()
                }

                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                    Log.e("error", "error: ")
                    runnable?.run()
                }

                override fun notImplemented() {
                    runnable?.run()
                }
            })
    }
}
