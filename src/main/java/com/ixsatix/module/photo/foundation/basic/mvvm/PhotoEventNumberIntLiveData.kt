/*
 * Holds an Int event value that starts at -1 and adds a check on top of the base class's own, so
 * that -1 never triggers observers.
 */
package com.ixsatix.module.photo.foundation.basic.mvvm

import com.android.ext.app.basic.mvvm.MutableWrapperLiveData

/**
 * 事件通知(Int) LiveData
 */
class PhotoEventNumberIntLiveData :
	MutableWrapperLiveData<Int>(
		-1
	) {

	override fun isTriggerObserver(value: Int?): Boolean {
		return super.isTriggerObserver(
			value
		) && (value == null || value != -1)
	}

	/**
	 * 发送事件值，值为 -1 时不会触发观察者
	 */
	fun postEvent(value: Int) {
		setValue(
			value
		)
	}
}
