/*
 * Stores the server config as one Gson JSON string in SPUtils and parses it again on every
 * getConfig. Saving null writes "null", which reads back as null, just as the empty default does.
 */
package com.evdavo.app.config

import com.android.ext.app.utils.SPUtils
import com.evdavo.app.model.bean.ConfigInfoBean
import com.google.gson.Gson

object GlobalConfigCache {
    private val gson: Gson = Gson()

    private const val SP_CONFIG_INFO_KEY = "SP_CONFIG_INFO_KEY"

    fun saveConfig(info: ConfigInfoBean?) {
        SPUtils.put(SP_CONFIG_INFO_KEY, gson.toJson(info))
    }

    private fun getConfigJson(): String {
        return SPUtils.get(SP_CONFIG_INFO_KEY, "") as String
    }

    fun getConfig(): ConfigInfoBean? {
        val json = getConfigJson()
        return gson.fromJson(json, ConfigInfoBean::class.java)
    }
}
