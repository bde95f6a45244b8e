/*
 * Hooks a fragment implements: preload, host activity access, argument reading, view setup and
 * data loading.
 */
package com.android.ext.app.basic.ui.feature

import android.view.View

import androidx.fragment.app.FragmentActivity

interface IFragmentFeature {

    fun onPreLoad()

    fun getTheActivity(): FragmentActivity

    fun initArguments()

    fun initView(view: View)

    fun loadData()
}
