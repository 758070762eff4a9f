/*
 * Plain data holders passed into and out of the live room; the live room fills them field by field
 * and they hold no logic.
 */
package com.tencent.liteav.liveroom.model;

/**
 * Parameter and info holders of the live room.
 */
public class TRTCLiveRoomDef {

    /**
     * Login settings: whether audiences play anchors through the CDN first, and the CDN domain that
     * play urls are built on.
     */
    public static class TRTCLiveRoomConfig {
        public boolean useCDNFirst;
        /**
         * Play addresses are this domain, a slash, the stream id and .flv; an empty domain means
         * CDN play fails.
         */
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    /**
     * What the anchor gives when creating a room.
     */
    public static class TRTCCreateRoomParam {
        /**
         * createRoom prefers a non-empty roomName here over its own roomName argument, and takes
         * coverUrl as given.
         */
        public String roomName;
        public String coverUrl;
    }

    /**
     * A room as reported by onRoomInfoChange and getRoomInfos.
     */
    public static class TRTCLiveRoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;
    }

    /**
     * A user of the room (anchor or audience).
     */
    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
