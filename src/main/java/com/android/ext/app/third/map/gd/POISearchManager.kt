/*
 * Runs an asynchronous keyword search for points of interest within a city, optionally limited to
 * 500 metres around a point. It delivers the hits to the caller's listener as AddressInfo entries.
 */
package com.android.ext.app.third.map.gd

import android.content.Context
import android.util.Log

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

class POISearchManager(val context: Context) {

    private val TAG = "POISearchManager"
    /**
     * Holds the most recent search; each searchPoiItem call replaces it with a new one.
     */
    private var poiSearch: PoiSearch? = null
    fun searchPoiItem(
        searchKey: String? = "",
        city: String,
        latLonPoint: LatLonPoint?,
        onPoiSearchListener: OnPoiSearchListener
    ) {
    /**
     * 输入参数
     * keyword关键字
     * type查询POI类型
     * cityCode查询城市
     */
        val searchQueryStrict = PoiSearch.Query(searchKey, "", city)
        poiSearch = PoiSearch(context, searchQueryStrict)
        poiSearch?.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener{
            override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
                // The caller's listener always receives a list, never null.
                if (poiResult == null) {
                    onPoiSearchListener.onPoiSearched(ArrayList())
                } else {
                    onPoiSearchListener.onPoiSearched(poiResult.convertAddressList())
                }
            }

            override fun onPoiItemSearched(item: PoiItem?, code: Int) {
                Log.e("121", "")
            }

        })
        //检索当前地点500米内
        if(latLonPoint!=null) {
            // Without a point, the search stays unbounded and uses only the city given in the
            // query.
            poiSearch?.bound = PoiSearch.SearchBound(latLonPoint,500)
        }
        poiSearch?.searchPOIAsyn()
    }

    fun destroy() {
    }

}
