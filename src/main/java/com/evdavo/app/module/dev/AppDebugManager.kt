package com.evdavo.app.module.dev

import com.android.ext.app.utils.SPUtils

/**
 * Stores the debug proxy host, port and on/off flag; host and port are kept as raw, unvalidated
 * text.
 */
object AppDebugManager {

    fun savePoxyHost(open: String) {
        SPUtils.put("sp_key_host_poxy", open)
    }

    fun getPoxyHost(): String = SPUtils.get("sp_key_host_poxy", "") as String

    fun savePoxyPort(open: String) {
        SPUtils.put("sp_key_port_poxy", open)
    }

    fun getPoxyPort(): String = SPUtils.get("sp_key_port_poxy", "") as String

    fun saveHostPoxyUsed(open: Boolean) {
        SPUtils.put("sp_key_save_poxy_used", open)
    }

    fun getHostPoxyUsed(): Boolean = SPUtils.get("sp_key_save_poxy_used", false) as Boolean

}
