/*
 * Called with a resolved nickname, it appends the stored text as a new message under that name to
 * the view's message list.
 */
package com.fq.live.view

import com.fq.live.R
import com.fq.live.bean.MessageBean
import com.fq.live.im.live_message.MessageView

internal class SendMessageWithNickname(private val livePlayerView: LivePlayerView, private val msg: String) : (String) -> Unit {
    override fun invoke(nickName: String) {
        livePlayerView.findViewById<MessageView>(R.id.msv).addData(
            MessageBean(
                text = msg,
                nickName = nickName
            )
        )
    }
}
