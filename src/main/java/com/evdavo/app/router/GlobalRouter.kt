/*
 * Opens pages through PageRouter.openPageUI, with each method packing its arguments into an
 * ArrayMap sent along with the route path.
 */
package com.evdavo.app.router

import android.app.Activity
import android.util.ArrayMap
import com.android.ext.app.flutter.PageRouter

object GlobalRouter {

    fun openGoodDetail(activity: Activity, spuId: Long) {
        val data = ArrayMap<String, Any>()
        data["spuId"] = spuId
        PageRouter.openPageUI(
            activity,
            "/good/detail",
            data
        )
    }


    /**
     * Sends the fixed flag isTrans set to true with the logout route.
     */
    fun openUserDelete(activity: Activity) {
        val data = ArrayMap<String, Any>()
        data["isTrans"] = true
        PageRouter.openPageUI(
            activity,
            "/home/mine/logout",
            data
        )
    }
}
