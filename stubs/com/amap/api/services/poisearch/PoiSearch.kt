/*
 * Stand-in for AMap's POI search service (com.amap.api.services.poisearch): searches the places of
 * amap_places.json by keyword, city (name or city code) and a bound around a point, and answers on
 * the main looper.
 */
package com.amap.api.services.poisearch

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.places

class PoiSearch(private val context: Context, private val query: Query) {

    class Query(val queryString: String?, category: String, val city: String)

    class SearchBound(val center: LatLonPoint, val radiusInMeters: Int)

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResult?, code: Int)
        fun onPoiItemSearched(item: PoiItem?, code: Int)
    }

    var bound: SearchBound? = null

    private var listener: OnPoiSearchListener? = null

    fun setOnPoiSearchListener(listener: OnPoiSearchListener) {
        this.listener = listener
    }

    /** Bounded searches come nearest first. */
    fun searchPOIAsyn() {
        val key = query.queryString.orEmpty()
        val bound = bound
        var found = places(context).filter { place ->
            (query.city.isEmpty() || query.city == place.cityName || query.city == place.cityCode) &&
                    listOf(place.title, place.snippet, place.adName, place.cityName, place.provinceName).any { it.contains(key) } &&
                    (bound == null || place.latLonPoint.distanceTo(bound.center) <= bound.radiusInMeters)
        }
        if (bound != null) found = found.sortedBy { it.latLonPoint.distanceTo(bound.center) }
        Handler(Looper.getMainLooper()).post { listener?.onPoiSearched(PoiResult(ArrayList(found)), 1000) }
    }
}

class PoiResult(val pois: ArrayList<PoiItem>)
