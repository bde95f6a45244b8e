/*
 * Player observer that handles only the connected and video-playing callbacks, both with empty
 * bodies, and leaves every other event to the base class.
 */
package com.fq.live.observer

import android.os.Bundle

import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver

class TXLivePlayPlayerObserver : V2TXLivePlayerObserver() {

    override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {

    }

    override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {

    }
}
