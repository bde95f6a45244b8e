/*
 * Wraps a lazily built AMap location client for one activity. startLocation sets high-accuracy
 * mode with a repeat interval, installs a listener and starts the client. The listener turns each
 * successful fix into a MapSDKInfo for onSuccess, or passes the error code to onFail. stopLocation
 * and onDestroy go straight to the same client, so callers start first and stop or destroy it when
 * the page goes away.
 */
package com.android.ext.app.third.map.gd

import androidx.fragment.app.FragmentActivity

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

import java.text.SimpleDateFormat
import java.util.Date

class AMapLocationManager(val activity: FragmentActivity) {

    /** 声明AMapLocationClient类对象 */
    private val client: AMapLocationClient by lazy { AMapLocationClient(activity) }

    /**
     *开始定位
     */
    @Throws(Exception::class)
    fun startLocation(listener: OnAMapLocationListener) {
        //声明AMapLocationClientOption对象
        val locationOption = AMapLocationClientOption()
        //高精度定位模式
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //定位间隔20秒
        locationOption.interval = 1000 * 20L
        client.locationOption = locationOption
        client.setLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                // Zero marks a valid fix; any other code is forwarded unchanged to onFail.
                if (aMapLocation.errorCode == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val date = Date(aMapLocation.time)
                    val time = simpleDateFormat.format(date)
                    //定位类型
                    val locationType = aMapLocation.locationType
                    //纬度
                    val latitude = aMapLocation.latitude
                    //经度
                    val longitude = aMapLocation.longitude
                    //精度(半径米)
                    val accuracy = aMapLocation.accuracy
                    //城市区号
                    val cityCode: String = aMapLocation.cityCode

                    // The city code read above is placed in MapSDKInfo's city field.
                    listener.onSuccess(
                        MapSDKInfo(
                            locationType,
                            latitude,
                            longitude,
                            accuracy,
                            cityCode
                        )
                    )
                } else {
                    //定位失败，此处为service端传来的errCode
                    listener.onFail(aMapLocation.errorCode)
                }
            }

        }
        //启动定位
        client.startLocation()
    }

    /**
     * 停止定位，一般在页面销毁时
     */
    fun stopLocation(){
        client.stopLocation()
    }

    /**
     * 销毁定位，一般在页面销毁时
     */
    fun onDestroy(){
        client.onDestroy()
    }

}
