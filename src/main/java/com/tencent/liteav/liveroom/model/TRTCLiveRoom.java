/*
 * Declares the abstract facade for a live-streaming room. It covers login and profile, creating,
 * entering, leaving and destroying rooms, camera preview and publishing, remote playback, anchor
 * linking, cross-room PK, muting, the beauty and audio-effect managers, screen capture, watermarks
 * and room messages. Callers get one shared object from the static sharedInstance, which hands the
 * work to TRTCLiveRoomImpl, and release it with destroySharedInstance. Many operations return void
 * and take a TRTCLiveRoomCallback, so their outcome reaches the caller through that callback
 * rather than a return value. Room events go to the listener given to setDelegate.
 */
package com.tencent.liteav.liveroom.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.liveroom.model.impl.TRTCLiveRoomImpl;
import com.tencent.liteav.liveroom.model.impl.av.trtc.TXTRTCMixUser;
import com.tencent.liteav.login.model.RoomManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public abstract class TRTCLiveRoom {
    /**
     * Protected, so instances come only from subclasses; callers obtain one through
     * sharedInstance.
     */
    protected TRTCLiveRoom() {}

    /*
     *  获得单例对象
     */
    public synchronized static TRTCLiveRoom sharedInstance(Context context) {
        // Locks on the TRTCLiveRoom class object, so concurrent calls to this method run one at a
        // time; the object returned comes entirely from TRTCLiveRoomImpl.sharedInstance.
        return TRTCLiveRoomImpl.sharedInstance(context);
    }

    /*
     *   手动释放单例方法
     */
    public static void destroySharedInstance() {
        // Not synchronized, so unlike sharedInstance it does not take the TRTCLiveRoom class lock;
        // it forwards straight to TRTCLiveRoomImpl.
        TRTCLiveRoomImpl.destroySharedInstance();
    }

    /*
     *  设置监听器
     */
    public abstract void setDelegate(TRTCLiveRoomDelegate delegate);

    /*
     *  设置回调在哪一个线程(可选)
     */
    public abstract void setDelegateHandler(Handler handler);

    /*
     *  创建房间
     */
    public abstract void createRoom(String roomName, int maxMembers, TRTCLiveRoomDef.TRTCCreateRoomParam param, TRTCLiveRoomCallback.ActionCallback callback);

    /*
     *  销毁房间
     */
    public abstract void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback);

    /*
     *  进入房间
     */
    public abstract void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback);

    /*
     *  退出房间
     */
    public abstract void exitRoom(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 主播踢出连麦观众
     *
     * @param userId 观众ID
     */
    public abstract void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback);

    /*
     *  登录
     */
    public abstract void login(int sdkAppId, int bizId, String userId, String userSig, String token, TRTCLiveRoomDef.TRTCLiveRoomConfig config, TRTCLiveRoomCallback.ActionCallback callback);

    /*
     *  注销
     */
    public abstract void logout(TRTCLiveRoomCallback.ActionCallback callback);

    /*
     *  设置自己的信息
     */
    public abstract void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback);

    /*
     *  获取直播间列表
     */
    public abstract void getRoomInfos(List<Integer> roomIdList, TRTCLiveRoomCallback.RoomInfoCallback callback);

    /*
     *  获取观众列表
     */
    public abstract void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback);

    /**
     * 切换摄像头
     */
    public abstract void switchCamera();

    /*
     * 静音所有远端用户声音
     */
    public abstract void muteAllRemoteAudio(boolean mute);

    /*
     * 静音本地的音频
     */
    public abstract void muteLocalAudio(boolean mute);

    /*
     * 静音本地的视频
     */
    public abstract void muteLocalVideo(boolean mute);

    /*
     * 静音指定用户音频
     */
    public abstract void muteRemoteAudio(String userId, boolean mute);

    /*
     * 获取美颜管理类
     */
    public abstract TXBeautyManager getBeautyManager();


    /**
     * changeToCDNPlay and changeToTRTCPlay have neither a return value nor a callback parameter,
     * so they report no result to the caller directly.
     */
    public abstract void changeToCDNPlay();

    public abstract void changeToTRTCPlay();

    /**
     * Uses the same UserListCallback type as getAudienceList, so both user lists arrive through
     * one callback shape.
     */
    public abstract void getAnchorList(TRTCLiveRoomCallback.UserListCallback callback);

    /*
     * 获取音效管理类
     */
    public abstract TXAudioEffectManager getAudioEffectManager();

    /*
     * 获取直播间配置
     */
    public abstract void getConfig();

    /**
     * 设置默认拉流接收模式
     *
     * @param autoRecvAudio 是否自动拉取音频
     * @param autoRecvVideo 是否自动拉取视频
     */
    public abstract void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo);

    /**
     * Renders the given user's stream into a TXCloudVideoView; completion is reported through the
     * ActionCallback.
     */
    public abstract void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * Unlike startPlay, it also takes a RoomManager.RoomInfo and accepts a plain View instead of a
     * TXCloudVideoView.
     */
    public abstract void startPlayMix(RoomManager.RoomInfo roomInfo, String userId, View view, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * Identifies the stream by userId alone, the same key passed to startPlay or startPlayMix.
     */
    public abstract void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * startPublish names the stream by streamId, while stopPublish takes no id and so does not
     * name a stream.
     */
    public abstract void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopPublish(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * isFrontCamera chooses which camera the preview starts with; switchCamera changes it
     * afterwards.
     */
    public abstract void startCameraPreview(boolean isFrontCamera, TXCloudVideoView txCloudVideoView, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * Takes no view or callback, so callers get no completion signal.
     */
    public abstract void stopCameraPreview();

    /**
     * 请求创建跨房PK
     *
     * @param roomId   另一个房间ID
     * @param userId   用户ID
     */
    public abstract void requestRoomPK(int roomId, String userId, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 同意或拒绝创建跨房PK请求
     *
     * @param userId 用户ID
     * @param agree  是否同意
     * @param reason 理由
     */
    public abstract void responseRoomPK(String userId, boolean agree, String reason);


    /**
     * 退出PK
     */
    public abstract void quitRoomPK(TRTCLiveRoomCallback.ActionCallback callback);


    /**
     * 发起连麦请求
     *
     * @param userId   接收方ID
     */
    public abstract void requestJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 处理连麦请求
     *
     * @param userId 观众ID
     * @param agree  是否同意
     * @param reason 理由
     */
    public abstract void responseJoinAnchor(String userId, boolean agree, String reason);

    /**
     * 设置混流位置
     */
    public abstract void setMixConfig();

    /**
     * 设置音频质量
     */
    public abstract void setAudioQuality(int quality);

    /**
     * 设置水印
     *
     * @param bitmap        水印图片
     */
    public abstract void setWatermark(Bitmap bitmap, int streamId, float distance, float widthDistance, float alpha);

    /**
     * 设置视频静音时推流的图片
     *
     * @param bmp    图片
     * @param fps   推流帧率
     */
    public abstract void setVideoMuteImage(Bitmap bmp, int fps);

    /**
     * 设置镜像
     *
     * @param isMirror 是否镜像 true 开启镜像模式 false关闭镜像
     */
    public abstract void setMirror(boolean isMirror);

    /**
     * 发送自定义视频数据
     *
     * @param bytes     图片
     */
    public abstract void sendCustomVideoData(Context context, byte[] bytes, boolean isVertical);

    /**
     * 开始录屏
     */
    public abstract void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam param, TRTCCloudDef.TRTCScreenShareParams params);

    /**
     * 停止录屏
     */
    public abstract void stopScreenCapture();

    /**
     * 是否展示日志
     */
    public abstract void showVideoDebugLog(boolean isShow);

    /**
     * 发送房间文本消息，一般用于弹幕聊天。
     *
     * @param message  文本消息
     */
    public abstract void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 发送自定义（信令）消息，一般用于发送点赞、送礼物等消息。
     */
    public abstract void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 开启云端混流
     *
     * @param mixUsers  参与混流的成员
     */
    public abstract void mixedFlow(String roomId, List<TXTRTCMixUser> mixUsers);

    /**
     * Public, abstract and without parameters or result, so every concrete subclass must supply it
     * and callers get no outcome back.
     */
    public abstract void onScreenCaptureStarted();

    /**
     * Separate from destroyRoom and destroySharedInstance; it takes no callback, so callers cannot
     * wait for it to finish.
     */
    public abstract void liveDestroy();
}
