/*
 * Gets a ViewModel of vmClass from the owner's store, building it through its no-argument
 * constructor; an instance already stored for that class is returned instead, and a null class or
 * one rejected by isCanUsedGeneric yields null.
 */
package com.android.ext.app.basic.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.android.ext.app.utils.PhotoClassReflectionUtils

object PhotoViewModelBindHelper {

    fun <VM : ViewModel> createViewModel(vmClass: Class<VM>?, owner: ViewModelStoreOwner): VM? {
        if (vmClass == null || !PhotoClassReflectionUtils.isCanUsedGeneric(vmClass)) return null
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST") return vmClass.newInstance() as T
            }
        })[vmClass]
    }
}
