/*
 * Lifecycle hooks an activity implements: preload, teardown, argument reading, view setup and data
 * loading.
 */
package com.android.ext.app.basic.ui.feature

import android.os.Bundle

interface IActivityFeature {

    fun onPreLoad(savedInstanceState: Bundle?)

    fun onPreLoad()

    fun onPreDestroy()

    fun initArguments()

    fun initView()

    fun loadData()

}
