/*
 * Stores and reads the debug proxy host, port and on/off flag as key-value preferences through
 * SPUtils, each with an empty or false default.
 */
package com.evdavo.app.module.dev

import com.android.ext.app.utils.SPUtils

object AppDebugManager {

    fun saveProxyHost(host: String) {
        SPUtils.put("sp_key_host_poxy", host)
    }

    /**
     * Returns an empty string when no host was saved.
     */
    fun getProxyHost(): String = SPUtils.get("sp_key_host_poxy", "") as String

    fun saveProxyPort(port: String) {
        SPUtils.put("sp_key_port_poxy", port)
    }

    fun getProxyPort(): String = SPUtils.get("sp_key_port_poxy", "") as String

    fun saveHostProxyUsed(used: Boolean) {
        SPUtils.put("sp_key_save_poxy_used", used)
    }

    fun getHostProxyUsed(): Boolean = SPUtils.get("sp_key_save_poxy_used", false) as Boolean

}
