package com.android.ext.app.flutter

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * 全局 Fragment 容器，首页 tab 与透明页面共用
 */
open class AppFlutterBoostFragment : FlutterBoostFragment()
