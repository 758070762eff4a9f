// Stand-in for Tencent's offline push (TUIOfflinePushManager, not served): the members this app calls.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Context;

/** Vendor push channels can't be had here: registering and unregistering do nothing. */
public class TUIOfflinePushManager {
    private static final TUIOfflinePushManager INSTANCE = new TUIOfflinePushManager();

    public static TUIOfflinePushManager getInstance() {
        return INSTANCE;
    }

    public void registerPush(Context context, String userId) {
    }

    public void unRegisterPush(Context context, String userId) {
    }
}
