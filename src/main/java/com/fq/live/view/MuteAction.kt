package com.fq.live.view

/**
 * Marks the player view as muted by setting its mute flag.
 */
internal class MuteAction(private val livePlayerView: LivePlayerView) : () -> Unit {
    override fun invoke() {
        livePlayerView.muteStatus = true
    }
}
