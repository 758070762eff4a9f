/*
 * Process-wide registry of RoomInfo keyed by roomId. Every access is synchronized on the
 * singleton, so callers on different threads see one map.
 */
package com.tencent.liteav.login.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The live rooms this app knows of, by room id: a room is added when created here and removed
 * when destroyed.
 */
public class RoomManager {

    private static RoomManager sInstance;

    private final Map<Integer, RoomInfo> mRooms = new HashMap<>();

    public static synchronized RoomManager getInstance() {
        if (sInstance == null) {
            sInstance = new RoomManager();
        }
        return sInstance;
    }

    public synchronized void addRoom(RoomInfo roomInfo) {
        // A room with the same id replaces the stored one. roomInfo must not be null.
        mRooms.put(roomInfo.roomId, roomInfo);
    }

    public synchronized void removeRoom(int roomId) {
        // Removing an unknown id does nothing.
        mRooms.remove(roomId);
    }

    /** Null when the room is not known. */
    public synchronized RoomInfo getRoom(int roomId) {
        return mRooms.get(roomId);
    }

    /**
     * A live room: its id, name and cover, its owner, and the stream the owner publishes (which
     * carries the mixed picture when mixing is on).
     */
    public static class RoomInfo {
        /**
         * Also the map key, so changing it after addRoom leaves the entry under the old id.
         */
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public String streamId;
    }
}
