/*
 * View visibility helpers and a count formatter.
 */
package com.fq.live.utils

import android.view.View

import kotlin.math.roundToInt

fun View.visible(visibility: Boolean? = null) {

    // Only an explicit false sets GONE, and null or true shows the view.
    if (visibility != null && !visibility) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
    }
}

fun View.hide() {
    this.visibility = View.INVISIBLE
}

/**
 * Values above 10000 are shown in 万 units rounded to two decimals, so 123456 becomes "12.35万",
 * while exactly 10000 stays "10000".
 */
fun Number?.formatViewNum(): String {
    return if (this == null) {
        "--"
    } else if (this.toFloat() > 10000f) {
        ((this.toDouble() / 10000 * 100).roundToInt() / 100.0).toString() + "万"
    } else {
        this.toString()
    }
}
