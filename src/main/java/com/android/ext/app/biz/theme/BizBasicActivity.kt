/*
 * Base activity that adds EventBus registration, an immersive status bar and a fixed font scale to
 * BasicActivity. onPreLoad registers the activity, guarded against registering twice, and
 * onPreDestroy hides the soft keyboard and then unregisters it.
 */
package com.android.ext.app.biz.theme

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

import com.android.ext.app.basic.ui.BasicActivity
import com.android.ext.app.utils.SoftKeyboardUtil
import com.android.ext.app.utils.ext.ContextExt
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BizBasicActivity : BasicActivity {
    constructor() : super()
    constructor(layoutContentViewId: Int) : super(layoutContentViewId) {

    }

    override fun onPreLoad() {
        super.onPreLoad()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPreLoad(savedInstanceState: Bundle?) {
        super.onPreLoad(savedInstanceState)
        setupStatus()
    }

    /**
     * Open so subclasses can change the bar style; it runs from onPreLoad(savedInstanceState)
     * after the base setup.
     */
    open fun setupStatus() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            navigationBarColor(com.android.ext.app.ui.R.color.color_white)
            barEnable(true)
            transparentStatusBar()
            init()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) //非默认值
            // Reading resources runs the getResources override below, which resets the font scale
            // before the base class handles the change.
            resources
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources? {
        val resources = super.getResources()
        // For example, a system font scale of 1.3 is replaced by a default configuration whose
        // scale is 1, so text ignores the system font size setting.
        if (resources!!.configuration.fontScale != 1f) { //非默认值
            val configuration = Configuration()
            configuration.setToDefaults() //设置默认
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onPreDestroy() {
        super.onPreDestroy()
        SoftKeyboardUtil.hideInputBoard(ContextExt.getTheActivity(this))
        EventBus.getDefault().unregister(this)

    }

    override fun initArguments() {

    }

    override fun initView() {

    }

    @Subscribe
    fun onEmptyEvent(event: EventBusEmptyEvent) {

    }
}
