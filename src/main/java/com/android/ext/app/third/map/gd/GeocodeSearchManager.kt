/*
 * Fills in the codes of a given AddressInfo by reverse-geocoding its point with the AMap search
 * service. It then runs the caller's Runnable when the asynchronous result arrives.
 */
package com.android.ext.app.third.map.gd

import android.content.Context
import android.util.Log

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

object GeocodeSearchManager {

    private const val TAG = "GeocodeSearchManager"

    /**
     * 根据经纬度逆向获取地址编码
     */
    fun geoQuery(addressInfo: AddressInfo, context: Context, runnable: Runnable) {
        val geocoderSearch = GeocodeSearch(context)
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                Log.e(TAG, "onRegeocodeSearched: ")
                // These fields are overwritten even when result is null, so a failed search leaves
                // them null and the Runnable still runs. provinceCode receives the province value.
                addressInfo.provinceCode = result?.regeocodeAddress?.province
                addressInfo.cityCode = result?.regeocodeAddress?.cityCode
                addressInfo.districtCode = result?.regeocodeAddress?.adCode
                runnable.run()
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
                Log.e(TAG, "onGeocodeSearched: ")
            }

        })
        // point must be non-null with latitude at index 0 and longitude at index 1. Otherwise this
        // throws before any search starts.
        val pointLocal = LatLonPoint(addressInfo.point!![0], addressInfo.point!![1])
        val query = RegeocodeQuery(pointLocal, 0F, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
    }
}
