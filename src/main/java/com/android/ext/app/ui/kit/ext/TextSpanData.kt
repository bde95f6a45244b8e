/*
 * Character range, color and dip size for one styled text run.
 */
package com.android.ext.app.ui.kit.ext

data class TextSpanData(val start: Int, val end: Int, val color: Int, val size: Float)
