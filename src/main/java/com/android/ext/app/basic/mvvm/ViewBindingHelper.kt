/*
 * Builds ViewBinding objects by reflection: it finds the ViewBinding type that a class uses as a
 * generic argument, then calls that type's static inflate(LayoutInflater, ViewGroup, boolean) or
 * bind(View). The shorter create overloads default root to null and attachToRoot to false. Any
 * reflection or invocation failure is printed and gives null, and so does a class with no binding
 * type.
 */
package com.android.ext.app.basic.mvvm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.android.ext.app.utils.PhotoClassReflectionUtils

object ViewBindingHelper {

    fun <Binding : ViewBinding> create(clazz: Class<*>, inflater: LayoutInflater?): Binding? {
        return create(clazz, inflater, null)
    }

    fun <Binding : ViewBinding> create(
        clazz: Class<*>, inflater: LayoutInflater?, root: View?
    ): Binding? {
        return create(clazz, inflater, root, false)
    }

    fun <Binding : ViewBinding> create(
        clazz: Class<*>, inflater: LayoutInflater?, root: View?, attachToRoot: Boolean
    ): Binding? {
        var viewBinding: ViewBinding? = null
        val bindingClass: Class<ViewBinding>? = PhotoClassReflectionUtils.getObjectGenericClazzUsed(clazz, ViewBinding::class.java)
        if (bindingClass != null) {
            try {
                // The lookup matches these exact parameter types, with Boolean::class.java being
                // the primitive boolean, and invoke gets a null target because the method is
                // static. A root that is not a ViewGroup makes invoke throw, which the catch turns
                // into null.
                viewBinding = bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java,
                )
                    .invoke(null, inflater, root, attachToRoot) as ViewBinding?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        @Suppress("UNCHECKED_CAST") return viewBinding as Binding?
    }

    /**
     * Binds an already inflated view instead of inflating one, using the binding type's static
     * bind(View).
     */
    fun <Binding : ViewBinding> bind(clazz: Class<*>, view: View?): Binding? {
        var viewBinding: ViewBinding? = null
        val bindingClass: Class<ViewBinding>? = PhotoClassReflectionUtils.getObjectGenericClazzUsed(clazz, ViewBinding::class.java)
        if (bindingClass != null) {
            try {
                viewBinding = bindingClass.getMethod("bind", View::class.java)
                    .invoke(null, view) as ViewBinding?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        @Suppress("UNCHECKED_CAST") return viewBinding as Binding?
    }
}
