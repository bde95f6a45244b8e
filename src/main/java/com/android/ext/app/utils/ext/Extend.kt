/*
 * Throttles view clicks and activity launches through timestamps shared in one object: a click
 * within 300 ms of the last accepted click is dropped, and a launch within 500 ms of the last
 * accepted launch is dropped, whichever screen or method made it. Launch failures are swallowed,
 * with the Fragment form logging them.
 */
package com.android.ext.app.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.apkfuns.logutils.LogUtils

/**
 * @function 扩展函数
 */
object Extend {
    private const val MIN_CLICK_DELAY_TIME = 300//限制时间防快速点击
    private const val MIN_START_ACTIVITY_DELAY_TIME = 500//限制时间防快速启动Activity
    private var lastClickTime: Long = 0 //记录上一次点击时间
    private var lastStartTime: Long = 0//记录上一次启动act时间

    /**
     * 判断是否快速点击
     * @return true: 是  false : 否
     */
    private fun isFastClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        val timeInterval = curClickTime - lastClickTime
        // The timestamp moves only on an accepted click, so the window counts from that click.
        // Example: accepted at 1000, a click at 1200 gives 200 and is dropped, one at 1350 gives
        // 350 and is accepted, setting the mark to 1350. A gap of 0 ms, or a negative one after a
        // clock change, is outside the range and is accepted.
        if (timeInterval in 1..MIN_CLICK_DELAY_TIME){
            return true
        }
        lastClickTime = curClickTime

        return false
    }

    /**
     * 判定是否快速启动Activity
     */
    private fun isFastStartActivity(): Boolean {
        val curClickTime = System.currentTimeMillis()
        val timeInterval = curClickTime - lastStartTime
        // Same rule with a 500 ms window; every startAct and startAct4Result variant shares
        // lastStartTime.
        if (timeInterval in 1..MIN_START_ACTIVITY_DELAY_TIME){
            return true
        }
        lastStartTime = curClickTime

        return false
    }

    /**
     * This replaces any earlier click listener on the view; the cast is needed because the
     * listener receives a plain View.
     */
    fun <T: View>T.click(block: (T) -> Unit) = setOnClickListener {
        if (!isFastClick()) {
            block(it as T)
        }
    }

    /**
     * The forms Extend.click(v){} and Extend.startAct(ctx, ..) for callers outside with(Extend)
     */
    @JvmName("clickView")
    fun <T: View> click(view: T, block: (T) -> Unit) = view.click(block)

    fun startAct(context: Context, intent: Intent) = context.startAct(intent)

    fun <T: Activity> startAct(context: Context, clazz: Class<T>) = context.startActClass(clazz)

    /**
     * class 跳转
     */
    fun <T: Activity> Context.startActClass(clazz:Class<T>){
        // If the target activity cannot be started, the exception is discarded and the call ends
        // silently, though the launch timestamp was already taken.
        if (!isFastStartActivity()){
            try {
                startActivity(Intent(this, clazz))
            } catch (ignore: Exception) {
            }
        }
    }

    fun Context.startAct(intent: Intent, checkTime: Boolean = true){
        if (!isFastStartActivity()){
            try {
                this.startActivity(intent)
            } catch (ignore: Exception) {
            }
        }
    }

    fun Activity.startAct(intent: Intent, checkTime: Boolean = true){
        if (!isFastStartActivity()){
            try {
                this.startActivity(intent)
            } catch (ignore: Exception) {
            }
        }
    }

    fun <T: Activity> Activity.startAct(clazz:Class<T>){
        if (!isFastStartActivity()){
            try {
                this.startActivity(Intent(this, clazz))
            } catch (ignore: Exception) {
            }
        }
    }
    fun  Fragment.startAct(intent: Intent, checkTime: Boolean = true){
        if (!isFastStartActivity()){
            try {
                this.startActivity(intent)
            } catch (e: Exception) {
                LogUtils.i(e)
            }
        }
    }
    /**
     * for result 跳转
     */
    fun Activity.startAct4Result(intent: Intent, requestCode: Int, checkTime: Boolean = true){
        if (!isFastStartActivity()){
            try {
                this.startActivityForResult(intent,requestCode)
            } catch (ignore: Exception) {
            }
        }
    }

    fun Fragment.startAct4Result(intent: Intent, requestCode: Int, checkTime: Boolean = true){
        if (!isFastStartActivity()){
            try {
                this.startActivityForResult(intent,requestCode)
            } catch (ignore: Exception) {
            }
        }
    }
}
