/*
 * Turns a color string into a color int. It accepts "#..." hex codes, the word "white", or
 * "rgba(r,g,b,a)" text, and falls back to white when the rgba text fails to parse or is out of
 * range.
 */
package com.evdavo.app.module.recommend.helper

import android.graphics.Color

object UIParseManager {
    fun getColor(rgba: String): Int {
        if (rgba.startsWith("#")) {
            return Color.parseColor(rgba)
        } else if (rgba == "white") {
            return Color.WHITE
        } else { //rgba(r,g,b,a)
            try {
                // Drops the five-character "rgba(" prefix and the closing character; for example
                // "rgba(255, 0, 0, 0.5)" gives "255, 0, 0, 0.5".
                val colorStr = rgba.substring(5, rgba.length - 1)
                val split = colorStr.split(",").toTypedArray()
                val r = split[0].trim { it <= ' ' }.toInt()
                val g = split[1].trim { it <= ' ' }.toInt()
                val b = split[2].trim { it <= ' ' }.toInt()
                val a = split[3].trim { it <= ' ' }.toFloat()

                return if (r in 0..255 && g in 0..255 && b in 0..255 && a in 0f..1f) {
                    // Alpha runs from 0 to 1 and is scaled to 0–255 and truncated; 0.5 becomes
                    // 127.
                    Color.argb((a * 255).toInt(), r, g, b)
                } else {
                    Color.WHITE
                }
            } catch (e: Exception) {
            }
        }
        return Color.WHITE
    }
}
