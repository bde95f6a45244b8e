/*
 * Holds device details as process-wide state: the model is read once from Build, and the user
 * agent stays empty until init copies the http.agent system property.
 */
package com.android.ext.app.utils.device

import android.content.Context
import android.os.Build

object AppDeviceInfo {
    /**
     * UserAgent
     */
    var userAgent: String = ""
        private set
    /**
     * Device model name.
     */
    val model: String = Build.MODEL
    /**
     * deviceId
     */
    var deviceId: String = ""

    fun init(context: Context) {
        userAgent = System.getProperty("http.agent")
    }
}
