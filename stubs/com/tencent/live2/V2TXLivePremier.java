// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.live2;

import android.content.Context;

/**
 * Licence set-up of the player SDK. No licence is fetched here: a licence with a URL and a key
 * counts as loaded (result 0), a missing one as failed (-1). The result is reported to the
 * observer, at once if it is already set, else when it is set.
 */
public class V2TXLivePremier {
    private static String licenceUrl;
    private static String licenceKey;
    private static Integer licenceResult;
    private static String licenceReason;
    private static V2TXLivePremierObserver observer;

    public static void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
        boolean ok = url != null && !url.isEmpty() && key != null && !key.isEmpty();
        licenceResult = ok ? 0 : -1;
        licenceReason = ok ? "licence loaded" : "licence url or key is empty";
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
