/*
 * Share outcome callbacks for success, failure with an error code, or user cancellation.
 */
package com.android.ext.app.third.lib.social.listener

interface ShareListener {
    // 成功
    fun onSuccess()

    // 失败
    fun onError(errCode: Int)

    // 取消
    fun onCancel()
}
