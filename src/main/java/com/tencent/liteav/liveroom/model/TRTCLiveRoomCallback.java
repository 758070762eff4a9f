/*
 * Groups the callback shapes the live room answers through; each gets a result code and message,
 * and the list shapes also a list.
 */
package com.tencent.liteav.liveroom.model;

import java.util.List;

/**
 * Result callbacks of the live room calls. A code of 0 means success; any other code is an error
 * and msg tells why.
 */
public class TRTCLiveRoomCallback {

    /**
     * Result of an action that returns no value.
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    /**
     * Result of getRoomInfos: one entry per known room.
     */
    public interface RoomInfoCallback {
        /**
         * The list holds only rooms the live room knows, so it can be shorter than the ids asked
         * for.
         */
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list);
    }

    /**
     * Result of getAudienceList and getAnchorList.
     */
    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list);
    }
}
