// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The real-time room. No media flows here: calls keep their settings, and the listener hears what
 * the room would report: entered (with the milliseconds it took) or a negative error code,
 * exited, screen capture started and stopped, mix config set, and, once an anchor publishes, its
 * first local video frame (camera preview running) and audio frame (local audio running).
 * Callbacks run before the call returns.
 */
public class TRTCCloud {
    private static final int ERR_PARAMS_EMPTY = -3316;
    private static final int ERR_ROOM_ID_INVALID = -3318;
    private static final int ERR_USER_ID_INVALID = -3319;

    private static TRTCCloud instance;

    private final Context appContext;
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private int scene;
    private boolean inRoom;
    private boolean encoderMirror;
    private TRTCCloudDef.TRTCVideoEncParam encoderParam;
    private int gSensorMode;
    private int audioQuality;
    private boolean audioStarted;
    private boolean frontCamera;
    private TXCloudVideoView localView;
    private Bitmap muteImage;
    private int muteImageFps;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean screenCapturing;
    private TRTCCloudDef.TRTCVideoEncParam screenEncoderParam;
    private TRTCCloudDef.TRTCTranscodingConfig mixConfig;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private String publishStreamId;
    private boolean sentFirstVideoFrame;
    private boolean sentFirstAudioFrame;
    private final Set<String> mutedRemoteAudio = new HashSet<>();
    private boolean allRemoteAudioMuted;
    private boolean autoRecvAudio = true;
    private boolean autoRecvVideo = true;
    private Bitmap watermark;
    private int watermarkStreamType;
    private final float[] watermarkRect = new float[3];
    private int debugViewMode;

    private TRTCCloud(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application; a call from another Application gets a new one. */
    public static TRTCCloud sharedInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new TRTCCloud(app);
        }
        return instance;
    }

    public static void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** Enters when a user id and a positive room id are given. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = System.currentTimeMillis();
        int error = 0;
        // Only these three checks run; unlike the real room, no app id or user signature is
        // verified, so any positive room id and non-empty user id enter.
        if (params == null) {
            error = ERR_PARAMS_EMPTY;
        } else if (params.roomId <= 0) {
            error = ERR_ROOM_ID_INVALID;
        } else if (params.userId == null || params.userId.isEmpty()) {
            error = ERR_USER_ID_INVALID;
        }
        if (error != 0) {
            if (listener != null) {
                listener.onError(error, "enterRoom: invalid params", null);
                listener.onEnterRoom(error);
            }
            return;
        }
        roomParams = params;
        this.scene = scene;
        role = params.role;
        inRoom = true;
        // Kept at least 1 because listeners read a result above 0 as success, and this check
        // usually takes 0 ms: a start and end in the same millisecond would report 0.
        if (listener != null) listener.onEnterRoom(Math.max(1, System.currentTimeMillis() - start));
    }

    public void exitRoom() {
        boolean wasInRoom = inRoom;
        inRoom = false;
        roomParams = null;
        publishStreamId = null;
        sentFirstVideoFrame = false;
        sentFirstAudioFrame = false;
        remoteViews.clear();
        if (wasInRoom && listener != null) listener.onExitRoom(0);
    }

    public void setVideoEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encoderParam = param;
    }

    public void setGSensorMode(int mode) {
        gSensorMode = mode;
    }

    public void startLocalAudio(int quality) {
        audioQuality = quality;
        audioStarted = true;
        sendFirstFrames();
    }

    public void stopLocalAudio() {
        audioStarted = false;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
        sendFirstFrames();
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId);
    }

    public void setVideoMuteImage(Bitmap image, int fps) {
        muteImage = image;
        muteImageFps = fps;
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted = mute;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void startScreenCapture(int streamType, TRTCCloudDef.TRTCVideoEncParam encParams, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        screenEncoderParam = encParams;
        // Started is reported at once; on Android the real room first asks the user to allow
        // screen capture.
        screenCapturing = true;
        if (listener != null) listener.onScreenCaptureStarted();
    }

    public void stopScreenCapture() {
        boolean wasCapturing = screenCapturing;
        screenCapturing = false;
        if (wasCapturing && listener != null) listener.onScreenCaptureStopped(0);
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        mixConfig = config;
        // Always reports success (0) whatever the config; the real room reports the server's
        // answer, which can be an error.
        if (listener != null) listener.onSetMixTranscodingConfig(0, "");
    }

    public void switchRole(int role) {
        // No onSwitchRole result reaches the listener here, unlike the real room.
        this.role = role;
        if (role != TRTCCloudDef.TRTCRoleAnchor) {
            sentFirstVideoFrame = false;
            sentFirstAudioFrame = false;
        } else {
            sendFirstFrames();
        }
    }

    /** An anchor in the room starts sending its stream (relayed under streamId). */
    public void startPublishing(String streamId, int streamType) {
        publishStreamId = streamId;
        sendFirstFrames();
    }

    public void stopPublishing() {
        publishStreamId = null;
        sentFirstVideoFrame = false;
        sentFirstAudioFrame = false;
    }

    private void sendFirstFrames() {
        // The first frames here also wait for startPublishing; the real room sends them once an
        // anchor in the room captures, with no relay stream needed.
        if (!inRoom || publishStreamId == null || role != TRTCCloudDef.TRTCRoleAnchor || listener == null) return;
        if (localView != null && !localVideoMuted && !sentFirstVideoFrame) {
            sentFirstVideoFrame = true;
            listener.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
        if (audioStarted && !sentFirstAudioFrame) {
            sentFirstAudioFrame = true;
            listener.onSendFirstLocalAudioFrame();
        }
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) mutedRemoteAudio.add(userId);
        else mutedRemoteAudio.remove(userId);
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        this.autoRecvAudio = autoRecvAudio;
        this.autoRecvVideo = autoRecvVideo;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /** x, y and width are fractions of the video picture. */
    public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
        watermark = image;
        watermarkStreamType = streamType;
        watermarkRect[0] = x;
        watermarkRect[1] = y;
        watermarkRect[2] = width;
    }

    /** 0 hides the debug overlay; other modes show it. */
    public void showDebugView(int showType) {
        debugViewMode = showType;
    }
}
