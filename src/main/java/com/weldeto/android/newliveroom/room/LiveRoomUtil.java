package com.weldeto.android.newliveroom.room;

import android.content.Context;

/**
 * Process-wide handle of the live room tools, bound to the application context.
 */
public class LiveRoomUtil {

    private static LiveRoomUtil instance;

    private final Context mContext;

    private LiveRoomUtil(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LiveRoomUtil sharedInstance(Context context) {
        if (instance == null) {
            instance = new LiveRoomUtil(context);
        }
        return instance;
    }
}
