/*
 * Callback pair for a bitmap download: success with a nullable bitmap, or failure.
 */
package com.fq.live.utils

import android.graphics.Bitmap

//下载一个监听方法
interface OnDownLoadListener {
    fun onSuccess(bitmap: Bitmap?)
    fun error()
}
