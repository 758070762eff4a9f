/*
 * Public calls update room state held in fields (room id, owner, anchors, audience, pending
 * requests) and then act through TXTRTCLiveRoom, the IM managers and CDN players; IM group
 * messages come back through mMsgListener into onRecvGroupMessage, which decodes signals and
 * changes the same state. Every result, a call's ActionCallback or a delegate event, goes through
 * runOnDelegateThread. login must succeed before createRoom or enterRoom, which need the user id
 * and signature. joinRoomState is set before TRTC is entered and clearRoomState undoes it on
 * failure or leaving.
 */
package com.tencent.liteav.liveroom.model.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.liteav.liveroom.model.impl.av.trtc.TXTRTCLiveRoom;
import com.tencent.liteav.liveroom.model.impl.av.trtc.TXTRTCMixUser;
import com.tencent.liteav.login.model.RoomManager;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room on top of TRTC (audio and video, through TXTRTCLiveRoom) and IM (one group per
 * room, its id the room id). Room text and custom messages are group messages, and so are the
 * room's signals (anchor and audience enter/exit, join-anchor and PK requests, kick-outs): JSON
 * custom messages with an "action". A user's own messages are not reported back to it.
 */
public class TRTCLiveRoomImpl extends TRTCLiveRoom {

    /**
     * Codes for failures this class detects itself; all other codes come straight from TRTC, IM or
     * the CDN player.
     */
    private static final int CODE_ERROR = -1;
    private static final int CODE_TIMEOUT = -2;
    private static final int CODE_REFUSED = -3;

    /** Seconds the other side has to answer a join-anchor or PK request. */
    private static final int REQUEST_TIMEOUT = 15;

    /** kickoutJoinAnchor's user id for "this user ends its own link". */
    private static final String SELF_USER_ID = "-1";

    /**
     * Group type passed to createGroup; the group id is the room id as text.
     */
    private static final String GROUP_TYPE = "AVChatRoom";
    /**
     * Filter passed to getGroupMemberList so findOwner gets only the owner.
     */
    private static final int GROUP_MEMBER_FILTER_OWNER = 1;
    /**
     * IM error codes treated as success: the group id is already taken (createRoom) or the user is
     * already a member (enterRoom).
     */
    private static final int ERR_GROUP_ID_IN_USE = 10021;
    private static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    /** Frames per second of a picture sent by sendCustomVideoData. */
    private static final int CUSTOM_VIDEO_FPS = 10;
    /** Canvas of the mixed picture set by setMixConfig: the owner fills it, others sit small. */
    private static final int MIX_WIDTH = 720;
    private static final int MIX_HEIGHT = 1280;
    private static final int MIX_SMALL_WIDTH = 180;
    private static final int MIX_SMALL_HEIGHT = 320;

    /**
     * Keys of the JSON signal body; every signal carries action, plus to when addressed to one
     * user.
     */
    private static final String KEY_ACTION = "action";
    private static final String KEY_TO = "to";
    private static final String KEY_CMD = "cmd";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_STREAM_ID = "streamId";
    private static final String KEY_AGREE = "agree";
    private static final String KEY_REASON = "reason";
    private static final String KEY_ROOM_ID = "roomId";

    /**
     * Action values; the sender and onRecvGroupMessage must use the same strings for a signal to
     * be understood.
     */
    private static final String ACTION_ROOM_CUSTOM_MSG = "room_custom_msg";
    private static final String ACTION_ANCHOR_ENTER = "anchor_enter";
    private static final String ACTION_ANCHOR_EXIT = "anchor_exit";
    private static final String ACTION_AUDIENCE_ENTER = "audience_enter";
    private static final String ACTION_AUDIENCE_EXIT = "audience_exit";
    private static final String ACTION_REQUEST_JOIN_ANCHOR = "request_join_anchor";
    private static final String ACTION_RESPONSE_JOIN_ANCHOR = "response_join_anchor";
    private static final String ACTION_KICKOUT_JOIN_ANCHOR = "kickout_join_anchor";
    private static final String ACTION_REQUEST_ROOM_PK = "request_room_pk";
    private static final String ACTION_RESPONSE_ROOM_PK = "response_room_pk";
    private static final String ACTION_QUIT_ROOM_PK = "quit_room_pk";

    /**
     * Read and written only under the class lock, through sharedInstance and
     * destroySharedInstance.
     */
    private static TRTCLiveRoomImpl sInstance;

    private final Context mContext;
    /**
     * Obtained through getInstance, so it can already be in a room when this instance is built,
     * which resumeRoom picks up.
     */
    private final TXTRTCLiveRoom mTRTC;
    /**
     * Runs the join-anchor and PK timeouts; clearRoomState removes them, so leaving a room cancels
     * pending timers.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TRTCLiveRoomDelegate mDelegate;
    /**
     * Read at every delivery, so setting it changes where later results go.
     */
    private Handler mDelegateHandler;
    /** Where the delegate hears the room while no handler is set: the main thread. */
    private final Handler mCallbackHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by destroySharedInstance; the IM listeners stay registered, so they check it and ignore
     * events for a dropped instance.
     */
    private boolean mDestroyed;

    private int mSdkAppId;
    private int mBizId;
    private String mUserId;
    private String mUserSig;
    private String mUserName;
    private TRTCLiveRoomDef.TRTCLiveRoomConfig mConfig;
    /**
     * Starts from the login config and is changed by changeToCDNPlay and changeToTRTCPlay;
     * startPlay reads it on each call.
     */
    private boolean mUseCDNPlay;

    /** 0 while in no room. */
    private int mRoomId;
    /**
     * The room id as text, naming the room's IM group; null while in no room, which the send
     * methods treat as not in a room.
     */
    private String mGroupId;
    private String mOwnerId;
    /**
     * True from createRoom, or when findOwner finds this user owns the group; the owner-only calls
     * check it.
     */
    private boolean mIsOwner;
    /** The stream this user publishes, or null. */
    private String mStreamId;
    private boolean mFrontCamera = true;
    /**
     * Kept so startPublish and setAudioQuality use the last chosen quality.
     */
    private int mAudioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH;
    /**
     * Tracked from TRTC's capture events so liveDestroy knows whether to stop capture.
     */
    private boolean mScreenCapturing;
    /** Anchors of the room other than this user, with the stream each publishes (null if not known). */
    private final Map<String, String> mAnchors = new LinkedHashMap<>();
    /**
     * Audience by user id in arrival order, filled and emptied by audience enter and exit signals.
     */
    private final Map<String, TRTCLiveRoomDef.TRTCLiveUserInfo> mAudience = new LinkedHashMap<>();
    /**
     * CDN players by user id; at most one per user, as startCdnPlay stops the old one first.
     */
    private final Map<String, TXLivePlayer> mCdnPlayers = new HashMap<>();
    /**
     * The pending join-anchor and PK requests of this user, one of each at a time; a newer request
     * replaces the older, and whichever of answer, send failure or timeout comes first clears it.
     */
    private TRTCLiveRoomCallback.ActionCallback mJoinAnchorCallback;
    private TRTCLiveRoomCallback.ActionCallback mRoomPKCallback;
    /** Users who asked this owner for PK, with the room each asked from. */
    private final Map<String, Integer> mPKRequests = new HashMap<>();
    /**
     * The current PK partner and the room whose group it is in; quitRoomPK sends there.
     */
    private String mPKUserId;
    private int mPKRoomId;

    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            final TRTCLiveRoomDelegate delegate = mDelegate;
            if (delegate != null) runOnDelegateThread(() -> delegate.onError(errCode, errMsg));
        }

        // A user seen by TRTC becomes an anchor only while in a room; a stream id already known
        // for it is kept, and a newcomer has none until its anchor_enter signal.
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // In the live scene only anchors are seen in the TRTC room.
            if (mRoomId != 0) addAnchor(userId, mAnchors.get(userId));
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            removeAnchor(userId);
        }

        @Override
        public void onScreenCaptureStarted() {
            TRTCLiveRoomImpl.this.onScreenCaptureStarted();
        }

        // Capture ended for whatever reason, so liveDestroy need not stop it.
        @Override
        public void onScreenCaptureStopped(int reason) {
            mScreenCapturing = false;
        }
    };

    /**
     * Every new IM message arrives here; onRecvGroupMessage drops those of other groups.
     */
    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onRecvGroupMessage(msg);
        }
    };

    private final V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            // Only the dismissal of this room's group counts; local state is torn down before the
            // delegate hears onRoomDestroy.
            if (mDestroyed || mGroupId == null || !mGroupId.equals(groupID)) return;
            leaveRoom();
            final TRTCLiveRoomDelegate delegate = mDelegate;
            if (delegate != null) runOnDelegateThread(() -> delegate.onRoomDestroy(groupID));
        }
    };

    private TRTCLiveRoomImpl(Context context) {
        // Keeps the application context, falling back to the given one when none is reported, so
        // the instance holds no activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mTRTC = TXTRTCLiveRoom.getInstance();
        // TRTC reports to this instance's listener from here on; resumeRoom then reads back the
        // room TRTC may still be in.
        mTRTC.init(mContext, mTRTCListener);
        addIMListeners();
        resumeRoom();
    }

    /** One instance per application; a call from another Application gets a new one. */
    public static synchronized TRTCLiveRoomImpl sharedInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Application contexts are compared by identity; a different one drops the old instance
        // before a new one is built.
        if (sInstance != null && sInstance.mContext != app) {
            destroySharedInstance();
        }
        if (sInstance == null) {
            sInstance = new TRTCLiveRoomImpl(context);
        }
        return sInstance;
    }

    /** Listens to IM; again at each login, as IM may have been started afresh since. */
    private void addIMListeners() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        V2TIMManager.getInstance().addGroupListener(mGroupListener);
    }

    /**
     * Drops the instance: it stops reporting and plays nothing more through the CDN. The TRTC and
     * IM rooms are left by exitRoom or destroyRoom, not here, so a new instance (a floating window's)
     * carries on in the room TRTC is still in.
     */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            // The flag stops IM events, which still arrive at this instance's listeners, from
            // changing state or reporting.
            sInstance.mDestroyed = true;
            sInstance.mDelegate = null;
            // Pending timeouts and deliveries are dropped, so no late result reaches a caller.
            sInstance.mMainHandler.removeCallbacksAndMessages(null);
            sInstance.mCallbackHandler.removeCallbacksAndMessages(null);
            sInstance.stopCdnPlayers();
            sInstance = null;
        }
    }

    /** Picks up the room TRTC is still in, left by an earlier instance. */
    private void resumeRoom() {
        // Nothing to resume when TRTC is in no room; otherwise user, room and stream come back
        // from TRTC.
        if (!mTRTC.isInRoom()) return;
        mSdkAppId = mTRTC.getSdkAppId();
        mUserId = mTRTC.getUserId();
        mUserSig = mTRTC.getUserSig();
        mRoomId = mTRTC.getRoomId();
        mGroupId = String.valueOf(mRoomId);
        mStreamId = mTRTC.getStreamId();
        // The owner is found asynchronously, so mIsOwner stays false until IM answers.
        findOwner(null);
    }

    private TRTCCloud cloud() {
        return mTRTC.getTRTCCloud();
    }

    @Override
    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void setDelegateHandler(Handler handler) {
        mDelegateHandler = handler;
    }

    @Override
    public void login(int sdkAppId, int bizId, String userId, String userSig, String token, TRTCLiveRoomDef.TRTCLiveRoomConfig config, TRTCLiveRoomCallback.ActionCallback callback) {
        // Settings are stored before IM answers, but user id and signature only on success, so a
        // failed login leaves the previous user in place.
        mSdkAppId = sdkAppId;
        mBizId = bizId;
        mConfig = config;
        // A null config means TRTC play and no CDN domain.
        mUseCDNPlay = config != null && config.useCDNFirst;
        addIMListeners();
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mUserId = userId;
                mUserSig = userSig;
                callback(callback, 0, "login success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void logout(TRTCLiveRoomCallback.ActionCallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Only a successful logout forgets the user; no room is left here.
                mUserId = null;
                mUserSig = null;
                callback(callback, 0, "logout success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback) {
        // mUserId being set stands for logged in; login's success and resumeRoom set it.
        if (mUserId == null) {
            callback(callback, CODE_ERROR, "not logged in");
            return;
        }
        // The name is kept locally before IM answers, for getAnchorList, getConfig and new rooms.
        mUserName = userName;
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(mUserId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                // The fetched profile is changed and written back whole, so fields other than name
                // and avatar keep their stored values.
                V2TIMUserFullInfo info = infos.get(0);
                info.setNickname(userName);
                info.setFaceUrl(avatarURL);
                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback(callback, 0, "set profile success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback(callback, code, desc);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    /**
     * Enters the TRTC room roomId as its anchor and creates the room's IM group, named roomName.
     */
    @Override
    public void createRoom(String roomName, int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam param, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mUserId == null) {
            callback(callback, CODE_ERROR, "not logged in");
            return;
        }
        // Room state is set before TRTC answers, so mGroupId is ready for the group call and
        // events in between see the new room.
        joinRoomState(roomId, true);
        final RoomManager.RoomInfo roomInfo = new RoomManager.RoomInfo();
        roomInfo.roomId = roomId;
        // A non-empty name in param wins over the roomName argument; the IM group is still named
        // with the argument.
        roomInfo.roomName = param != null && !TextUtils.isEmpty(param.roomName) ? param.roomName : roomName;
        roomInfo.coverUrl = param != null ? param.coverUrl : null;
        roomInfo.ownerId = mUserId;
        // mUserName is null unless setSelfProfile ran.
        roomInfo.ownerName = mUserName;
        mTRTC.enterRoom(mSdkAppId, roomId, mUserId, mUserSig, TRTCCloudDef.TRTCRoleAnchor, (code, msg) -> {
            if (code != 0) {
                // TRTC failed, so only the local state is cleared before the error is passed on.
                clearRoomState();
                callback(callback, code, msg);
                return;
            }
            V2TIMManager.getInstance().createGroup(GROUP_TYPE, mGroupId, roomName, new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String groupId) {
                    roomCreated(roomInfo, callback);
                }

                @Override
                public void onError(int code, String desc) {
                    if (code == ERR_GROUP_ID_IN_USE) {
                        // The group is left from an earlier live of this room: take it again.
                        V2TIMManager.getInstance().joinGroup(mGroupId, "", null);
                        // The join's result is not awaited; creation is reported at once.
                        roomCreated(roomInfo, callback);
                    } else {
                        // Without its group the room gets no signals, so TRTC is left too before
                        // the IM error is reported.
                        mTRTC.exitRoom();
                        clearRoomState();
                        callback(callback, code, desc);
                    }
                }
            });
        });
    }

    private void roomCreated(RoomManager.RoomInfo roomInfo, TRTCLiveRoomCallback.ActionCallback callback) {
        // The room is listed in RoomManager before the caller hears success; startPublish later
        // stores its stream id there.
        RoomManager.getInstance().addRoom(roomInfo);
        callback(callback, 0, "create room success");
        // Delivered after the callback through the same handler, so the caller sees success first.
        notifyRoomInfoChange();
    }

    @Override
    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == 0) {
            callback(callback, CODE_ERROR, "not in a room");
            return;
        }
        if (!mIsOwner) {
            callback(callback, CODE_ERROR, "only the room owner can destroy the room");
            return;
        }
        // Copied because leaveRoom clears mGroupId before dismissGroup needs it.
        String groupId = mGroupId;
        RoomManager.getInstance().removeRoom(mRoomId);
        // Local teardown comes first, so the owner is out of TRTC whether or not dismissing the
        // group succeeds; the callback carries only IM's answer.
        leaveRoom();
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, 0, "destroy room success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    /**
     * Enters the TRTC room roomId as audience and joins its IM group. Once in, the room owner is
     * reported as an anchor.
     */
    @Override
    public void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mUserId == null) {
            callback(callback, CODE_ERROR, "not logged in");
            return;
        }
        // As audience, mOwnerId stays null until findOwner answers.
        joinRoomState(roomId, false);
        mTRTC.enterRoom(mSdkAppId, roomId, mUserId, mUserSig, TRTCCloudDef.TRTCRoleAudience, (code, msg) -> {
            if (code != 0) {
                clearRoomState();
                callback(callback, code, msg);
                return;
            }
            V2TIMManager.getInstance().joinGroup(mGroupId, "", new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    roomEntered(callback);
                }

                @Override
                public void onError(int code, String desc) {
                    // Already being a member, as on a rejoin, counts as entering.
                    if (code == ERR_ALREADY_GROUP_MEMBER) {
                        roomEntered(callback);
                    } else {
                        mTRTC.exitRoom();
                        clearRoomState();
                        callback(callback, code, desc);
                    }
                }
            });
        });
    }

    private void roomEntered(TRTCLiveRoomCallback.ActionCallback callback) {
        // Others learn of the new audience at once, without waiting for the owner lookup.
        sendSignal(signal(ACTION_AUDIENCE_ENTER, null), null);
        findOwner(() -> {
            callback(callback, 0, "enter room success");
            notifyRoomInfoChange();
            // The owner is reported as an anchor only when found and not this user, with the
            // stream id RoomManager holds for the room, if any; addAnchor ignores a repeat.
            if (mOwnerId != null && !mOwnerId.equals(mUserId)) {
                RoomManager.RoomInfo roomInfo = RoomManager.getInstance().getRoom(mRoomId);
                addAnchor(mOwnerId, roomInfo != null ? roomInfo.streamId : null);
            }
        });
    }

    /** Looks up the owner of the current room's group, then runs then (if given). */
    private void findOwner(Runnable then) {
        V2TIMManager.getGroupManager().getGroupMemberList(mGroupId, GROUP_MEMBER_FILTER_OWNER, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                List<V2TIMGroupMemberFullInfo> owners = result.getMemberInfoList();
                // An empty owner list leaves mOwnerId and mIsOwner as they were; then runs on
                // success and error alike, so enterRoom reports success once the group is joined.
                if (!owners.isEmpty()) {
                    mOwnerId = owners.get(0).getUserID();
                    mIsOwner = mOwnerId.equals(mUserId);
                }
                if (then != null) then.run();
            }

            @Override
            public void onError(int code, String desc) {
                if (then != null) then.run();
            }
        });
    }

    @Override
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == 0) {
            callback(callback, CODE_ERROR, "not in a room");
            return;
        }
        // anchor_exit goes before audience_exit, so a linked user drops out of others' anchor
        // lists too; both are sent before the group is quit.
        if (mStreamId != null) {
            sendSignal(signal(ACTION_ANCHOR_EXIT, null), null);
        }
        sendSignal(signal(ACTION_AUDIENCE_EXIT, null), null);
        // Copied because leaveRoom clears it.
        String groupId = mGroupId;
        leaveRoom();
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, 0, "exit room success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    /**
     * Starts a room afresh: anchors and audience of any earlier room are dropped, while PK state
     * and pending requests are left to clearRoomState.
     */
    private void joinRoomState(int roomId, boolean isOwner) {
        mRoomId = roomId;
        mGroupId = String.valueOf(roomId);
        mIsOwner = isOwner;
        mOwnerId = isOwner ? mUserId : null;
        mStreamId = null;
        mAnchors.clear();
        mAudience.clear();
    }

    private void clearRoomState() {
        mRoomId = 0;
        mGroupId = null;
        mOwnerId = null;
        mIsOwner = false;
        mStreamId = null;
        mAnchors.clear();
        mAudience.clear();
        mPKRequests.clear();
        mPKUserId = null;
        mJoinAnchorCallback = null;
        mRoomPKCallback = null;
        // Also cancels the join-anchor and PK timeouts, which live on mMainHandler.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /** Stops publishing and playing, leaves the TRTC room and forgets the room. */
    private void leaveRoom() {
        // CDN plays stop and, when publishing, the stream stops before TRTC is left.
        stopCdnPlayers();
        if (mStreamId != null) {
            mTRTC.stopPublish();
        }
        mTRTC.exitRoom();
        clearRoomState();
    }

    @Override
    public void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == 0) {
            callback(callback, CODE_ERROR, "not in a room");
            return;
        }
        // Ending one's own link sends no message: the delegate is told at once and the callback
        // gets 0; the owner check comes after, so anyone may end their own link.
        if (SELF_USER_ID.equals(userId) || userId.equals(mUserId)) {
            final TRTCLiveRoomDelegate delegate = mDelegate;
            if (delegate != null) runOnDelegateThread(delegate::onKickoutJoinAnchor);
            callback(callback, 0, "link ended");
            return;
        }
        if (!mIsOwner) {
            callback(callback, CODE_ERROR, "only the room owner can kick out an anchor");
            return;
        }
        // The kick is a group signal addressed to userId; the callback reports only whether it was
        // sent.
        sendSignal(signal(ACTION_KICKOUT_JOIN_ANCHOR, userId), callback);
    }

    @Override
    public void getRoomInfos(List<Integer> roomIdList, TRTCLiveRoomCallback.RoomInfoCallback callback) {
        List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list = new ArrayList<>();
        // Rooms come only from the local RoomManager list; unknown ids are skipped and the code is
        // always 0.
        for (Integer roomId : roomIdList) {
            RoomManager.RoomInfo roomInfo = RoomManager.getInstance().getRoom(roomId);
            if (roomInfo != null) list.add(toLiveRoomInfo(roomInfo));
        }
        if (callback != null) runOnDelegateThread(() -> callback.onCallback(0, "success", list));
    }

    @Override
    public void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback) {
        // Copied at once, so later changes don't alter the list the callback gets.
        List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>(mAudience.values());
        if (callback != null) runOnDelegateThread(() -> callback.onCallback(0, "success", list));
    }

    @Override
    public void getAnchorList(TRTCLiveRoomCallback.UserListCallback callback) {
        List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
        // This user first while publishing, then the others in the order they became anchors; only
        // ids are filled for the others.
        if (mStreamId != null) list.add(userInfo(mUserId, mUserName, null));
        for (String userId : mAnchors.keySet()) {
            list.add(userInfo(userId, null, null));
        }
        if (callback != null) runOnDelegateThread(() -> callback.onCallback(0, "success", list));
    }

    @Override
    public void switchCamera() {
        // The side is tracked here because switchCamera is given the side wanted.
        mFrontCamera = !mFrontCamera;
        cloud().getDeviceManager().switchCamera(mFrontCamera);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        cloud().muteAllRemoteAudio(mute);
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        cloud().muteLocalAudio(mute);
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        // Only the big (main) stream is muted.
        cloud().muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute);
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        cloud().muteRemoteAudio(userId, mute);
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return cloud().getBeautyManager();
    }

    /** Plays started afterwards by an audience go through the CDN. */
    @Override
    public void changeToCDNPlay() {
        mUseCDNPlay = true;
    }

    /** Plays started afterwards go through TRTC. */
    @Override
    public void changeToTRTCPlay() {
        mUseCDNPlay = false;
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return cloud().getAudioEffectManager();
    }

    /** Reports the room's current settings through onDebugLog. */
    @Override
    public void getConfig() {
        final TRTCLiveRoomDelegate delegate = mDelegate;
        if (delegate == null) return;
        String config = "user=" + mUserId + " room=" + mRoomId + " owner=" + mOwnerId
                + " stream=" + mStreamId + " cdnPlay=" + mUseCDNPlay
                + " cdnPlayDomain=" + (mConfig != null ? mConfig.cdnPlayDomain : null);
        runOnDelegateThread(() -> delegate.onDebugLog(config));
    }

    @Override
    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        cloud().setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo);
    }

    /**
     * Shows the user's video in view: through TRTC, or through the CDN when CDN play is on and this
     * user is not publishing itself.
     */
    @Override
    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            callback(callback, CODE_ERROR, "userId is empty");
            return;
        }
        // CDN play is for audiences: a publishing user always plays through TRTC, whatever the
        // setting.
        if (mUseCDNPlay && mStreamId == null) {
            // The stream id comes from the anchor's anchor_enter signal; none known makes
            // startCdnPlay fail with CODE_ERROR.
            startCdnPlay(userId, mAnchors.get(userId), view, callback);
            return;
        }
        cloud().startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
        callback(callback, 0, "start play success");
    }

    /** Plays the room's mixed stream (published by its owner) through the CDN. */
    @Override
    public void startPlayMix(RoomManager.RoomInfo roomInfo, String userId, View view, TRTCLiveRoomCallback.ActionCallback callback) {
        // Only a TXCloudVideoView can show a player; any other view fails at once.
        if (!(view instanceof TXCloudVideoView)) {
            callback(callback, CODE_ERROR, "view is not a video view");
            return;
        }
        startCdnPlay(userId, roomInfo != null ? roomInfo.streamId : null, (TXCloudVideoView) view, callback);
    }

    private void startCdnPlay(String userId, String streamId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        String domain = mConfig != null ? mConfig.cdnPlayDomain : null;
        // Without both a stream id and a CDN domain no address can be built, for example for a
        // room that never published.
        if (TextUtils.isEmpty(streamId) || TextUtils.isEmpty(domain)) {
            callback(callback, CODE_ERROR, "no cdn stream for " + userId);
            return;
        }
        // A user has at most one CDN player: the old one is stopped before a new one plays into
        // view.
        TXLivePlayer old = mCdnPlayers.remove(userId);
        if (old != null) old.stopPlay(true);
        TXLivePlayer player = new TXLivePlayer(mContext);
        player.setPlayerView(view);
        // The address joins domain, slash, stream id and .flv: domain d and stream s give d/s.flv,
        // played as live FLV.
        int result = player.startPlay(domain + "/" + streamId + ".flv", TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        // startPlay returns 0 when started; any other value is passed on as the error code and the
        // player is not kept.
        if (result == 0) {
            mCdnPlayers.put(userId, player);
            callback(callback, 0, "start play success");
        } else {
            callback(callback, result, "cdn play failed");
        }
    }

    private void stopCdnPlayers() {
        for (TXLivePlayer player : mCdnPlayers.values()) {
            player.stopPlay(true);
        }
        mCdnPlayers.clear();
    }

    @Override
    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        // A CDN player for the user is stopped if there is one, otherwise the TRTC view; the
        // result is always 0.
        TXLivePlayer player = mCdnPlayers.remove(userId);
        if (player != null) {
            player.stopPlay(true);
        } else {
            cloud().stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
        callback(callback, 0, "stop play success");
    }

    /**
     * Publishes the camera and microphone as streamId; an audience becomes an anchor of the room
     * first. The room hears of the new anchor.
     */
    @Override
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == 0) {
            callback(callback, CODE_ERROR, "not in a room");
            return;
        }
        if (!mIsOwner) {
            // An audience takes the anchor role before publishing; the owner already has it.
            mTRTC.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        }
        mStreamId = streamId;
        mTRTC.startPublish(streamId, mAudioQuality);
        if (mIsOwner) {
            RoomManager.RoomInfo roomInfo = RoomManager.getInstance().getRoom(mRoomId);
            // The owner's stream id is stored with the room so audiences entering later can play
            // it through the CDN.
            if (roomInfo != null) roomInfo.streamId = streamId;
        }
        // Others learn of the new anchor and its stream id, which they need for CDN play.
        JSONObject json = signal(ACTION_ANCHOR_ENTER, null);
        put(json, KEY_STREAM_ID, streamId);
        sendSignal(json, null);
        // Success is reported without waiting for TRTC or the signal.
        callback(callback, 0, "start publish success");
    }

    @Override
    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mStreamId == null) {
            callback(callback, CODE_ERROR, "not publishing");
            return;
        }
        mTRTC.stopPublish();
        mStreamId = null;
        // A linked audience returns to the audience role; the owner stays anchor.
        if (!mIsOwner) {
            mTRTC.switchRole(TRTCCloudDef.TRTCRoleAudience);
        }
        sendSignal(signal(ACTION_ANCHOR_EXIT, null), null);
        callback(callback, 0, "stop publish success");
    }

    @Override
    public void startCameraPreview(boolean isFrontCamera, TXCloudVideoView txCloudVideoView, TRTCLiveRoomCallback.ActionCallback callback) {
        mFrontCamera = isFrontCamera;
        cloud().startLocalPreview(isFrontCamera, txCloudVideoView);
        callback(callback, 0, "start preview success");
    }

    @Override
    public void stopCameraPreview() {
        cloud().stopLocalPreview();
    }

    /** Asks userId, anchor of room roomId, for PK; the callback gets its answer (or a timeout). */
    @Override
    public void requestRoomPK(int roomId, String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == 0 || !mIsOwner) {
            callback(callback, CODE_ERROR, "only a room owner can request PK");
            return;
        }
        mRoomPKCallback = callback;
        // Fires after 15 s (15 × 1000 ms) only if this same callback is still pending; an answer
        // or a newer request replaces it and the timer does nothing.
        mMainHandler.postDelayed(() -> {
            if (mRoomPKCallback == callback) {
                mRoomPKCallback = null;
                callback(callback, CODE_TIMEOUT, "PK request timed out");
            }
        }, REQUEST_TIMEOUT * 1000L);
        JSONObject json = signal(ACTION_REQUEST_ROOM_PK, userId);
        put(json, KEY_ROOM_ID, mRoomId);
        // The request goes to the other room's group (its id as text), addressed to userId and
        // carrying this room's id for the answer.
        sendCustomMessage(String.valueOf(roomId), json, true, (code, msg) -> {
            // A send failure ends the request at once, unless it was already answered or replaced.
            if (code != 0 && mRoomPKCallback == callback) {
                mRoomPKCallback = null;
                callback(callback, code, msg);
            }
        });
    }

    @Override
    public void responseRoomPK(String userId, boolean agree, String reason) {
        // Only a request actually received counts; an unknown or already answered user is ignored,
        // and the entry is removed either way.
        Integer fromRoomId = mPKRequests.remove(userId);
        if (fromRoomId == null) return;
        if (agree) {
            // On agreeing, the requester becomes the PK partner, in the room it asked from.
            mPKUserId = userId;
            mPKRoomId = fromRoomId;
        }
        JSONObject json = signal(ACTION_RESPONSE_ROOM_PK, userId);
        put(json, KEY_AGREE, agree);
        put(json, KEY_REASON, reason);
        put(json, KEY_ROOM_ID, mRoomId);
        // The answer goes to the requester's room group, carrying this room's id so the requester
        // records where its partner is.
        sendCustomMessage(String.valueOf(fromRoomId), json, true, null);
    }

    @Override
    public void quitRoomPK(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mPKUserId == null) {
            callback(callback, CODE_ERROR, "not in PK");
            return;
        }
        JSONObject json = signal(ACTION_QUIT_ROOM_PK, mPKUserId);
        String groupId = String.valueOf(mPKRoomId);
        // The partner is forgotten before the send, so a failed send still ends PK here; the
        // callback gets the send result.
        mPKUserId = null;
        sendCustomMessage(groupId, json, true, callback);
    }

    /**
     * Asks userId (the room owner when empty) to let this audience join as anchor; the callback
     * gets 0 when agreed, else the refusal or a timeout.
     */
    @Override
    public void requestJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == 0) {
            callback(callback, CODE_ERROR, "not in a room");
            return;
        }
        // Same timeout scheme as requestRoomPK: 15 s, ended by an answer, a newer request, a send
        // failure or leaving the room.
        mJoinAnchorCallback = callback;
        mMainHandler.postDelayed(() -> {
            if (mJoinAnchorCallback == callback) {
                mJoinAnchorCallback = null;
                callback(callback, CODE_TIMEOUT, "join anchor request timed out");
            }
        }, REQUEST_TIMEOUT * 1000L);
        // An empty userId targets the owner; if the owner is not yet known the signal goes without
        // to, and the owner takes it by the empty-to rule.
        sendSignal(signal(ACTION_REQUEST_JOIN_ANCHOR, TextUtils.isEmpty(userId) ? mOwnerId : userId), (code, msg) -> {
            if (code != 0 && mJoinAnchorCallback == callback) {
                mJoinAnchorCallback = null;
                callback(callback, code, msg);
            }
        });
    }

    @Override
    public void responseJoinAnchor(String userId, boolean agree, String reason) {
        // Sent whether or not a request came in; the requester acts on it only while its request
        // is pending.
        JSONObject json = signal(ACTION_RESPONSE_JOIN_ANCHOR, userId);
        put(json, KEY_AGREE, agree);
        put(json, KEY_REASON, reason);
        // Agreeing does not make the user an anchor; the requester's own startPublish does that.
        sendSignal(json, null);
    }

    /** Mixes the room's anchors into the owner's stream: the owner fills the picture, others sit small on the right. */
    @Override
    public void setMixConfig() {
        List<TXTRTCMixUser> mixUsers = new ArrayList<>();
        TXTRTCMixUser owner = new TXTRTCMixUser();
        owner.userId = mUserId;
        owner.width = MIX_WIDTH;
        owner.height = MIX_HEIGHT;
        mixUsers.add(owner);
        int index = 0;
        for (String userId : mAnchors.keySet()) {
            TXTRTCMixUser user = new TXTRTCMixUser();
            user.userId = userId;
            user.width = MIX_SMALL_WIDTH;
            user.height = MIX_SMALL_HEIGHT;
            user.x = MIX_WIDTH - MIX_SMALL_WIDTH;
            // Each further anchor stacks upward on the right edge: the first at x 540, y 960, the
            // second at y 640, the third 320, the fourth 0, each drawn above the ones before by
            // zOrder.
            user.y = MIX_HEIGHT - MIX_SMALL_HEIGHT * (++index);
            user.zOrder = index;
            mixUsers.add(user);
        }
        // Takes effect only while publishing in this room, as mixedFlow checks.
        mixedFlow(String.valueOf(mRoomId), mixUsers);
    }

    @Override
    public void setAudioQuality(int quality) {
        mAudioQuality = quality;
        // When not publishing the quality is only stored, for the next startPublish.
        if (mStreamId != null) {
            cloud().startLocalAudio(quality);
        }
    }

    /** distance is the mark's left and top offset and widthDistance its width, as fractions of the picture. */
    @Override
    public void setWatermark(Bitmap bitmap, int streamId, float distance, float widthDistance, float alpha) {
        Bitmap image = bitmap;
        // Alpha below 1 redraws the image into a copy through a paint with that alpha, 0.5 giving
        // 127 of 255; otherwise the bitmap goes as is.
        if (bitmap != null && alpha < 1f) {
            image = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAlpha((int) (alpha * 255));
            new Canvas(image).drawBitmap(bitmap, 0, 0, paint);
        }
        cloud().setWatermark(image, streamId, distance, distance, widthDistance);
    }

    @Override
    public void setVideoMuteImage(Bitmap bmp, int fps) {
        cloud().setVideoMuteImage(bmp, fps);
    }

    @Override
    public void setMirror(boolean isMirror) {
        cloud().setVideoEncoderMirror(isMirror);
    }

    /**
     * Sends an encoded picture in place of the camera: the camera picture is muted and the picture
     * goes out instead, turned upright first when a portrait stream is asked for.
     */
    @Override
    public void sendCustomVideoData(Context context, byte[] bytes, boolean isVertical) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Bytes that don't decode to an image are ignored.
        if (bitmap == null) return;
        // Only a landscape picture is turned for a portrait stream: 1280 by 720 rotates 90° to 720
        // by 1280; a portrait one goes unchanged.
        if (isVertical && bitmap.getWidth() > bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        cloud().setVideoMuteImage(bitmap, CUSTOM_VIDEO_FPS);
        // The camera stays muted, and the picture keeps going out, until muteLocalVideo(false) is
        // called.
        cloud().muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true);
    }

    @Override
    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam param, TRTCCloudDef.TRTCScreenShareParams params) {
        cloud().startScreenCapture(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, param, params);
    }

    @Override
    public void stopScreenCapture() {
        cloud().stopScreenCapture();
        // Cleared here as well as in onScreenCaptureStopped.
        mScreenCapturing = false;
    }

    @Override
    public void showVideoDebugLog(boolean isShow) {
        cloud().showDebugView(isShow ? 1 : 0);
    }

    @Override
    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mGroupId == null) {
            callback(callback, CODE_ERROR, "not in a room");
            return;
        }
        V2TIMManager.getInstance().sendGroupTextMessage(message, mGroupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                callback(callback, 0, "send success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        JSONObject json = signal(ACTION_ROOM_CUSTOM_MSG, null);
        put(json, KEY_CMD, cmd);
        put(json, KEY_MESSAGE, message);
        // Sent with onlineUserOnly false, unlike signals, which are online only; outside a room it
        // fails with CODE_ERROR.
        sendCustomMessage(mGroupId, json, false, callback);
    }

    /**
     * Mixes mixUsers into the stream this user publishes in room roomId, on a canvas that holds
     * them all.
     */
    @Override
    public void mixedFlow(String roomId, List<TXTRTCMixUser> mixUsers) {
        // Ignored unless this user publishes and roomId is the current room; its own stream is
        // then the mixed one.
        if (mStreamId == null || !String.valueOf(mRoomId).equals(roomId)) return;
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        config.appId = mSdkAppId;
        config.bizId = mBizId;
        config.streamId = mStreamId;
        config.mixUsers = new ArrayList<>();
        for (TXTRTCMixUser user : mixUsers) {
            TRTCCloudDef.TRTCMixUser mixUser = new TRTCCloudDef.TRTCMixUser();
            mixUser.userId = user.userId;
            mixUser.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
            mixUser.x = user.x;
            mixUser.y = user.y;
            mixUser.width = user.width;
            mixUser.height = user.height;
            mixUser.zOrder = user.zOrder;
            config.mixUsers.add(mixUser);
            // Each user widens the canvas to at least its right and bottom edge: a picture at x
            // 540 with width 180 needs width 720.
            config.videoWidth = Math.max(config.videoWidth, user.x + user.width);
            config.videoHeight = Math.max(config.videoHeight, user.y + user.height);
        }
        cloud().setMixTranscodingConfig(config);
    }

    /** TRTC reports that the screen is being captured. */
    @Override
    public void onScreenCaptureStarted() {
        mScreenCapturing = true;
    }

    /** Ends everything this user does in the room: capture, preview, plays, publishing and the room itself. */
    @Override
    public void liveDestroy() {
        // Capture stops only if running, then the preview; owners destroy the room, dismissing its
        // group, and others just exit it.
        if (mScreenCapturing) {
            stopScreenCapture();
        }
        cloud().stopLocalPreview();
        if (mIsOwner) {
            destroyRoom(null);
        } else if (mRoomId != 0) {
            exitRoom(null);
        }
        // CDN plays stop even when in no room, such as a mix watched from a room list.
        stopCdnPlayers();
    }

    private void addAnchor(String userId, String streamId) {
        // This user is never its own anchor, and null ids are ignored.
        if (userId == null || userId.equals(mUserId)) return;
        boolean isNew = !mAnchors.containsKey(userId);
        // A known stream id is not overwritten with null, so a TRTC enter after the anchor_enter
        // signal keeps it.
        mAnchors.put(userId, streamId != null ? streamId : mAnchors.get(userId));
        // A repeat only updates the stream id; a new anchor leaves the audience list and is
        // reported once.
        if (!isNew) return;
        mAudience.remove(userId);
        final TRTCLiveRoomDelegate delegate = mDelegate;
        if (delegate != null) runOnDelegateThread(() -> delegate.onAnchorEnter(userId));
    }

    private void removeAnchor(String userId) {
        if (userId == null || !mAnchors.containsKey(userId)) return;
        mAnchors.remove(userId);
        final TRTCLiveRoomDelegate delegate = mDelegate;
        if (delegate != null) runOnDelegateThread(() -> delegate.onAnchorExit(userId));
    }

    private void notifyRoomInfoChange() {
        final TRTCLiveRoomDelegate delegate = mDelegate;
        if (delegate == null || mRoomId == 0) return;
        // A room RoomManager knows is reported in full; otherwise only its id and owner are filled
        // in.
        RoomManager.RoomInfo known = RoomManager.getInstance().getRoom(mRoomId);
        TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo;
        if (known != null) {
            roomInfo = toLiveRoomInfo(known);
        } else {
            roomInfo = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
            roomInfo.roomId = mRoomId;
            roomInfo.ownerId = mOwnerId;
        }
        runOnDelegateThread(() -> delegate.onRoomInfoChange(roomInfo));
    }

    private static TRTCLiveRoomDef.TRTCLiveRoomInfo toLiveRoomInfo(RoomManager.RoomInfo known) {
        TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
        roomInfo.roomId = known.roomId;
        roomInfo.roomName = known.roomName;
        roomInfo.coverUrl = known.coverUrl;
        roomInfo.ownerId = known.ownerId;
        roomInfo.ownerName = known.ownerName;
        return roomInfo;
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo userInfo(String userId, String userName, String userAvatar) {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = userId;
        info.userName = userName;
        info.userAvatar = userAvatar;
        return info;
    }

    /** A message of the current room's group from another user: a text message, or a JSON signal. */
    private void onRecvGroupMessage(V2TIMMessage msg) {
        // A dropped instance, a message of another group, one without sender, or this user's own
        // echo does nothing.
        if (mDestroyed || mGroupId == null || !mGroupId.equals(msg.getGroupID())
                || msg.getSender() == null || msg.getSender().equals(mUserId)) {
            return;
        }
        final TRTCLiveRoomDelegate delegate = mDelegate;
        final TRTCLiveRoomDef.TRTCLiveUserInfo user = userInfo(msg.getSender(), msg.getNickName(), msg.getFaceUrl());
        final String userId = user.userId;
        // Text messages are chat; anything neither text nor custom is ignored.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            String text = msg.getTextElem().getText();
            if (delegate != null) runOnDelegateThread(() -> delegate.onRecvRoomTextMsg(text, user));
            return;
        }
        if (msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return;
        JSONObject json;
        try {
            // The custom data is read as UTF-8 JSON; data that isn't a JSON object is ignored.
            json = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return;
        }
        // A missing to reads as empty, meaning the whole group; toMe needs an exact match with
        // this user's id.
        String to = json.optString(KEY_TO, "");
        boolean toMe = to.equals(mUserId);
        switch (json.optString(KEY_ACTION)) {
            case ACTION_ROOM_CUSTOM_MSG:
                String cmd = json.optString(KEY_CMD);
                String message = json.optString(KEY_MESSAGE);
                if (delegate != null) runOnDelegateThread(() -> delegate.onRecvRoomCustomMsg(cmd, message, user));
                break;
            case ACTION_ANCHOR_ENTER:
                addAnchor(userId, json.optString(KEY_STREAM_ID, null));
                break;
            case ACTION_ANCHOR_EXIT:
                removeAnchor(userId);
                break;
            case ACTION_AUDIENCE_ENTER:
                // A user who is already an anchor is not counted as audience.
                if (mAnchors.containsKey(userId)) break;
                mAudience.put(userId, user);
                if (delegate != null) runOnDelegateThread(() -> delegate.onAudienceEnter(user));
                break;
            case ACTION_AUDIENCE_EXIT:
                mAudience.remove(userId);
                // Exit is reported even for a user not in the list.
                if (delegate != null) runOnDelegateThread(() -> delegate.onAudienceExit(user));
                break;
            case ACTION_REQUEST_JOIN_ANCHOR:
                // Addressed to this user, or to nobody in particular and so to the owner.
                if (toMe || (to.isEmpty() && mIsOwner)) {
                    String reason = json.optString(KEY_REASON);
                    if (delegate != null) runOnDelegateThread(() -> delegate.onRequestJoinAnchor(user, reason, REQUEST_TIMEOUT));
                }
                break;
            case ACTION_RESPONSE_JOIN_ANCHOR:
                // Answers count only while this user's request is pending; after a timeout they
                // are ignored.
                if (toMe && mJoinAnchorCallback != null) {
                    TRTCLiveRoomCallback.ActionCallback callback = mJoinAnchorCallback;
                    mJoinAnchorCallback = null;
                    // A missing agree reads as false, so such an answer counts as a refusal.
                    if (json.optBoolean(KEY_AGREE)) {
                        callback(callback, 0, "agreed");
                    } else {
                        callback(callback, CODE_REFUSED, json.optString(KEY_REASON));
                    }
                }
                break;
            case ACTION_KICKOUT_JOIN_ANCHOR:
                // Only the delegate is told; publishing is not stopped here.
                if (toMe && delegate != null) runOnDelegateThread(delegate::onKickoutJoinAnchor);
                break;
            case ACTION_REQUEST_ROOM_PK:
                if (toMe && mIsOwner) {
                    // The requester's room is kept for the answer; a missing roomId reads as 0.
                    mPKRequests.put(userId, json.optInt(KEY_ROOM_ID));
                    if (delegate != null) runOnDelegateThread(() -> delegate.onRequestRoomPK(user, REQUEST_TIMEOUT));
                }
                break;
            case ACTION_RESPONSE_ROOM_PK:
                if (toMe && mRoomPKCallback != null) {
                    TRTCLiveRoomCallback.ActionCallback callback = mRoomPKCallback;
                    mRoomPKCallback = null;
                    if (json.optBoolean(KEY_AGREE)) {
                        // The partner's room comes from the answer, so quitRoomPK can reach its
                        // group.
                        mPKUserId = userId;
                        mPKRoomId = json.optInt(KEY_ROOM_ID);
                        callback(callback, 0, "agreed");
                    } else {
                        callback(callback, CODE_REFUSED, json.optString(KEY_REASON));
                    }
                }
                break;
            case ACTION_QUIT_ROOM_PK:
                // Only the current partner can end PK.
                if (toMe && userId.equals(mPKUserId)) {
                    mPKUserId = null;
                    if (delegate != null) runOnDelegateThread(delegate::onQuitRoomPK);
                }
                break;
            default:
                break;
        }
    }

    private static JSONObject signal(String action, String to) {
        JSONObject json = new JSONObject();
        put(json, KEY_ACTION, action);
        // to is left out when null, which receivers read as addressed to all.
        if (to != null) put(json, KEY_TO, to);
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONObject.put throws for a null key or a non-finite number; that becomes an
            // unchecked exception so callers need no try.
            throw new IllegalArgumentException(e);
        }
    }

    /** A signal to the current room's group, seen by those online only. */
    private void sendSignal(JSONObject json, TRTCLiveRoomCallback.ActionCallback callback) {
        sendCustomMessage(mGroupId, json, true, callback);
    }

    private void sendCustomMessage(String groupId, JSONObject json, boolean onlineUserOnly, TRTCLiveRoomCallback.ActionCallback callback) {
        // A null group id means no room: the callback gets CODE_ERROR and nothing is sent.
        if (groupId == null) {
            callback(callback, CODE_ERROR, "not in a room");
            return;
        }
        // The JSON text goes as UTF-8 bytes, the form onRecvGroupMessage decodes.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                onlineUserOnly, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        callback(callback, 0, "send success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback(callback, code, desc);
                    }
                });
    }

    private void callback(TRTCLiveRoomCallback.ActionCallback callback, int code, String msg) {
        // A null callback is skipped, so internal sends can pass null.
        if (callback != null) runOnDelegateThread(() -> callback.onCallback(code, msg));
    }

    /** On the delegate handler, the main thread's unless another is set (at once when on its thread). */
    private void runOnDelegateThread(Runnable task) {
        Handler handler = mDelegateHandler != null ? mDelegateHandler : mCallbackHandler;
        // Comparing loopers means a call made on the delivery thread runs before returning, while
        // one from elsewhere runs later in post order.
        if (handler.getLooper() != Looper.myLooper()) {
            handler.post(task);
        } else {
            task.run();
        }
    }
}
