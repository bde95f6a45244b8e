/*
 * A RelativeLayout that, when constructed, inflates view_play_empty and binds a new V2TXLivePlayer
 * to the layout's TXCloudVideoView. startPlay, setPauseAndResume, closeVolume and finishPlay each
 * delegate to that one player.
 */
package com.fq.live.manager

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.fq.live.R
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

class TXLivePlayView : RelativeLayout {

    lateinit var mLivePlayer: V2TXLivePlayer

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor ends here, so inflation always runs before initView, whose findViewById
     * needs R.id.video_view from the inflated layout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_play_empty, this)
        initView()
    }

    fun setPauseAndResume(isVisible: Boolean) {
        Log.d("HomeLiveListAdapter","setPauseAndResume $isVisible")
        if (isVisible) {
            mLivePlayer.resumeVideo()
        } else {
            mLivePlayer.pauseVideo()
        }
    }


    private fun initView() {
        val view = findViewById<TXCloudVideoView>(R.id.video_view)
        mLivePlayer = V2TXLivePlayerImpl(context)
        mLivePlayer.setRenderView(view)
    }

    fun startPlay(playerUrl: String) {
        mLivePlayer.startLivePlay(playerUrl);
    }

    /**
     * Sets playout volume to 0; no method in this view raises it again.
     */
    fun closeVolume() {
        mLivePlayer.setPlayoutVolume(0)
    }

    fun finishPlay() {
        mLivePlayer.stopPlay();
    }

}
