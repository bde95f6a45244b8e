/*
 * Asks the message SDK manager for a nickname, then shows the message under that name.
 */
package com.fq.live.view

import com.fq.live.im.MsgSdkManager

internal class NicknameLookupHandler(private val livePlayerView: LivePlayerView) : (String) -> Unit {
    override fun invoke(msg: String) {
        MsgSdkManager.getNickName(SendMessageWithNickname(livePlayerView, msg))
    }
}
