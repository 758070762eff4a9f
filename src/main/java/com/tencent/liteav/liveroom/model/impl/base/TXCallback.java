/*
 * The TRTC layer passes 0 on success and TRTC's result code otherwise.
 */
package com.tencent.liteav.liveroom.model.impl.base;

/**
 * Result of a call on the TRTC layer: code 0 is success.
 */
public interface TXCallback {
    void onCallback(int code, String msg);
}
