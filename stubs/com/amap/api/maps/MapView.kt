/*
 * Stand-in for the AMap 3D map view (com.amap.api.maps), a renderer: a blank view holding the map's
 * settings.
 */
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.amap.api.maps.model.MyLocationStyle

class MapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val map = AMap()

    fun onCreate(savedInstanceState: Bundle?) {
    }

    fun onResume() {
    }

    fun onPause() {
    }
}

class AMap {
    var myLocationStyle: MyLocationStyle? = null
    var isMyLocationEnabled = false
}
