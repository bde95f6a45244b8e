/*
 * Stand-in for AMap's reverse geocoding service (com.amap.api.services.geocoder): a point gets the
 * province and codes of the nearest place of amap_places.json, answered on the main looper.
 */
package com.amap.api.services.geocoder

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.nearestPlace

class GeocodeSearch(private val context: Context) {

    interface OnGeocodeSearchListener {
        fun onRegeocodeSearched(result: RegeocodeResult?, code: Int)
        fun onGeocodeSearched(result: GeocodeResult?, code: Int)
    }

    private var listener: OnGeocodeSearchListener? = null

    fun setOnGeocodeSearchListener(listener: OnGeocodeSearchListener) {
        this.listener = listener
    }

    fun getFromLocationAsyn(query: RegeocodeQuery) {
        val place = nearestPlace(context, query.point)
        val address = RegeocodeAddress(place.provinceName, place.cityCode, place.adCode)
        Handler(Looper.getMainLooper()).post { listener?.onRegeocodeSearched(RegeocodeResult(address), 1000) }
    }

    companion object {
        const val AMAP = "autonavi"
    }
}

/**
 * Radius and coordinate type are dropped, so the nearest place answers however far away; AMap
 * searches within the radius.
 */
class RegeocodeQuery(val point: LatLonPoint, radius: Float, latLonType: String)

class RegeocodeResult(val regeocodeAddress: RegeocodeAddress)

class RegeocodeAddress(val province: String, val cityCode: String, val adCode: String)

class GeocodeResult
