// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The surface a player or room draws video into; here a plain FrameLayout. */
public class TXCloudVideoView extends FrameLayout {
    private final float[] logMargin = new float[4];
    private boolean destroyed;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Margins of the SDK's debug overlay: left, right, top, bottom. */
    public void setLogMargin(float left, float right, float top, float bottom) {
        // No debug overlay is drawn here, so these margins change nothing on screen.
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }

    /** Releases the video surface: drops any child views. */
    public void onDestroy() {
        destroyed = true;
        removeAllViews();
    }
}
