/*
 * Fix data handed to OnAMapLocationListener.onSuccess; city carries the city code.
 */
package com.android.ext.app.third.map.gd

data class MapSDKInfo(
    var locationType: Int,
    var latitude: Double,
    var longitude: Double,
    var accuracy: Float,
    var city: String
)
