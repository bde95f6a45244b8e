package com.fq.live.view

internal class LikeCountIncrementer(private val livePlayerView: LivePlayerView) : () -> Unit {
    override fun invoke() {
        // Empty text counts as zero, giving 1; 41 becomes 42, and 12345 (shown "1w+") 12346.
        try {
            livePlayerView.setBottomLikeNum(
                if (livePlayerView.viewTextLikeNum.text.isNullOrEmpty()) 1
                else livePlayerView.likeNum + 1
            )
        } catch (e: Exception) {
            // Whatever throws here leaves the count unchanged, but the click below still runs.
            e.printStackTrace()
        }
        
        livePlayerView.viewLlLikeContainer.performClick()
    }
}
