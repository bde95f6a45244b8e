/*
 * Builds analytics event records that merge a shared set of device properties with the properties
 * of each event. A single lazily created instance gathers manufacturer, model, OS version, the
 * saved IP and the ANDROID_ID when it is constructed. Its setters add the user id, GPS position,
 * session id, online config and IP to the same shared map or fields. createBigDataRootBean copies
 * that map, overlays the caller's JSONObject and stamps random ids and the current time. The IP
 * and the time offset are also written through SPUtils, so the IP is reloaded on the next
 * construction.
 */
package com.jf.my.utils.bigData

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.android.ext.app.utils.SPUtils
import com.evdavo.app.App
import com.evdavo.app.module.bigData.BigDataRootBean
import org.json.JSONObject
import java.security.SecureRandom
import java.util.UUID
import kotlin.math.pow

/**
 * 通用属性管理
 */
class CommonPropertyManager private constructor() {
    /**
     * 设备标识（ANDROID_ID）
     */
    private var distinctId: String?

    /**
     * 通用属性的值
     */
    private val commonProperties: HashMap<String, Any?>
    private var refreshOffsetTimeState = 0
    private var sessionId: String? = null
    private var onlineConfig: String? = null

    /**
     * If any step in the first try block throws, the keys after it are left unset. The ANDROID_ID
     * lookup has its own try, so it still runs and falls back to an empty string on failure.
     */
    init {
        commonProperties = HashMap<String, Any?>()
        try {
            commonProperties["version_code"] = "1.0.0"
            commonProperties["lib"] = "Android"
            commonProperties["manufacturer"] =
                getManufacturer()
            if (TextUtils.isEmpty(Build.MODEL)) {
                commonProperties["model"] = "UNKNOWN"
            } else {
                commonProperties["model"] = Build.MODEL.trim()
            }
            commonProperties["os"] = "Android"
            if (Build.VERSION.RELEASE != null) {
                commonProperties["os_version"] = Build.VERSION.RELEASE
            } else {
                commonProperties["os_version"] = "UNKNOWN"
            }
            commonProperties["field"] = 1
            // Reloads the IP that setIp saved under propertySpIp, or an empty string if none was
            // saved yet.
            commonProperties["ip"] = SPUtils.get(
                propertySpIp, "") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            distinctId = Settings.Secure.getString(
                App.context
                    .getContentResolver(), Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            e.printStackTrace()
            distinctId = ""
        }
    }

    /**
     * 设置 user id
     */
    fun setUserInfo(userId: String, phone: String, tokenId: String) {
        commonProperties["user_id"] = userId
    }

    /**
     * 设置地理位置
     */
    fun setGPSLocation(latitude: Double, longitude: Double) {
        // Only the 10^6 factor is converted to Long, so the stored value is still a Double; for
        // example, 31.2 is stored as 31200000.0.
        commonProperties["latitude"] = latitude * 10.0.pow(6.0).toLong()
        commonProperties["longitude"] = longitude * 10.0.pow(6.0).toLong()
    }

    fun setSid(sid: String) {
        sessionId = sid
    }

    fun setConfig(config: String) {
        onlineConfig = config
    }

    fun setIp(ip: String?) {
        // Updates the value used by later events and persists it, so that a new instance picks it
        // up in its constructor.
        commonProperties["ip"] = ip
        SPUtils.put(propertySpIp, ip)
    }

    /**
     * 创建对应数据结构
     * @return 事件数据
     */
    fun createBigDataRootBean(
        eventName: String,
        properties: JSONObject
    ): BigDataRootBean {
        val rootBean = BigDataRootBean()
        rootBean.event = eventName
        rootBean.type = "track"
        try {
            val random = SecureRandom()
            // nextInt returns a signed 32-bit value, so the track id can be negative.
            rootBean._track_id = random.nextInt().toLong()
        } catch (e: Exception) {
        }
        rootBean.time = System.currentTimeMillis()

        // test_tag
        rootBean.test_tag = onlineConfig

        // session_id
        rootBean.session_id = sessionId

        // uuid
        try {
            rootBean.uuid = UUID.randomUUID().toString()
        } catch (e: Exception) {
        }
        rootBean.distinct_id = distinctId

        // 属性
        val map: HashMap<String, Any?> =
            HashMap()
        // Copying into a new map keeps event keys out of commonProperties. Event properties are
        // written afterwards, so a key present in both takes the event's value; for example,
        // passing "ip" overrides the shared ip for this event only.
        map.putAll(commonProperties)

        // properties
        val keys = properties.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = properties[key]
            map[key] = value
        }
        rootBean.properties = map
        return rootBean
    }

    /**
     * Keeps the offset both in the shared map, so it is sent with events, and in SPUtils under
     * propertySpTimeOffset.
     */
    private fun setTimeOffset(timeOffset: Long) {
        commonProperties["time_offset"] = timeOffset
        SPUtils.put(propertySpTimeOffset, timeOffset)
    }

    companion object {
        // NTP 服务器地址 - 上海交通大学
        const val OFFSET_HOST_URL = "ntp.sjtu.edu.cn"
        const val propertySpIp = "bigdata_property_sp_ip"
        const val propertySpTimeOffset = "bigdata_property_sp_time_offset"

        @Volatile
        private var instance: CommonPropertyManager? = null
        /**
         * Double-checked locking: the volatile field and the second null check inside synchronized
         * mean that racing threads create only one instance.
         */
        fun getInstance(): CommonPropertyManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance =
                            CommonPropertyManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * 获取设备制造商
         */
        private fun getManufacturer(): String {
            var manufacturer =
                if (Build.MANUFACTURER != null) Build.MANUFACTURER.trim { it <= ' ' } else "UNKNOWN"
            try {
                if (!TextUtils.isEmpty(manufacturer)) {
                    val vendors = arrayOf("HUAWEI", "OPPO", "vivo")
                    for (vendor in vendors) {
                        // A case-insensitive match replaces the name with the list's spelling.
                        // Names that are not in the list are returned trimmed but otherwise
                        // unchanged.
                        if (vendor.equals(manufacturer, ignoreCase = true)) {
                            manufacturer = vendor
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return manufacturer
        }
    }
}
