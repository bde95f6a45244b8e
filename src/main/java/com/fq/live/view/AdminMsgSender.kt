/*
 * Passes the chosen admin message type, the pair's first value, for this message's user to the
 * player view; the list position is unused.
 */
package com.fq.live.view

import com.fq.live.bean.MessageBean

internal class AdminMsgSender(private val livePlayerView: LivePlayerView,private val msgBean: MessageBean): (Int, Pair<String, String>) -> Unit {
    override fun invoke(position: Int, bean: Pair<String, String>) {
    
        // Non-admins get no effect.
        if (livePlayerView.isLiveRoomAdmin){
            livePlayerView.clickSendAdminMsg(msgBean.userId, bean.first)
        }
    }
    
}
