/*
 * Base Flutter page container that styles the system bars with ImmersionBar: dark status-bar text
 * over a transparent status bar, with a white navigation bar.
 */
package com.android.ext.app.flutter

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostActivity

/**
 * 全局Activity
 */
open class AppFlutterBoostActivity : FlutterBoostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .navigationBarColor(com.android.ext.app.ui.R.color.color_white)
            .transparentStatusBar()
            .init()
    }

    override fun onResume() {

        super.onResume()
        // The same style is applied again on every resume as well as at creation, so it is set
        // each time the page comes back to the front.
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .navigationBarColor(com.android.ext.app.ui.R.color.color_white)
            .transparentStatusBar()
            .init()
    }
}
