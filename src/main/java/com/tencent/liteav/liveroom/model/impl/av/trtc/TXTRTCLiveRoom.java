/*
 * A lazily created singleton installs itself as the shared TRTCCloud's listener, updates its own
 * state on each TRTC event and then forwards the event to the room listener given to init. init
 * must come first, because enterRoom, switchRole and the publish methods use the cloud without a
 * null check. enterRoom and the two first-frame waits each park a one-shot TXCallback, which the
 * matching TRTC event takes, clears and fires. exitRoom, and init with a different cloud, clear
 * the in-room flag, the stream id and the first-frame flags; stopPublish clears the last two, and
 * startPublish clears only the flags.
 */
package com.tencent.liteav.liveroom.model.impl.av.trtc;

import android.content.Context;
import android.os.Bundle;

import com.tencent.liteav.liveroom.model.impl.base.TXCallback;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * The TRTC layer of the live room: owns the TRTCCloud and listens to it. It enters and leaves the
 * TRTC room, switches between anchor and audience, publishes, and tells the live room (and the
 * app, through InterFaceTXTRCLiveRoom) when a remote anchor leaves. Callers can also wait for the
 * first local video or audio frame sent after publishing.
 */
public class TXTRTCLiveRoom extends TRTCCloudListener {

    /**
     * Told when a remote anchor leaves the TRTC room.
     */
    public interface InterFaceTXTRCLiveRoom {
        void onTRTCAnchorExit(String userId);
    }

    /**
     * Created on the first getInstance and kept for the life of the process, so every caller
     * shares one TRTC state.
     */
    private static TXTRTCLiveRoom sInstance;

    private TRTCCloud mTRTCCloud;
    private TRTCCloudListener mRoomListener;
    private InterFaceTXTRCLiveRoom mInterFaceTXTRCLiveRoom;
    /**
     * Pending enter result. Only the latest enterRoom's callback is kept, and exitRoom drops it
     * without calling it.
     */
    private TXCallback mEnterRoomCallback;
    /**
     * Waiter for the first sent video frame. A second registration before the frame arrives
     * replaces the first, which is then never called; the audio waiter below works the same way.
     */
    private TXCallback mFirstVideoFrameCallback;
    private TXCallback mFirstAudioFrameCallback;
    /**
     * True once TRTC has reported the first video frame for the current publish, so a waiter that
     * registers late is answered at once.
     */
    private boolean mFirstVideoFrameSent;
    private boolean mFirstAudioFrameSent;
    /**
     * Set only from onEnterRoom's result. Cleared by exitRoom, onExitRoom and init with a new
     * cloud.
     */
    private boolean mInRoom;
    private int mSdkAppId;
    private int mRoomId;
    private String mUserId;
    private String mUserSig;
    private String mStreamId;

    public static synchronized TXTRTCLiveRoom getInstance() {
        if (sInstance == null) {
            sInstance = new TXTRTCLiveRoom();
        }
        return sInstance;
    }

    /**
     * Takes the application's TRTCCloud and becomes its listener. roomListener hears the same
     * events after this layer has handled them.
     */
    public void init(Context context, TRTCCloudListener roomListener) {
        TRTCCloud cloud = TRTCCloud.sharedInstance(context);
        // Also true on the first init, when mTRTCCloud is still null, so the resets then only
        // rewrite default values.
        if (cloud != mTRTCCloud) {
            // Another application's TRTCCloud: nothing of the old room carries over.
            mInRoom = false;
            mStreamId = null;
            mFirstVideoFrameSent = false;
            mFirstAudioFrameSent = false;
        }
        mTRTCCloud = cloud;
        mTRTCCloud.setListener(this);
        mRoomListener = roomListener;
    }

    public TRTCCloud getTRTCCloud() {
        return mTRTCCloud;
    }

    public boolean isInRoom() {
        return mInRoom;
    }

    public int getSdkAppId() {
        return mSdkAppId;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserSig() {
        return mUserSig;
    }

    /** The stream being published, or null. */
    public String getStreamId() {
        return mStreamId;
    }

    public void setTXTRCLiveRoom(InterFaceTXTRCLiveRoom interFaceTXTRCLiveRoom) {
        mInterFaceTXTRCLiveRoom = interFaceTXTRCLiveRoom;
    }

    /**
     * Enters the TRTC room in live scene with the given role; the callback gets 0 once entered or
     * the negative error code TRTC reports.
     */
    public void enterRoom(int sdkAppId, int roomId, String userId, String userSig, int role, TXCallback callback) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.roomId = roomId;
        params.userId = userId;
        params.userSig = userSig;
        params.role = role;
        // Stored before entering, so the getters report this room while the enter is still
        // pending.
        mSdkAppId = sdkAppId;
        mRoomId = roomId;
        mUserId = userId;
        mUserSig = userSig;
        mEnterRoomCallback = callback;
        // Installed again in case the shared cloud's listener was changed after init; otherwise
        // onEnterRoom would not reach this object and the callback would never fire.
        mTRTCCloud.setListener(this);
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    public void exitRoom() {
        // Cleared first, so an enter still in progress does not report back to its caller.
        mEnterRoomCallback = null;
        mFirstVideoFrameSent = false;
        mFirstAudioFrameSent = false;
        mStreamId = null;
        if (mTRTCCloud != null) {
            mTRTCCloud.exitRoom();
        }
        mInRoom = false;
    }

    public void switchRole(int role) {
        mTRTCCloud.switchRole(role);
    }

    /**
     * Sends the local camera and microphone as streamId; the first frames sent are reported to
     * the callbacks given to onSendFirstLocalVideoFrame and onSendFirstLocalAudioFrame.
     */
    public void startPublish(String streamId, int audioQuality) {
        // Reset before publishing, so frames reported for an earlier publish cannot answer waiters
        // for this one.
        mFirstVideoFrameSent = false;
        mFirstAudioFrameSent = false;
        mStreamId = streamId;
        // The microphone starts before the stream is published under streamId as the big video
        // stream.
        mTRTCCloud.startLocalAudio(audioQuality);
        mTRTCCloud.startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }

    public void stopPublish() {
        mStreamId = null;
        mTRTCCloud.stopPublishing();
        mTRTCCloud.stopLocalAudio();
        mFirstVideoFrameSent = false;
        mFirstAudioFrameSent = false;
    }

    /**
     * Calls back with 0 once the first local video frame has been sent: at once if it already
     * has, else when TRTC reports it.
     */
    public void onSendFirstLocalVideoFrame(TXCallback callback) {
        // When true, the callback runs synchronously on the caller's thread; otherwise it is
        // stored and fired from the TRTC event.
        if (mFirstVideoFrameSent) {
            callback.onCallback(0, "first local video frame sent");
        } else {
            mFirstVideoFrameCallback = callback;
        }
    }

    /**
     * Calls back with 0 once the first local audio frame has been sent: at once if it already
     * has, else when TRTC reports it.
     */
    public void onSendFirstLocalAudioFrame(TXCallback callback) {
        if (mFirstAudioFrameSent) {
            callback.onCallback(0, "first local audio frame sent");
        } else {
            mFirstAudioFrameCallback = callback;
        }
    }

    @Override
    public void onEnterRoom(long result) {
        // TRTC reports elapsed milliseconds when positive and an error code when negative. For
        // example, result 420 sets mInRoom and calls back with 0, while result -3 clears it and
        // calls back with -3.
        mInRoom = result > 0;
        // Taken and cleared before the call, so a callback that enters again can store a new
        // callback without it being wiped.
        TXCallback callback = mEnterRoomCallback;
        mEnterRoomCallback = null;
        if (callback != null) {
            if (result > 0) {
                callback.onCallback(0, "enter trtc room success");
            } else {
                callback.onCallback((int) result, "enter trtc room fail");
            }
        }
        if (mRoomListener != null) mRoomListener.onEnterRoom(result);
    }

    @Override
    public void onExitRoom(int reason) {
        mInRoom = false;
        if (mRoomListener != null) mRoomListener.onExitRoom(reason);
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        if (mRoomListener != null) mRoomListener.onError(errCode, errMsg, extraInfo);
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        if (mRoomListener != null) mRoomListener.onRemoteUserEnterRoom(userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        // Runs for every userId that TRTC reports leaving: the exit interface is called first,
        // then the room listener.
        if (mInterFaceTXTRCLiveRoom != null) mInterFaceTXTRCLiveRoom.onTRTCAnchorExit(userId);
        if (mRoomListener != null) mRoomListener.onRemoteUserLeaveRoom(userId, reason);
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        mFirstVideoFrameSent = true;
        TXCallback callback = mFirstVideoFrameCallback;
        mFirstVideoFrameCallback = null;
        if (callback != null) callback.onCallback(0, "first local video frame sent");
        if (mRoomListener != null) mRoomListener.onSendFirstLocalVideoFrame(streamType);
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        mFirstAudioFrameSent = true;
        TXCallback callback = mFirstAudioFrameCallback;
        mFirstAudioFrameCallback = null;
        if (callback != null) callback.onCallback(0, "first local audio frame sent");
        if (mRoomListener != null) mRoomListener.onSendFirstLocalAudioFrame();
    }

    @Override
    public void onScreenCaptureStarted() {
        if (mRoomListener != null) mRoomListener.onScreenCaptureStarted();
    }

    @Override
    public void onScreenCaptureStopped(int reason) {
        if (mRoomListener != null) mRoomListener.onScreenCaptureStopped(reason);
    }
}
