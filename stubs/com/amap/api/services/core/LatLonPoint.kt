/*
 * Stand-in for AMap search's core types (com.amap.api.services.core), and the places the search
 * stand-ins look in: src/main/assets/amap_places.json.
 */
package com.amap.api.services.core

import android.content.Context

import org.json.JSONArray

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LatLonPoint(val latitude: Double, val longitude: Double) {

    /** Haversine distance in metres. */
    internal fun distanceTo(other: LatLonPoint): Double {
        val dLat = Math.toRadians(other.latitude - latitude)
        val dLng = Math.toRadians(other.longitude - longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(latitude)) * cos(Math.toRadians(other.latitude)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6371000 * asin(sqrt(h))
    }
}

/**
 * Built from name, address and region fields; AMap's PoiItem is constructed from an id, point,
 * title and snippet.
 */
class PoiItem(
    val title: String,
    val snippet: String,
    val latLonPoint: LatLonPoint,
    val provinceName: String,
    val provinceCode: String,
    val cityName: String,
    val cityCode: String,
    val adName: String,
    val adCode: String
)

internal fun places(context: Context): List<PoiItem> {
    val array = JSONArray(context.assets.open("amap_places.json").bufferedReader().use { it.readText() })
    return (0 until array.length()).map {
        val place = array.getJSONObject(it)
        PoiItem(
            place.getString("name"), place.getString("address"), LatLonPoint(place.getDouble("lat"), place.getDouble("lng")),
            place.getString("province"), place.getString("provinceCode"), place.getString("city"), place.getString("cityCode"),
            place.getString("district"), place.getString("adCode")
        )
    }
}

internal fun nearestPlace(context: Context, point: LatLonPoint): PoiItem =
    places(context).minBy { it.latLonPoint.distanceTo(point) }
