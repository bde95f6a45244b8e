/*
 * Keeps one floating window, found by TAG, that plays a room's stream. show first calls close so
 * an earlier window and player are stopped, then inflates the layout, creates a live player
 * rendering into its video view and starts the room at position. The close button calls close, and
 * the full-screen button reopens LiveViewActivity with the same user, visitor, position and list.
 * close stops and drops the player and dismisses the window by tag.
 */
package com.fq.live.manager

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fq.live.LiveViewActivity
import com.fq.live.R
import com.fq.live.bean.HomeLiveBean
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The small floating player that keeps a room playing after its page is left. Full screen reopens
 * the rooms at the same position; close stops playback.
 */
object FloatPlayWindow {
    private const val TAG = "FloatPlayWindow"
    private var player: V2TXLivePlayer? = null

    fun show(activity: FragmentActivity, userId: String, visitorId: String, position: Int, liveBeans: Array<HomeLiveBean>) {
        close()
        EasyFloat.with(activity)
            .setTag(TAG)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setLayout(R.layout.float_live_dialog) { view ->
                player = V2TXLivePlayerImpl(view.context).apply {
                    setRenderView(view.findViewById<TXCloudVideoView>(R.id.video_view))
                    // Nothing plays when the room has no playUrls; position must be a valid index
                    // into liveBeans.
                    liveBeans[position].playUrls?.let { startLivePlay(it.webRtc) }
                }
                view.findViewById<View>(R.id.rl_close).setOnClickListener { close() }
                view.findViewById<View>(R.id.ll_full).setOnClickListener {
                    LiveViewActivity.start(view.context, userId, visitorId, position, liveBeans)
                }
            }
            .show()
    }

    fun close() {
        player?.stopPlay()
        player = null
        EasyFloat.dismiss(TAG)
    }
}
