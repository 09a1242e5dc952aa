/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.TXLivePlayer), which is not served and
 * whose decoder and renderer can't be had. It shows nothing; it reports its play events to the
 * listener on the main thread: startPlay with a stream URL reports playback begun and then the
 * first frame; pause and stopPlay drop events not yet reported.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * Returns -1, and reports nothing, when the URL is empty; else 0.
     */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        return 0;
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A playing stream goes on: it reports the first frame again.
     */
    public void resume() {
        if (url != null) {
            report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        }
    }

    private void report(int event) {
        handler.post(() -> {
            if (listener != null) {
                listener.onPlayEvent(event, new Bundle());
            }
        });
    }
}
