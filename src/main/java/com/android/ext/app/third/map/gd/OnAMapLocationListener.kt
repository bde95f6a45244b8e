/*
 * Callbacks for AMapLocationManager: a parsed fix, or the nonzero error code.
 */
package com.android.ext.app.third.map.gd

interface OnAMapLocationListener {

    fun onSuccess(mapSdkInfo: MapSDKInfo)

    fun onFail(code: Int)

}
