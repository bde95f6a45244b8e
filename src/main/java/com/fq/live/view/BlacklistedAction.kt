/*
 * Stops the player view and covers it with a blacklist notice.
 */
package com.fq.live.view

internal class BlacklistedAction(private val livePlayerView: LivePlayerView) : () -> Unit {
    override fun invoke() {
        livePlayerView.onStop()
        livePlayerView.showBlockView("你已被移入本场直播黑名单")
    }
}
