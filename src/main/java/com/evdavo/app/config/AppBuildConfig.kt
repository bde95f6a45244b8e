/*
 * Builds the app's identity strings for requests. getUaStr puts platform, version, device model,
 * SDK level and the UMManager device ID into a JSON string.
 */
package com.evdavo.app.config

import android.os.Build
import android.util.ArrayMap

import com.alibaba.fastjson.JSONObject
import com.evdavo.app.component.umeng.UMManager

object AppBuildConfig {

    fun checkVersion() {
        //检测更新
    }

    /**
     * Output looks like {"platform":1,"version":"1.0.0","deviceInfo":<model>,"osversion":<sdk
     * int>,"imei":<id>}.
     */
    fun getUaStr(): String {
        val appInfoMap = ArrayMap<String, Any>()
        appInfoMap["platform"] = 1
        appInfoMap["version"] = getAppVersion()
        appInfoMap["deviceInfo"] = getModel()
        appInfoMap["osversion"] = Build.VERSION.SDK_INT
        appInfoMap["imei"] = UMManager.deviceID
        return JSONObject.toJSONString(appInfoMap)
    }

    @JvmStatic
    fun getAppVersion(): String {
        return "1.0.0"
    }

    @JvmStatic
    fun getModel(): String {
        return Build.MODEL
    }
}
