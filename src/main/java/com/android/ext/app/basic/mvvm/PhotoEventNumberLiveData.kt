/*
 * Float LiveData in which -1, and null read as -1, means no event, so only other values passed to
 * postEvent trigger observers.
 */
package com.android.ext.app.basic.mvvm

import com.android.ext.app.utils.FloatUtils

/**
 * 事件Float LiveData
 */
class PhotoEventNumberLiveData : MutableWrapperLiveData<Float>(-1F) {
    override fun isTriggerObserver(value: Float?): Boolean {
        return super.isTriggerObserver(value) && !FloatUtils.isFloatEqual(value ?: -1F, -1F)
    }

    fun postEvent(value: Float) {
        setValue(value)
    }
}
