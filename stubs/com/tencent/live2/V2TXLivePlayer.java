// Stand-in for LiteAV's V2TXLivePlayer interface (members the app calls).
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int startLivePlay(String url);

    int stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();

    int setPlayoutVolume(int volume);
}
