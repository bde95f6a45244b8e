/*
 * Maps each point of interest in an AMap search result to an AddressInfo, keeping the result
 * order.
 */
package com.android.ext.app.third.map.gd

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult

fun PoiResult.convertAddressList(): List<AddressInfo> {
    val list = mutableListOf<AddressInfo>()
    // Null pois gives an empty list. Each snippet becomes the address, and the point is stored
    // latitude first.
    pois?.forEach {
        list.add(
            AddressInfo(
                province = it.provinceName,
                provinceCode = it.provinceCode,
                city = it.cityName,
                cityCode = it.cityCode,
                district = it.adName,
                districtCode = it.adCode,
                address = it.snippet,
                point = listOf(it.latLonPoint.latitude, it.latLonPoint.longitude)
            )
        )
    }
    return list
}
