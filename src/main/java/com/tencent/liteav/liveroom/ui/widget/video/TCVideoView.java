/*
 * A FrameLayout whose only child is a TXCloudVideoView, created in the constructor and filling it.
 * getVideoView hands out that same view for the tile's whole life, so rendering can be bound to
 * it.
 */
package com.tencent.liteav.liveroom.ui.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A pooled video tile holding a TXCloudVideoView.
 */
public class TCVideoView extends FrameLayout {
    private final TXCloudVideoView mVideoView;

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }
}
