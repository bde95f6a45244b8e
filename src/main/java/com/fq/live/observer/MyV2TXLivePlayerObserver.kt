/*
 * Receives callbacks from a V2TXLivePlayer it is registered on and writes only errors and warnings
 * to the debug log. Every other callback, including connection, first-frame, loading, statistics,
 * SEI, resolution, volume, stream-switch and raw audio or video frame events, is overridden with
 * an empty body, so those events are accepted and dropped. No state is kept between calls, so the
 * order in which the SDK invokes them does not matter here.
 */
package com.fq.live.observer

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log

import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver

class MyV2TXLivePlayerObserver : V2TXLivePlayerObserver() {

    /**
     * Log tag used by both logging callbacks.
     */
    private val TAG = "MyV2TXLivePlayerObserver"

    override fun onSnapshotComplete(player: V2TXLivePlayer?, image: Bitmap?) {

    }

    override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {

    }

    /**
     * Only logs the error; the player is not stopped or retried here, so it stays in whatever
     * state the SDK leaves it. A null msg prints as "null".
     */
    override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
        Log.d(TAG, "onError: $msg" + " code " + code)

    }

    override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {

    }

    override fun onAudioPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {

    }

    /**
     * Warnings are logged at the same debug level as errors, so the two differ only by their
     * message prefix.
     */
    override fun onWarning(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
        Log.d(TAG, "onWarning: ${msg}" + " code " + code)
    }

    override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
    }

    override fun onAudioLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
    }

    override fun onStatisticsUpdate(
        player: V2TXLivePlayer?,
        statistics: V2TXLiveDef.V2TXLivePlayerStatistics?
    ) {
    }

    override fun onReceiveSeiMessage(player: V2TXLivePlayer?, payloadType: Int, data: ByteArray?) {
    }

    override fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) {
    }

    override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer?, volume: Int) {
    }

    override fun onStreamSwitched(player: V2TXLivePlayer?, url: String?, code: Int) {
    }

    override fun onPlayoutAudioFrame(
        player: V2TXLivePlayer?,
        audioFrame: V2TXLiveDef.V2TXLiveAudioFrame?
    ) {
    }

    override fun onRenderVideoFrame(
        player: V2TXLivePlayer?,
        videoFrame: V2TXLiveDef.V2TXLiveVideoFrame?
    ) {
    }
}
