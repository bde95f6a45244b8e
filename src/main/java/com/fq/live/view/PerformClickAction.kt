/*
 * Triggers the player view's own click handling, as if it were tapped.
 */
package com.fq.live.view

internal class PerformClickAction(private val livePlayerView: LivePlayerView) : () -> Unit {
    override fun invoke() {
        livePlayerView.performClick()
    }
}
