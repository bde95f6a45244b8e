/*
 * Opens one method channel between Flutter and native when FlutterBoost starts its engine. It
 * routes each incoming call, by method-name prefix, to the handlers in map. map must be filled
 * before calls arrive. A call that matches no prefix, or that arrives while map is null, is
 * answered as not implemented.
 */
package com.android.ext.app.flutter

import com.idlefish.flutterboost.FlutterBoost

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object FlutterEngineCallback : FlutterBoost.Callback {
    private const val METHOD_CHANNEL_NAME = "app_flutter_native_channel"
    /**
     * This is set in onStart, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var methodChannel: MethodChannel
    var map: Map<String, IFlutterCallHandler>? = null
    override fun onStart(engine: FlutterEngine?) {
        methodChannel = MethodChannel(engine!!.dartExecutor, METHOD_CHANNEL_NAME)
        methodChannel.setMethodCallHandler { call, result ->
            val method = call.method
            map?.let {
                for (prefix in it.keys) {
                    // Every key that starts the method name gets the call, so overlapping keys
                    // each receive it.
                    if (method.startsWith(prefix)) {
                        val handler = it[prefix] ?: continue
                        handler.onCalled(method, call.arguments, result)
                    }
                }
            }
            // For example, with keys "user" and "pay", a call "user.login" reaches the "user"
            // handler and is not marked unimplemented, while "share.open" gets notImplemented.
            if (map?.keys?.none { method.startsWith(it) } != false) result.notImplemented()
        }
    }
}
