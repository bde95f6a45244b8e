package com.android.ext.app.basic.mvp

/**
 * MVP模式中Presenter相关接口定义
 * <p>
 *     定义Presenter需要处理的事情
 * </p>
 */
interface IMvpPresenter<V> {
    /**
     * BasicMvpActivity calls this from onPreLoad, before super.onCreate has run.
     */
    fun attachView(view: V)
    fun detachView()
}
