/*
 * Opens Flutter pages by route url. openPageUI starts the transparent host activity when params
 * carry isTrans set to true, and otherwise starts AppFlutterBoostActivity on the cached engine.
 * buildPageFragment makes the fragment that the transparent host shows.
 */
package com.android.ext.app.flutter

import android.content.Context
import android.content.Intent
import android.util.ArrayMap

import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment

object PageRouter {
    // 启动页面
    fun openPageUI(context: Context, url: String, params: Map<String, Any>?) {
        // 如果是透明跳转走这里
        if (params != null && params["isTrans"] == true) {
            AppTransFlutterBoostActivity.startAct(context, url, params)
        } else {
            val intent: Intent =
                FlutterBoostActivity.CachedEngineIntentBuilder(AppFlutterBoostActivity::class.java)
                    .destroyEngineWithActivity(false)
                    .url(url)
                    .urlParams(params ?: ArrayMap())
                    .build(context)
            context.startActivity(intent)
        }
    }

    fun buildPageFragment(url: String, params: Map<String, Any>?): FlutterBoostFragment {
        return FlutterBoostFragment.CachedEngineFragmentBuilder(AppFlutterBoostFragment::class.java)
            .url(url)
            .urlParams(params ?: ArrayMap())
            .build()
    }
}
