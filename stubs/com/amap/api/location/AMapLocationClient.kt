/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device. It reports the position in
 * the system property amap.location ("lat,lng"; "off" reports error 12, no fix), by default the
 * first place of amap_places.json, on the main looper every interval while started.
 */
package com.amap.api.location

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.nearestPlace
import com.amap.api.services.core.places

class AMapLocationClient(private val context: Context) {

    var locationOption = AMapLocationClientOption()

    private var listener: AMapLocationListener? = null

    private val handler = Handler(Looper.getMainLooper())

    private val fix = object : Runnable {
        override fun run() {
            listener?.onLocationChanged(locate())
            handler.postDelayed(this, locationOption.interval)
        }
    }

    init {
        if (!privacyShown || !privacyAgreed) throw Exception("AMap privacy not shown and agreed")
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun startLocation() {
        handler.removeCallbacks(fix)
        handler.post(fix)
    }

    fun stopLocation() {
        handler.removeCallbacks(fix)
    }

    fun onDestroy() {
        stopLocation()
        listener = null
    }

    private fun locate(): AMapLocation {
        val setting = System.getProperty("amap.location")
        if (setting == "off") return AMapLocation(12)
        val point = setting?.split(",")?.let { LatLonPoint(it[0].trim().toDouble(), it[1].trim().toDouble()) }
            ?: places(context)[0].latLonPoint
        return AMapLocation(0, point.latitude, point.longitude, nearestPlace(context, point).cityCode)
    }

    companion object {
        private var privacyShown = false
        private var privacyAgreed = false

        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
            privacyShown = isContains && isShow
        }

        fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
            privacyAgreed = isAgree
        }
    }
}

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

class AMapLocationClientOption {

    /**
     * Only high-accuracy mode exists here and no fix reads it; AMap also has battery-saving and
     * device-only modes.
     */
    enum class AMapLocationMode { Hight_Accuracy }

    var locationMode = AMapLocationMode.Hight_Accuracy

    var interval = 2000L
}

/** A fix from the GPS (locationType 1), exact to the set position. */
class AMapLocation(
    val errorCode: Int,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val cityCode: String = "",
    val locationType: Int = 1,
    val accuracy: Float = 0f,
    val time: Long = System.currentTimeMillis()
)
