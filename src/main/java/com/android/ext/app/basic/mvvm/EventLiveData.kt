/*
 * Boolean LiveData that starts at false; observers fire only after postEvent sets true and the
 * base class's own trigger check also passes.
 */
package com.android.ext.app.basic.mvvm

/**
 * 事件LiveData
 */
class EventLiveData : MutableWrapperLiveData<Boolean>(false) {
    override fun isTriggerObserver(value: Boolean?): Boolean {
        // 只有在post Event的时候才进行LiveData Change事件的触发
        return super.isTriggerObserver(value) && value == true
    }

    /**
     * 发送状态变化的事件
     */
    fun postEvent() {
        value = true
    }
}
