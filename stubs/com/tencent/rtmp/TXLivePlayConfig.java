// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.rtmp;

/** Live player settings, kept as set. */
public class TXLivePlayConfig {
    private boolean enableAEC;
    private boolean autoAdjustCacheTime;
    private float maxAutoAdjustCacheTime;
    private int connectRetryCount;
    private int connectRetryInterval;

    public void enableAEC(boolean enable) {
        enableAEC = enable;
    }

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
        autoAdjustCacheTime = autoAdjust;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        connectRetryInterval = seconds;
    }
}
