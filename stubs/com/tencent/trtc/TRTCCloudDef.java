// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.trtc;

import java.util.ArrayList;

/** Constants and parameter holders of the TRTC calls. */
public class TRTCCloudDef {
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VideoStreamTypeBig = TRTC_VIDEO_STREAM_TYPE_BIG;

    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;

    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_VIDEO_RESOLUTION_1280_720 = 112;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0;

    /** Who enters which room. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String streamId;
        /** Anchor (sends audio and video) or audience (only receives); anchor unless set. */
        public int role = TRTCRoleAnchor;
    }

    /** Encoder settings of the camera or screen stream. */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public boolean enableAdjustRes;
    }

    /** Screen sharing options; the app uses the defaults. */
    public static class TRTCScreenShareParams {
    }

    /** Network quality of one user. */
    public static class TRTCQuality {
    }

    /** One picture in the mixed stream. */
    public static class TRTCMixUser {
        public String userId;
        public int streamType;
        public int zOrder;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /** How the room's streams are mixed into one. */
    public static class TRTCTranscodingConfig {
        public int appId;
        public int bizId;
        public int mode;
        public int videoWidth;
        public int videoHeight;
        public int videoGOP;
        public int videoFramerate;
        public int videoBitrate;
        public int audioChannels;
        public int backgroundColor;
        public String streamId;
        public ArrayList<TRTCMixUser> mixUsers;
    }
}
