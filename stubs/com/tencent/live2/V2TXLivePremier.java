// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.live2;

import android.content.Context;

/**
 * Licence set-up of the player SDK. The maker's licence server can't be had, so this stand-in
 * refuses every licence (result -1, with its reason). The result is reported to the observer,
 * at once if it is already set, else when it is set.
 */
public class V2TXLivePremier {
    private static Integer licenceResult;
    private static String licenceReason;
    private static V2TXLivePremierObserver observer;

    public static void setLicence(Context context, String url, String key) {
        // Fails whatever url and key are given; the real SDK reports 0 once a licence checks out.
        licenceResult = -1;
        licenceReason = "licence refused: no licence server here";
        report();
    }

    public static void setObserver(V2TXLivePremierObserver observer) {
        V2TXLivePremier.observer = observer;
        report();
    }

    private static void report() {
        if (observer != null && licenceResult != null) observer.onLicenceLoaded(licenceResult, licenceReason);
    }

    /** Hears licence results. */
    public abstract static class V2TXLivePremierObserver {
        public void onLicenceLoaded(int result, String reason) {
        }
    }
}
