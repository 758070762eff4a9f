// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.liteav.basic.log;

import android.util.Log;

/** The SDK's logger; writes to logcat. */
public class TXCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
