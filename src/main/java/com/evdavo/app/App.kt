/*
 * Runs once per process in onCreate. It publishes the context and activity task manager
 * statically, hooks app-state lifecycle tracking, starts the HTTP layer, and wires the Flutter
 * bridge: method handlers first, then FlutterBoost with its route delegate. The privacy flag
 * stored in SPUtils decides whether the SDKs in delaySureInit start now; if it is unset or false
 * they stay uninitialized until delaySureInit is called.
 */
package com.evdavo.app

import android.app.Application
import android.content.Context

import com.android.ext.app.basic.application.ActivityTaskManager
import com.android.ext.app.basic.application.AppStateLifeActionManager
import com.android.ext.app.basic.application.AppStateLifecycleCallback
import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.flutter.PageRouter
import com.android.ext.app.third.lib.social.WXSocialManager
import com.android.ext.app.third.lib.social.jg.JGSocialLoginManager
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.SPUtils
import com.evdavo.app.component.flutter.handler.CartFlutterCallHandler
import com.evdavo.app.component.flutter.handler.HttpFlutterCallHandler
import com.evdavo.app.component.flutter.handler.OrderFlutterCallHandler
import com.evdavo.app.component.flutter.handler.PageFlutterCallHandler
import com.evdavo.app.component.flutter.handler.ShareFlutterCallHandler
import com.evdavo.app.component.flutter.handler.UserFlutterCallHandler
import com.evdavo.app.component.net.GlobalHttpManager
import com.evdavo.app.component.umeng.UMManager
import com.evdavo.app.module.splash.SplashActivity
import com.fq.live.manager.TXLiveManager
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions

/**
 * 应用入口：启动不需要隐私同意的部分，其余在用户同意后由 delaySureInit 启动。
 */
class App : Application() {

    /**
     * Both properties are lateinit with private setters. Reading either before onCreate runs
     * throws UninitializedPropertyAccessException, and only this class can assign them.
     */
    companion object {
        @JvmStatic
        lateinit var context: Context
            private set

        @JvmStatic
        lateinit var taskManager: ActivityTaskManager
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before every other init call, so any of them that reads App.context finds it
        // set.
        context = this
        ContextUtils.init(this)
        taskManager = ActivityTaskManager.register(this)
        AppStateLifeActionManager.init(this)
        registerActivityLifecycleCallbacks(AppStateLifecycleCallback())
        GlobalHttpManager.init()
        // The handler map is assigned before FlutterBoost.setup receives FlutterEngineCallback, so
        // the handlers already exist when the engine is set up.
        FlutterEngineCallback.map = mapOf(
            "cart_" to CartFlutterCallHandler(),
            "http_" to HttpFlutterCallHandler(),
            "order_" to OrderFlutterCallHandler(),
            "page_" to PageFlutterCallHandler(),
            "share_" to ShareFlutterCallHandler(),
            "user_" to UserFlutterCallHandler()
        )
        FlutterBoost.instance().setup(this, object : FlutterBoostDelegate {
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                // 原生页面由 page_ 方法打开
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                // Falls back to the Application itself when FlutterBoost reports no current
                // activity.
                PageRouter.openPageUI(FlutterBoost.instance().currentActivity() ?: this@App, options.pageName(), options.arguments())
            }
        }, FlutterEngineCallback)
        // Reads with a default of false, so a key that was never written counts as not agreed.
        if (SPUtils[SplashActivity.SP_KEY_AGREE_PRIVACY, false] as Boolean) {
            delaySureInit()
        }
    }

    /**
     * 需要用户同意隐私政策后才能初始化的 SDK
     */
    fun delaySureInit() {
        WXSocialManager.init(this)
        JGSocialLoginManager.init(this)
        TXLiveManager.instance.init(this, TXLiveManager.instance.licenceURL, TXLiveManager.instance.licenceKey)
        UMManager.init(this)
    }
}
