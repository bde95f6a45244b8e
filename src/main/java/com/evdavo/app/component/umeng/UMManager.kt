/*
 * Holds the device identifier that init reads. A null result from Settings is stored as an empty
 * string.
 */
package com.evdavo.app.component.umeng

import android.content.Context
import android.provider.Settings

/**
 * 设备标识（ANDROID_ID），用户同意隐私政策后由 init 读取，此前为空
 */
object UMManager {

    var deviceID: String = ""
        private set

    fun init(context: Context) {
        deviceID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
