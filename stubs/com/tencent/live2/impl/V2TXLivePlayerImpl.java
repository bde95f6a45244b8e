// Stand-in for LiteAV's V2TXLivePlayerImpl (a renderer): no stream is decoded. startLivePlay checks that
// the url's host answers and reports loading, connected and playing, or an error, on the main looper.
package com.tencent.live2.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.InetSocketAddress;
import java.net.Socket;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    public static final int ERROR_INVALID_PARAMETER = -2;
    public static final int ERROR_DISCONNECTED = -8;
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private volatile boolean playing;
    private volatile boolean videoPaused;
    private volatile boolean audioPaused;
    private volatile int volume = 100;
    /** Bumped by every start and stop, so the answer of an earlier start is dropped. */
    private int session;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return 0;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        if (renderView != null) renderView.setRotation(rotation.ordinal() * 90);
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        // The fill mode is ignored here; in LiteAV it picks filling the view with cropping or
        // fitting with black bars.
        return 0;
    }

    @Override
    public synchronized int startLivePlay(String url) {
        int id = ++session;
        playing = true;
        Uri uri = url == null ? null : Uri.parse(url.trim());
        String host = uri == null ? null : uri.getHost();
        if (host == null || host.isEmpty()) {
            report(id, false, ERROR_INVALID_PARAMETER, "invalid play url: " + url);
            return ERROR_INVALID_PARAMETER;
        }
        int port = uri.getPort() > 0 ? uri.getPort() : "rtmp".equals(uri.getScheme()) ? 1935 : 80;
        main.post(() -> {
            V2TXLivePlayerObserver o = observer;
            if (current(id) && o != null) o.onVideoLoading(this, null);
        });
        Thread connect = new Thread(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                report(id, true, 0, null);
            } catch (Exception e) {
                report(id, false, ERROR_DISCONNECTED, "stream server not answering: " + url);
            }
        }, "live-player");
        connect.setDaemon(true);
        connect.start();
        return 0;
    }

    private synchronized boolean current(int id) {
        return id == session;
    }

    private void report(int id, boolean connected, int code, String msg) {
        main.post(() -> {
            if (!current(id)) return;
            V2TXLivePlayerObserver o = observer;
            if (!connected) playing = false;
            if (o == null) return;
            if (connected) {
                o.onConnected(this, null);
                // Playing is reported as soon as the socket connects, with no frame decoded;
                // LiteAV waits for the first frame.
                o.onVideoPlaying(this, true, null);
                o.onAudioPlaying(this, true, null);
                // LiteAV reports playout volume only after enableVolumeEvaluation, repeatedly, as
                // the measured level; here it comes once, as the set volume or 0 while audio is
                // paused.
                o.onPlayoutVolumeUpdate(this, audioPaused ? 0 : volume);
            } else {
                o.onError(this, code, msg, null);
            }
        });
    }

    @Override
    public synchronized int stopPlay() {
        session++;
        playing = false;
        return 0;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return 0;
    }

    @Override
    public int setPlayoutVolume(int volume) {
        this.volume = volume;
        return 0;
    }

    public int getPlayoutVolume() {
        return volume;
    }
}
