/*
 * Creates a presenter by reflection, taking the IMvpPresenter type that the given class uses as a
 * generic argument and calling its no-argument constructor; it returns null when no type is found
 * or construction throws.
 */
package com.android.ext.app.basic.mvp

import com.android.ext.app.utils.PhotoClassReflectionUtils

object PresenterHelper {
    /**
     * 根据类名创建Presenter
     */
    fun createPresenter(clazz: Class<*>): IMvpPresenter<*>? {
        val presenterClass: Class<IMvpPresenter<*>>? =
            PhotoClassReflectionUtils.getObjectGenericClazzUsed(clazz, IMvpPresenter::class.java)
        if (presenterClass != null) {
            return try {
                presenterClass.newInstance()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }
}
