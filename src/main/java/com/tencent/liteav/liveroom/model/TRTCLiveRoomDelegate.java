/*
 * Listener interface through which the live room reports errors, room and membership changes, link
 * and PK requests, and messages from other users.
 */
package com.tencent.liteav.liveroom.model;

/**
 * Room events, set with TRTCLiveRoom.setDelegate. They run on the handler given to
 * setDelegateHandler, or on the thread that produced them when none is given.
 */
public interface TRTCLiveRoomDelegate {

    void onError(int errorCode, String errorMsg);

    void onWarning(int warningCode, String warningMsg);

    void onDebugLog(String logMsg);

    /** The current room's info became known (room created or entered). */
    void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo);

    /** The room owner destroyed the room. */
    void onRoomDestroy(String roomId);

    /** An anchor (the owner or a linked audience) is now publishing in the room. */
    void onAnchorEnter(String userId);

    /**
     * Reported when TRTC sees the user leave or an anchor_exit signal arrives, and only for users
     * known as anchors.
     */
    void onAnchorExit(String userId);

    /**
     * Both come from signals of other users; enter is skipped for a user already an anchor, while
     * exit is always reported.
     */
    void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    /** An audience asks to join as anchor; answer with responseJoinAnchor within timeOut seconds. */
    void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeOut);

    /** This user's link was ended (by the owner, or by the user itself). */
    void onKickoutJoinAnchor();

    /** An anchor of another room asks for PK; answer with responseRoomPK within timeout seconds. */
    void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout);

    /**
     * The PK partner quit; only a quit from the current partner is reported.
     */
    void onQuitRoomPK();

    void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);
}
