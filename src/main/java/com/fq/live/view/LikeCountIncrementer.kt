package com.fq.live.view

internal class LikeCountIncrementer(private val livePlayerView: LivePlayerView) : () -> Unit {
    override fun invoke() {
        // Empty text counts as zero, giving 1; "41" becomes 42.
        try {
            livePlayerView.setBottomLikeNum(
                if (livePlayerView.viewTextLikeNum.text.isNullOrEmpty()) 1
                else livePlayerView.viewTextLikeNum.text.toString().toLong() + 1
            )
        } catch (e: Exception) {
            // Non-numeric text throws here, leaving the count unchanged, but the click below still
            // runs.
            e.printStackTrace()
        }
        
        livePlayerView.viewLlLikeContainer.performClick()
    }
}
