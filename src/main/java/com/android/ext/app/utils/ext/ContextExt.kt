/*
 * Adds Kotlin extension shortcuts on Context and FragmentActivity for reading app resources and
 * starting activities, and repeats some of them on the ContextExt object as plain functions that
 * take the receiver as their first argument.
 */
package com.android.ext.app.utils.ext

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.utils.DisplayUtils

/**
 *@function 操作扩展
 */
fun Context.getStatusBarHeight() = DisplayUtils.getStatusBarHeight(this)

/**
 * 获取app内的颜色
 */
fun Context.getAppColor(colorRes:Int):Int{
   // ActivityCompat inherits ContextCompat's lookup, which applies the context's theme where the
   // platform supports it.
   return ActivityCompat.getColor(this, colorRes)
}

/**
 * 获取App内的图片 drawable
 */
fun Context.getAppDrawable(drawableRes:Int):Drawable?{
    return ActivityCompat.getDrawable(this, drawableRes)
}

/**
 * 获取App内的string
 */
fun Context.getAppString(stringRes:Int):String{
    return getString(stringRes)
}

fun Context.getAppDimension(@DimenRes id: Int)= resources.getDimension(id)

fun Context.getAppDimensionPixelSize(@DimenRes id: Int)= resources.getDimensionPixelSize(id)

fun <T : FragmentActivity> FragmentActivity.startActivityExt(clazz: Class<T>) {
    startActivity(Intent(getTheActivity(), clazz))
}

/**
 * Returns the receiver itself, so startActivityExt builds its Intent with this activity as the
 * source context.
 */
fun FragmentActivity.getTheActivity() = this@getTheActivity

/**
 * The JvmName gives the getter the Java name theActivity, since getTheActivity would clash with
 * the function above on the JVM.
 */
@get:JvmName("theActivity")
val FragmentActivity.theActivity get() = this

/**
 * The extensions above in the ContextExt.f(context, ..) form Kotlin callers use
 */
object ContextExt {
    fun getAppColor(context: Context, colorId: Int) = context.getAppColor(colorId)

    fun getAppDrawable(context: Context, drawableRes: Int) = context.getAppDrawable(drawableRes)

    fun getTheActivity(activity: FragmentActivity) = activity.getTheActivity()

    fun getStatusBarHeight(context: Context) = context.getStatusBarHeight()
}
