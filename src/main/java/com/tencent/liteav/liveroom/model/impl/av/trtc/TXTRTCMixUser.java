/*
 * Plain data holder with no behavior: one userId with its x, y, width, height and zOrder.
 */
package com.tencent.liteav.liveroom.model.impl.av.trtc;

/**
 * One user's picture in the mixed stream: where it sits on the canvas and how big it is.
 */
public class TXTRTCMixUser {
    public String userId;
    public int x;
    public int y;
    public int width;
    public int height;
    public int zOrder;
}
