/*
 * Builds one video tile in code: a full-size video view, with a black overlay of the same size
 * stacked above it. The overlay holds a centred column of head image and name. setVideoAvailable
 * switches which of the two layers is visible, and the getters hand the views to the manager or
 * caller to fill.
 */
package com.weldeto.android.newliveroom.manager.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One user's tile in TRTCVideoLayoutManager: the video view, and over it a "no video" panel with
 * the user's head image and name, shown while the user's video is off.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView mVideoView;
    private final FrameLayout mFlNoVideo;
    private final ImageView mHeadImg;
    private final TextView mUserNameTv;

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mFlNoVideo = new FrameLayout(context);
        mFlNoVideo.setBackgroundColor(Color.BLACK);
        LinearLayout user = new LinearLayout(context);
        user.setOrientation(LinearLayout.VERTICAL);
        user.setGravity(Gravity.CENTER_HORIZONTAL);
        // 48 dp in pixels, truncated: at density 3 the head image is 144 px square.
        int headSize = (int) (48 * getResources().getDisplayMetrics().density);
        mHeadImg = new ImageView(context);
        mHeadImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        user.addView(mHeadImg, new LinearLayout.LayoutParams(headSize, headSize));
        mUserNameTv = new TextView(context);
        mUserNameTv.setTextColor(Color.WHITE);
        user.addView(mUserNameTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFlNoVideo.addView(user, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the video view, so when both are visible this layer draws on top.
        addView(mFlNoVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // New tiles start with the video showing and the overlay hidden.
        setVideoAvailable(true);
    }

    /** Shows the video when available, else the head image and name. */
    public void setVideoAvailable(boolean available) {
        mVideoView.setVisibility(available ? VISIBLE : GONE);
        // Exactly one layer shows; the other is GONE, not INVISIBLE, so it takes no part in
        // layout.
        mFlNoVideo.setVisibility(available ? GONE : VISIBLE);
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    /**
     * Exposes the overlay so a caller can change it directly; its visibility is otherwise driven
     * by setVideoAvailable.
     */
    public FrameLayout getmFlNoVideo() {
        return mFlNoVideo;
    }

    public ImageView getHeadImg() {
        return mHeadImg;
    }

    public TextView getUserNameTv() {
        return mUserNameTv;
    }
}
