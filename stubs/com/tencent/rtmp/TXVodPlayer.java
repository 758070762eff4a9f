// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** On-demand video player; no video is decoded here, the calls keep their settings. */
public class TXVodPlayer {
    private final Context context;
    private boolean loop;
    private TXCloudVideoView playerView;
    private String playUrl;
    private boolean playing;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /** 0 when a URL is given, else -1. */
    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        // Only records the URL; unlike the real player, nothing loads or plays.
        playUrl = url;
        playing = true;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }
}
