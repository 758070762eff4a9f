/*
 * Sets one shared click listener on every tile it is given and keeps its own list of them.
 */
package com.tencent.liteav.liveroom.ui.widget.video;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a pool of video tiles; every tile reports taps to the listener given (none when null).
 */
public class TCVideoViewMgr {
    private final List<TCVideoView> mVideoViews;

    public TCVideoViewMgr(List<TCVideoView> videoViews, View.OnClickListener listener) {
        // A copy, so the caller can change its list afterwards without changing this pool.
        mVideoViews = new ArrayList<>(videoViews);
        for (TCVideoView videoView : mVideoViews) {
            videoView.setOnClickListener(listener);
        }
    }
}
