/*
 * Passes the share type picked in the dialog to the player view's share action.
 */
package com.fq.live.view

import com.fq.live.view.dialog.ShareType

internal class ShareTypeHandler(private val livePlayerView: LivePlayerView) : (ShareType) -> Unit {
    override fun invoke(shareType: ShareType) {
        livePlayerView.clickShareLiveRoom(shareType)
    }
}
