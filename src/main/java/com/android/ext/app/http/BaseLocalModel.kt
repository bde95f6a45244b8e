/*
 * Model base for requests against the global host. createService builds a Retrofit service for
 * getHost(). executeRequest connects a request Observable to thread scheduling, to optional
 * unbinding on the activity lifecycle and to an HttpResultObserver that hands results to the
 * callback. Subclasses can override getHost to aim at another server.
 */
package com.android.ext.app.http

import android.app.Activity

import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.entity.HttpResultEntity
import com.android.ext.app.http.observer.HttpResultObserver
import com.android.ext.app.http.rx.RxScheduleTransformer
import com.android.ext.app.utils.ContextUtils
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable

import retrofit2.Response

open class BaseLocalModel : BaseModel() {
    /**
     * 创建接口服务
     */
    fun <T> createService(clazz: Class<T>): T {
        // This goes through the per-url cache in NetManager, so services for the same host share
        // one Retrofit.
        return createService(getHost(), clazz)
    }

    /**
     * 默认使用的地址
     */
    open fun getHost(): String {
        // The host is read on every call, so a change to GlobalHttpHostUrl.host applies to
        // services created afterwards.
        return GlobalHttpHostUrl.host
    }

    /**
     * 将RxJava2的线程调度和回调处理以及Bean实例化
     *
     * @param observable   原RxJava2 Observable
     * @param callback     请求回调接口
     * @param T            业务数据的Bean实例类型
     */
    fun <T> executeRequest(
        observable: Observable<Response<HttpResultEntity<T>>>,
        callback: HttpResultCallback<T>
    ) {
        // With no activity passed, the request is not tied to any lifecycle.
        executeRequest(null, observable, callback)
    }

    /**
     * 将RxJava2的线程调度和回调处理以及Bean实例化
     *
     * @param activity     页面对应的类，用于绑定结束时生命周期，会自动解绑
     * @param observable   原RxJava2 Observable
     * @param callback     请求回调接口
     * @param T            业务数据的Bean实例类型
     */
    fun <T> executeRequest(
        activity: Activity?,
        observable: Observable<Response<HttpResultEntity<T>>>,
        callback: HttpResultCallback<T>?
    ) {
        var lifecycleProvider: LifecycleProvider<ActivityEvent>? = null
        if (activity != null) {
            // An activity that does not implement LifecycleProvider gives null here, and the
            // request is then never unbound. With a provider, the stream is disposed at its
            // DESTROY event.
            lifecycleProvider = activity as? LifecycleProvider<ActivityEvent>
        }
        observable.compose(RxScheduleTransformer<Response<HttpResultEntity<T>>>())
            .compose(
                lifecycleProvider?.bindUntilEvent(ActivityEvent.DESTROY)
                    ?: RxScheduleTransformer<Response<HttpResultEntity<T>>>()
            )
            .subscribe(
                HttpResultObserver<T>(
                    ContextUtils.getContext(),
                    callback
                )
            )
    }
}
