// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.liteav.device;

/** Camera and audio route of a room, kept as set. */
public class TXDeviceManager {
    public enum TXAudioRoute {
        TXAudioRouteSpeakerphone,
        TXAudioRouteEarpiece
    }

    private TXAudioRoute audioRoute = TXAudioRoute.TXAudioRouteSpeakerphone;
    private boolean frontCamera = true;

    /**
     * Always 0; the sound route doesn't actually change here.
     */
    public int setAudioRoute(TXAudioRoute route) {
        audioRoute = route;
        return 0;
    }

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
