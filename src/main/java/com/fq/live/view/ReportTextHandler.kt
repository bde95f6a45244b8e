/*
 * Passes the chosen report text straight to the player view's report handler.
 */
package com.fq.live.view

internal class ReportTextHandler(private val livePlayerView: LivePlayerView) : (String) -> Unit {
    override fun invoke(text: String) {
        livePlayerView.onClickReportText(text)
    }
}
