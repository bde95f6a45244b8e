package com.android.ext.app.utils.ext

/**
 *@function 文字数据
 */
data class TextSpanData(val start: Int, val end: Int, val color: Int, val size: Float)
