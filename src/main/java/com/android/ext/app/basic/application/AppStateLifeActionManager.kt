/*
 * Dispatches one-time or repeating actions when an activity reaches a given lifecycle state. init
 * registers this object for the application's activity callbacks. Every subscribe overload stores
 * an action in launchActions, keyed by a SubscribeModule holding an activity name, a state and
 * flags. On each callback, findSubscribe runs every action whose key names that activity's class,
 * or is marked as any-activity, and whose state equals the callback's state. Once-only entries are
 * removed after the scan.
 */
package com.android.ext.app.basic.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import androidx.annotation.IntDef
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.utils.ObjectUtils
import java.io.Serializable

/**
 * 这是应用生命周期，Activity开始启动时的事件订阅，取消订阅事件管理器
 */

object AppStateLifeActionManager : Application.ActivityLifecycleCallbacks {
    private const val TAG = "AppStateLifeActionManager"

    /**
     * These values, 1 to 6, are what findSubscribe compares with each stored subscribeState; the
     * callbacks below pass exactly one of them.
     */
    const val STATE_CREATE = 1

    const val STATE_START = 2

    const val STATE_RESUME = 3

    const val STATE_PAUSE = 4

    const val STATE_STOP = 5

    const val STATE_DESTROY = 6

    @IntDef(STATE_CREATE, STATE_START, STATE_RESUME, STATE_PAUSE, STATE_STOP, STATE_DESTROY)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SubscribeState



    /**
     * Maps each subscription key to its action; filled by the subscribe methods, read and pruned
     * by findSubscribe.
     */
    private val launchActions = ArrayMap<SubscribeModule, ActionRunnable>()


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        findSubscribe(activity, STATE_CREATE)
    }

    override fun onActivityStarted(activity: Activity) {

        findSubscribe(activity, STATE_START)
    }

    override fun onActivityResumed(activity: Activity) {

        findSubscribe(activity, STATE_RESUME)
    }

    override fun onActivityPaused(activity: Activity) {

        findSubscribe(activity, STATE_PAUSE)
    }

    override fun onActivityStopped(activity: Activity) {

        findSubscribe(activity, STATE_STOP)
    }

    /**
     * Saving instance state has no state constant, so no subscription fires here.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {

        findSubscribe(activity, STATE_DESTROY)
    }

    /**
     * 订阅指定状态的Activity, 默认执行后开始清除当前状态的订阅
     */
    @MainThread
    @JvmOverloads
    fun subscribe(
        activityLaunched: FragmentActivity?,
        @SubscribeState subscribeState: Int,
        action: ActionRunnable
    ) {
        // A null activity is ignored without storing anything.
        if (activityLaunched == null) return
        // Only the class's canonical name is kept, so any later instance of the same activity
        // class triggers the action.
        subscribe(
            activityLaunched.javaClass.canonicalName,
            subscribeState,
            action,
            true
        )


    }

    /**
     * 持续性订阅
     * 在activity的生命周期内只要有subscribeState执行就通知一次
     */
    @MainThread
    @JvmOverloads
    fun subscribeAlways(
        activityLaunched: FragmentActivity,
        @SubscribeState subscribeState: Int,
        action: ActionRunnable
    ) {
        subscribe(
            activityLaunched.javaClass.canonicalName,
            subscribeState,
            action,
            false
        )
    }


    /**
     * 订阅指定状态的Activity, 默认执行后开始清除当前状态的订阅
     */
    @MainThread
    @JvmOverloads
    fun subscribe(
        actClass: Class<out FragmentActivity>?,
        @SubscribeState subscribeState: Int,
        action: ActionRunnable
    ) {
        // A null class is ignored without storing anything.
        actClass ?: return
        subscribe(actClass.canonicalName, subscribeState, action, true)

    }

    /**
     * 持续性订阅
     * 在activity的生命周期内只要有subscribeState执行就通知一次
     */
    @MainThread
    @JvmOverloads
    fun subscribeAlways(
        actClass: Class<out FragmentActivity>,
        @SubscribeState subscribeState: Int,
        action: ActionRunnable
    ) {
        subscribe(actClass.canonicalName, subscribeState, action, false)

    }

    /**
     * 订阅指定状态的Activity, isSubscribeOnce为true时执行后清除当前状态的订阅
     */
    @MainThread
    @JvmOverloads
    fun subscribe(
        actName: String?,
        @SubscribeState subscribeState: Int,
        action: ActionRunnable,
        isSubscribeOnce: Boolean
    ) {

        // A key with equal name, state and flags replaces the earlier entry. For example,
        // subscribing Main with RESUME and action a, then again with action b, leaves only b.
        launchActions.put(
            SubscribeModule(
                actName,
                subscribeState,
                isSubscribeOnce,
            ), action
        )
    }

    /**
     * 监听任意Activity的指定状态，执行一次后取消订阅
     */
    @MainThread
    fun subscribeAny(
        @SubscribeState subscribeState: Int,
        action: ActionRunnable
    ){
        // With isSubscribeAny true, equals falls back to identity, so each call adds a separate
        // entry even for the same state.
        launchActions.put(
            SubscribeModule(
                null,
                subscribeState,
                true,
                true
            ), action
        )
    }


    @Synchronized
    private fun findSubscribe(activity: Activity?, @SubscribeState subscribeState: Int) {
        // Without subscriptions there is nothing to scan.
        if (ObjectUtils.isEmpty(launchActions) || activity == null) return
        // Anonymous or local classes have no canonical name; the null then matches no named key,
        // so only any-activity keys can fire.
        val actName: String? = activity.javaClass.canonicalName

        // Removals are collected and applied after the loop so the map is not changed while its
        // keys are being iterated.
        val cancelModules = mutableListOf<SubscribeModule>()

        for (subscribeModule in launchActions.keys) {
            if (subscribeModule.equalsActName(actName) || subscribeModule.isSubscribeAny) {

                if (subscribeModule.equalsSubscribeState(subscribeState)) {
                    // The action runs synchronously inside the lifecycle callback.
                    launchActions[subscribeModule]?.run(activity)
                    if (subscribeModule.isSubscribeOnce) {
                        cancelModules.add(subscribeModule)
                    }
                }


            }
        }

        for (index in cancelModules.indices){
            launchActions.remove(cancelModules[index])
        }
    }

    /**
     * Only run(activity) is ever called by findSubscribe; the plain run is final and does nothing.
     */
    abstract class ActionRunnable : Runnable {

        final override fun run() {}
        abstract fun run(activity: Activity)
    }

    /**
     * 创建一个Module数据来保存数据
     * @property actName String? 可以为空
     */
    data class SubscribeModule(
        var actName: String?,
        @SubscribeState var subscribeState: Int,
        var isSubscribeOnce: Boolean,
        var isSubscribeAny: Boolean = false
    ) : Serializable {

        /**
         * A stored empty or null name never matches. The comparison ignores case, so a stored
         * "a.Main" matches "a.main".
         */
        fun equalsActName(actName: String?): Boolean {
            if (!TextUtils.isEmpty(this.actName)
                && this.actName.equals(actName, true)
            ) {
                return true
            }
            return false
        }


        fun equalsSubscribeState(@SubscribeState subscribeState: Int): Boolean {
            return this.subscribeState == subscribeState
        }

        /**
         * Two keys are equal when the other is not marked any-activity and both name and state
         * match under equalsActName.
         */
        override fun equals(other: Any?): Boolean {
            if(other != null && other is SubscribeModule){
                if(!other.isSubscribeAny){
                    return equalsActName(other.actName)&& equalsSubscribeState(other.subscribeState)
                }

            }
           // Any.equals is used here, which compares identity.
           return super.equals(other)
        }
    }

    /**
     * Until this is called, no callbacks arrive and subscriptions never fire.
     */
    fun init(application: Application) {

        application.registerActivityLifecycleCallbacks(this)
    }


}
