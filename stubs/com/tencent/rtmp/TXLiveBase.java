// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.rtmp;

/** Process-wide settings of the player SDK. */
public class TXLiveBase {
    private static String appId;

    public static void setAppID(String appId) {
        TXLiveBase.appId = appId;
    }
}
