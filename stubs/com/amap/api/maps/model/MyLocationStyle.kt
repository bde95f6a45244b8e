/* Stand-in for AMap's my-location marker style (com.amap.api.maps.model); the blank map draws no marker. */
package com.amap.api.maps.model

class MyLocationStyle {

    fun myLocationType(type: Int) = this

    fun interval(interval: Long) = this
}
