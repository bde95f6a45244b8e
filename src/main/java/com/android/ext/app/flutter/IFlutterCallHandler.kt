/*
 * Base for native handlers of Flutter calls. Subclasses implement onCalled and can pass the call
 * to triggerCalled. triggerCalled looks for a public method whose ChannelMethod value equals the
 * call's method and invokes it with params and result.
 */
package com.android.ext.app.flutter

import io.flutter.plugin.common.MethodChannel

/**
 * 此类专门用于处理与flutter的调用
 */
abstract class IFlutterCallHandler {
    abstract fun onCalled(method: String, params: Any?, result: MethodChannel.Result)
    fun triggerCalled(method: String, params: Any?, result: MethodChannel.Result) {
        for (javaMethod in this.javaClass.methods) {
            // Only the first annotation is checked, so ChannelMethod must come first on the
            // method. A failed invoke is printed and the search goes on. If nothing matches, the
            // method returns without touching result.
            if (javaMethod.annotations.isNotEmpty() && javaMethod.annotations[0] is ChannelMethod) {
                try {
                    if (method == (javaMethod.annotations[0] as ChannelMethod).method) {
                        javaMethod.invoke( this, params, result)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
