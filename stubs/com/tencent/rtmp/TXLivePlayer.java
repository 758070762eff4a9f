// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Live stream player. No stream is pulled here: starting with a URL reports play begin (event
 * 2004) to the listener and returns 0; an empty URL returns -1.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Context context;
    private TXLivePlayConfig config;
    private TXCloudVideoView playerView;
    private boolean hardwareDecode;
    private ITXLivePlayListener listener;
    private String playUrl;
    private int playType;
    private boolean playing;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int playType) {
        if (url == null || url.isEmpty()) return -1;
        playUrl = url;
        this.playType = playType;
        playing = true;
        // The begin event arrives inside startPlay, before it returns and with no stream; the real
        // player sends it later, once playback actually starts.
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString("EVT_MSG", "play begin");
            listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, param);
        }
        return 0;
    }

    public int startLivePlay(String url, int playType) {
        return startPlay(url, playType);
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }
}
