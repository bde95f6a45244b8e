/*
 * Base activity that runs a fixed startup sequence from onCreate and calls onPreDestroy early, in
 * onPause, once the activity is finishing; onDestroy calls it only if that has not happened.
 */
package com.android.ext.app.basic.ui

import android.os.Bundle

import com.android.ext.app.basic.ui.feature.IActivityFeature

abstract class BasicActivity : RxAppCompatActivity, IActivityFeature {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Activity是否已经执行了onPreDestroy()
     */
    var isCalledPreDestroyed = false

    var lastClickTime = 0L

    var clickCount = 0L

    open fun touchDebug() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both preload hooks run before super.onCreate, while argument, view and data setup run
        // after it.
        onPreLoad()
        onPreLoad(savedInstanceState)
        super.onCreate(savedInstanceState)
        initArguments()
        initView()
        loadData()
    }

    override fun onPause() {
        super.onPause()
        // The flag records this early call so that onDestroy does not repeat it.
        if (isFinishing) {
            onPreDestroy()
            isCalledPreDestroyed = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isCalledPreDestroyed) {
            onPreDestroy()
        }
    }

    override fun onPreLoad() {}

    override fun onPreLoad(savedInstanceState: Bundle?) {}

    override fun loadData() {}

    override fun onPreDestroy() {}
}
