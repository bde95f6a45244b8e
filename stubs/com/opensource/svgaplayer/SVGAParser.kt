// Stand-in for SVGAPlayer's SVGAParser: reads an .svga asset off the main thread and answers on it.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.IOException

class SVGAParser(private val context: Context) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /**
     * A missing or unreadable asset gives onError. playCallback (sound playback) is not used.
     */
    fun decodeFromAssets(name: String, callback: ParseCompletion, playCallback: Any?) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val entity = try {
                context.assets.open(name).use { SVGAVideoEntity(it.readBytes()) }
            } catch (e: IOException) {
                null
            }
            handler.post { if (entity != null) callback.onComplete(entity) else callback.onError() }
        }.start()
    }
}
