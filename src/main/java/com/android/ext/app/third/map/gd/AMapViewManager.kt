/*
 * Sets up the location dot on a bound AMap MapView and forwards the activity's resume and pause
 * events to that view. It does this through the lifecycle observer registered when the manager is
 * built.
 */
package com.android.ext.app.third.map.gd

import androidx.fragment.app.FragmentActivity

import com.amap.api.maps.MapView
import com.amap.api.maps.model.MyLocationStyle
import com.android.ext.app.basic.lifecycle.official.AppLifecycleBindHelper
import com.android.ext.app.basic.lifecycle.official.IWrapperLifecycleObserver

class AMapViewManager(val activity: FragmentActivity) : IWrapperLifecycleObserver {

    private var mapView: MapView? = null

    init {
        // Registration happens before any view is bound, so resume or pause arriving before
        // bindView finds mapView null and does nothing.
        AppLifecycleBindHelper.with(activity).addLifecycleCallback(this).build()
    }

    fun bindView(mapView: MapView) {
        this.mapView = mapView
        val myLocationStyle = MyLocationStyle() //初始化定位蓝点样式类
        myLocationStyle.myLocationType(4) //设置定位蓝点的类型
        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        // If map is null, the style and the location layer are both skipped.
        mapView.map?.myLocationStyle = myLocationStyle //设置定位蓝点的Style
        mapView.map?.isMyLocationEnabled = true

    }

    override fun onResume() {
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }
}
