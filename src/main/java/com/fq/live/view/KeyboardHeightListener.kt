/*
 * Registered by the height checker, it reads the visible frame, updates the height, applies it and
 * unregisters itself.
 */
package com.fq.live.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.android.ext.app.utils.SPUtils

// Measures the soft keyboard height once after the next layout pass and stores it when plausible.
internal class KeyboardHeightListener(private val rootView: View, private val livePlayerView: LivePlayerView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        // Height is the root height minus the visible frame's bottom, e.g. 2400 − 1500 = 900.
        livePlayerView.keyboardHeight = screenHeight - rect.bottom
        // Heights of 100 or less are applied below but not saved.
        if (livePlayerView.keyboardHeight > 100){
            SPUtils.put("KEY_BOARD_HEIGHT",livePlayerView.keyboardHeight)
        }
        livePlayerView.setBoardHeight()
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
