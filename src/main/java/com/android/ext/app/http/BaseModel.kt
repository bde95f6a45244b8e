package com.android.ext.app.http

import com.android.ext.app.http.rx.RxScheduleTransformer
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable

open class BaseModel {
    /**
     * 将RxJava2的线程调度和回调处理以及Bean实例化
     * 自定义业务返回实体父类时，则使用该方法，子类自处理业务逻辑
     *
     * @param observable   原RxJava2 Observable
     * @param T            业务数据的Bean实例类型
     */
    open fun <T> executeRequest(observable: Observable<T>): Observable<T> {
        return executeRequest(null, observable)
    }

    /**
     * 将RxJava2的线程调度和回调处理以及Bean实例化
     * 自定义业务返回实体父类时，则使用该方法，子类自处理业务逻辑
     *
     * @param provider     页面对应的类
     * @param observable   原RxJava2 Observable
     * @param T            业务数据的Bean实例类型
     */
    open fun <T> executeRequest(
        provider: LifecycleProvider<ActivityEvent?>?,
        observable: Observable<T>
    ): Observable<T> {
        // The provider is not used here; only thread scheduling is applied.
        return observable.compose(RxScheduleTransformer<T>())
    }

    /**
     * 创建接口服务
     */
    fun <T> createService(serverUrl: String, clazz: Class<T>): T {
        // Cached per URL and built with the header and registered interceptors.
        return NetManager.getRetrofit(serverUrl).create(clazz)
    }

    fun <T> newService(serverUrl: String, clazz: Class<T>): T {
        // A new, uncached Retrofit each call, with the registered interceptors but not the header one.
        return NetManager.createRetrofit(serverUrl, false).create(clazz)
    }
}
