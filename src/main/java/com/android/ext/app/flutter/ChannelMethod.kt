package com.android.ext.app.flutter

/**
 * Flutter 调用 Native 的注解
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ChannelMethod(val method:String)
