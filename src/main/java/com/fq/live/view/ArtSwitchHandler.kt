/*
 * Switches playback to the picked stream option, records its index and toasts its label.
 */
package com.fq.live.view

import com.android.ext.app.utils.ToastUtils

internal class ArtSwitchHandler(private val livePlayerView: LivePlayerView) : (Pair<Int, String>) -> Unit {
    override fun invoke(bean: Pair<Int, String>) {
        // Without loaded room info, playback is not restarted, but the index still updates.
        livePlayerView.liveRoomInfoBean?.let {
            livePlayerView.startLivePlay(it, bean.first)
        }
        livePlayerView.artSelectIndex = bean.first
        ToastUtils.showShortToast("已切换"+bean.second)
    }
}
