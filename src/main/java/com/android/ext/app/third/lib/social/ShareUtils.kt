/*
 * Singleton exposing a mini-program share call taking an activity, resource id, image string and
 * listener.
 */
package com.android.ext.app.third.lib.social

import android.app.Activity

import com.android.ext.app.third.lib.social.listener.ShareListener

object ShareUtils {
    fun shareMiniProgram(activity: Activity, res: Int, image: String, listener: ShareListener) {
    }
}
