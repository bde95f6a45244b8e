/*
 * MVP base activity that, in onPreLoad and so before super.onCreate, creates the presenter from
 * the class's generic arguments, attaches this activity as its view and registers it as a
 * lifecycle callback through AppLifecycleBindHelper.
 */
package com.android.ext.app.basic.ui

import com.android.ext.app.basic.lifecycle.official.AppLifecycleBindHelper
import com.android.ext.app.basic.mvp.BasePresenter
import com.android.ext.app.basic.mvp.PresenterHelper
import com.ixsatix.module.photo.foundation.basic.mvp.IMvpView

abstract class BasicMvpActivity<V : IMvpView, P : BasePresenter<V>> : BasicActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    var presenter: P? = null

    override fun onPreLoad() {
        super.onPreLoad()
        presenter = createPresenter()
        // If creation failed, presenter stays null and the safe call skips attachView.
        presenter?.attachView(this as V)
        AppLifecycleBindHelper.with(this).addLifecycleCallback(presenter).build()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 根据类名创建Presenter
     */
    open fun createPresenter(): P? {
        return PresenterHelper.createPresenter(javaClass) as? P
    }
}
