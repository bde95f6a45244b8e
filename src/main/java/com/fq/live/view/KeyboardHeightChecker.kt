/*
 * Applies the keyboard height to the player view, measuring it first when the known value is under
 * 100 pixels.
 */
package com.fq.live.view

import android.app.Activity

internal class KeyboardHeightChecker(private val livePlayerView: LivePlayerView) : () -> Unit {
    override fun invoke() {
        if (livePlayerView.keyboardHeight < 100) {
            // Requires the view's context to be an Activity; measuring waits for the next layout
            // pass.
            val rootView = (livePlayerView.context as Activity).window.decorView.rootView
            rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardHeightListener(rootView, livePlayerView))
        } else {
            livePlayerView.setBoardHeight()
        }
    }
}
