package com.weldeto.app.android.activity.live;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.trtc.TRTCCloudDef;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.ChatNewMessage;
import com.weldeto.android.newliveroom.bean.PushUrl;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.android.newliveroom.widget.MarqueTextView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.AudienceInfoAdapter;
import com.weldeto.app.android.activity.live.adapter.SendLinkRequestAdapter;
import com.weldeto.app.android.activity.live.fragment.chat.ChatFragment;
import com.weldeto.app.android.activity.live.weight.AudienceListDialog;
import com.weldeto.app.android.utils.EventBusUtils;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View,
        TRTCLiveRoomDelegate {
    Boolean isManager;
    private String TAG;
    protected TRTCLiveRoom mLiveRoom;
    private String mix_url;
    private RoomInfo mRoomInfo;
    private ConstraintLayout cl_live;
    private ConstraintLayout cl_topBar;
    LinearLayout ivSendLinkList_layout;
    LinearLayout ivVolume_layout;
    LinearLayout ivCamera_layout;
    LinearLayout ivCameraFlag_layout;
    TextView iv_set;
    private ChatFragment chatFragment;
    private boolean isStartLive;
    private boolean isCloseCamera;
    ConstraintLayout clBottom;
    private AudienceListDialog audienceListDialog;
    ImageView ivSet;
    ImageView share_screen;
    TextView iv_share;
    Boolean mIsFrontCamera;
    Boolean isScreenShare;
    private AudienceInfoAdapter audienceInfoAdapter;
    private SendLinkRequestAdapter sendLinkRequestAdapter;
    boolean isInPictureInPictureMode;
    List<String> anchorIdList;
    private ConstraintLayout llRecord;
    private TextView tvNumberOfPeople;
    List<AudienceInfo> audienceInfoList;
    private ConstraintLayout notice_layout;
    private TextView notice_delete_btn;
    private TextView notice_edit_btn;
    private ImageView notice_expand_btn;
    private MarqueTextView notice_title;
    private LinearLayout notice_release_btn;
    private TextView notice_null;
    private ImageView notice_tv;
    private View notice_view;
    private AudienceInfo mforbiddenInfo;
    private List<AudienceInfo> mLinkUserModelList;
    private DigitalTimer tvRecordTimer;
    private TextView tv_record_small;
    private boolean isRecord;
    private TextView tvStartLive;
    private void initLive() {
        boolean useCDNFirst = SPUtils.getInstance().getBoolean("use_cdn_play", false);
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(useCDNFirst, "请替换成您的业务服务器地址");
        // Tencent SDKAppID (placeholder)
        int sdkAppId = 0;
        /**
         * 调用 TRTCLiveRoom 的 login 接口进行登录
         */
        mLiveRoom.login(sdkAppId, sdkAppId, UserInfoUtil.getUserInfo().getUserId(),
                UserInfoUtil.getUserInfo().getUserSig(), UserInfoUtil.getUserInfo().getUserSig(), config, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        Log.e(TAG, " login onCallback: code" + code + "msg:" + msg);
                        if (code == 0) {
                            // The success toast appears only on a first entry, not when returning
                            // to a session already in progress.
                            if (!LiveSessionManager.getInstance().getInLiveRoom()) {
                                ToastUtils.showLong("进入直播间成功");
                            }
                            // Linked user ids from the room info are appended to anchorIdList,
                            // which the picture-in-picture and recording logic read to count
                            // linked users.
                            if (mRoomInfo.getCommunicationUsers() != null && mRoomInfo.getCommunicationUsers().size() > 0) {
                                for (RoomInfo.CommunicationUser communicationUser : mRoomInfo.getCommunicationUsers()) {
                                    anchorIdList.add(communicationUser.getId());
                                    Log.e(TAG, "add " + communicationUser.getName());
                                }
                            }
                            // For a linked user whose camera is flagged closed, the camera state
                            // is toggled open and then closed again, so the closed state is
                            // applied afresh after login rather than assumed from before.
                            if (isLink(UserInfoUtil.getUserInfo().getUserId()) && isCloseCamera) {
                                changeCamera(!isCloseCamera);
                                changeCamera(isCloseCamera);
                            }
                            // The coach of the room acts as manager. Every other user follows the
                            // audience branch below.
                            if (mRoomInfo.getCoachId().equals(UserInfoUtil.getUserInfo().getUserId())) {
                                isManager = true;
                                notice_null.setVisibility(View.GONE);
                                // An empty announcement lets the manager publish a new one. A
                                // non-empty one is shown as a single scrolling line.
                                if (mRoomInfo.getAnnouncement().isEmpty()) {
                                    notice_expand_btn.setVisibility(View.GONE);
                                    notice_release_btn.setVisibility(View.VISIBLE);
                                    notice_edit_btn.setVisibility(View.GONE);
                                    notice_delete_btn.setVisibility(View.GONE);
                                    notice_tv.setVisibility(View.VISIBLE);
                                } else {
                                    notice_expand_btn.setVisibility(View.VISIBLE);
                                    notice_release_btn.setVisibility(View.GONE);
                                    notice_edit_btn.setVisibility(View.GONE);
                                    notice_delete_btn.setVisibility(View.GONE);
                                    notice_title.setText(mRoomInfo.getAnnouncement());
                                    notice_title.setSingleLine(true);
                                    notice_tv.setVisibility(View.GONE);
                                }
                                show_live_btn(true);
                                // Status 1 and status 2 are handled here. Any other status leaves
                                // the manager controls unchanged.
                                switch (mRoomInfo.getStatus()) {
                                    case 1:
                                        audienceListDialog.set_isManager(true);
                                        ivSet.setImageResource(R.drawable.set_btn);
                                        iv_set.setText("成员管理");
                                        LiveSessionManager.getInstance().setNotice(mRoomInfo.getAnnouncement());
                                        break;
                                    case 2:
                                        isStartLive = true;
                                        audienceListDialog.set_isManager(true);
                                        ivSet.setImageResource(R.drawable.set_btn);
                                        iv_set.setText("成员管理");
                                        if (LiveSessionManager.getInstance().getAudienceInfo() != null && LiveSessionManager.getInstance().getAudienceInfo().size() > 0) {
                                            mLinkUserModelList = LiveSessionManager.getInstance().getAudienceInfo();
                                        } else {
                                            mLinkUserModelList = new ArrayList<>();
                                        }
                                        // With status 2 and a session already held in memory, the
                                        // live state is restored from the session manager instead
                                        // of creating a new room. Otherwise the coach creates the
                                        // room.
                                        if (LiveSessionManager.getInstance().getInLiveRoom()) {
                                            initLiveDate();
                                            if (LiveSessionManager.getInstance().getLinkMicuserId() != null && LiveSessionManager.getInstance().getLinkMicuserId().size() > 0) {
                                                // The restored linked user list replaces the list
                                                // just filled from the room info.
                                                anchorIdList = LiveSessionManager.getInstance().getLinkMicuserId();
                                                // Recording controls only apply once at least two
                                                // anchors are linked, the coach plus at least one
                                                // other user.
                                                if (anchorIdList.size() >= 2) {
                                                    showRecordSmall();
                                                    if (LiveSessionManager.getInstance().isRecord) {
                                                        // The elapsed recording time is measured from the
                                                        // start instant kept in the session manager, so a
                                                        // recording that began before this screen was
                                                        // rebuilt keeps counting. For example, 90500 ms
                                                        // elapsed gives startRecord(90).
                                                        long time = System.currentTimeMillis() - LiveSessionManager.getInstance().current;
                                                        startRecord((int) time / 1000);
                                                    } else {
                                                        tv_record_small.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                                audienceInfoAdapter.setPkUserId(anchorIdList);
                                                audienceInfoAdapter.notifyDataSetChanged();
                                                sendLinkRequestAdapter.setPkUserId(anchorIdList);
                                                audienceInfoAdapter.notifyDataSetChanged();
                                                for (String id : anchorIdList) {
                                                    addUserToManager(id);
                                                }
                                                // The coach's own stream is captured locally, so
                                                // only the other linked users are played and
                                                // unmuted.
                                                for (String id : anchorIdList) {
                                                    if (!id.equals(mRoomInfo.getCoachId())) {
                                                        mLiveRoom.startPlay(id, getVideoView(id), new TRTCLiveRoomCallback.ActionCallback() {
                                                            @Override
                                                            public void onCallback(int code, String msg) {
                                                            }
                                                        });
                                                        mLiveRoom.muteRemoteAudio(id, false);
                                                    }

                                                }
                                            }
                                            // If screen sharing was active before, capture is
                                            // stopped and then started again, so the current
                                            // encoder settings take effect on this instance.
                                            if (LiveSessionManager.getInstance().getScreenShare() != null && LiveSessionManager.getInstance().getScreenShare()) {
                                                isScreenShare = true;
                                                // The session manager mirrors the sharing flag so it
                                                // outlives this view.
                                                LiveSessionManager.getInstance().isScreenShare = LiveRoomView.this.isScreenShare;
                                                stopScreenCapture();
                                                startScreenCapture();
                                            }
                                        } else {
                                            createRoom();
                                        }

                                        break;
                                }
                            } else {
                                //学员进入直播间
                                isManager = false;
                                notice_edit_btn.setVisibility(View.GONE);
                                notice_delete_btn.setVisibility(View.GONE);
                                notice_release_btn.setVisibility(View.GONE);
                                if (mRoomInfo.getAnnouncement().isEmpty()) {
                                    notice_null.setVisibility(View.VISIBLE);
                                    notice_tv.setVisibility(View.VISIBLE);
                                } else {
                                    notice_null.setVisibility(View.GONE);
                                    notice_expand_btn.setVisibility(View.VISIBLE);
                                    notice_tv.setVisibility(View.GONE);
                                    notice_title.setText(mRoomInfo.getAnnouncement());
                                    notice_title.setSingleLine(true);
                                }
                                audienceListDialog.set_isManager(isManager);
                                ivSet.setImageResource(R.drawable.members_btn);
                                iv_set.setText("成员列表");
                                // A null connection flag counts as not connected, so the audience
                                // member sees the request-to-link button and no media controls.
                                if (UserInfoUtil.getIsConnectionMike() == null || !UserInfoUtil.getIsConnectionMike()) {
                                    show_live_btn(false);
                                    // The room is entered only when no session is already held.
                                    // Otherwise the cached live data is restored.
                                    if (!LiveSessionManager.getInstance().getInLiveRoom()) {
                                        Log.e(TAG, "onCallback:isInLiveRoom + false");
                                        enterRoom();
                                    } else {
                                        initLiveDate();
                                        if (LiveSessionManager.getInstance().getLinkMicuserId() != null) {
                                            LiveSessionManager.getInstance().getLinkMicuserId().isEmpty();
                                        }
                                    }
                                }

                            }
                            // The start-live button is visible only while the room status is 1. It
                            // is posted to the UI thread because this callback may arrive on
                            // another thread.
                            LiveRoomView.this.getContext().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvStartLive.setVisibility(mRoomInfo.getStatus() == 1 ? View.VISIBLE : View.GONE);
                                }
                            });
                        }
                        /**
                         * 设置用户个人信息，指定用户名称和头像
                         */
                        mLiveRoom.setSelfProfile(UserInfoUtil.getUserInfo().getUserName(), UserInfoUtil.getUserInfo().getUserImageUrl(), new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {

                            }
                        });
                    }
                });
    }

    /**
     * Screen sharing needs the camera marked open, so a closed camera is reopened first. The
     * camera preview is then stopped before capture starts, so only one video source is published.
     */
    private void startScreenCapture() {
        if (isCloseCamera) {
            isCloseCamera = false;
            changeCamera(isCloseCamera);
        }
        this.isScreenShare = true;
        LiveSessionManager.getInstance().isScreenShare = isScreenShare;
        TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
        // Encoder settings are landscape 1280x720 at 10 fps and 1800 kbps, with resolution
        // adjustment disabled, so the shared screen keeps a fixed size.
        encParams.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        encParams.videoFps = 10;
        encParams.enableAdjustRes = false;
        encParams.videoBitrate = 1800;
        TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();
        mLiveRoom.stopCameraPreview();
        mLiveRoom.startScreenCapture(encParams, params);
        show_share_screen(isScreenShare);
    }

    /**
     * Stopping a share restarts the camera preview on the user's own video view. Once the preview
     * is up, the camera state is reapplied only when the camera is meant to be open.
     */
    private void stopScreenCapture() {
        this.isScreenShare = false;
        LiveSessionManager.getInstance().isScreenShare = isScreenShare;
        mLiveRoom.stopScreenCapture();
        mLiveRoom.startCameraPreview(mIsFrontCamera, getVideoView(UserInfoUtil.getUserInfo().getUserId()), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    if (!isCloseCamera) {
                        Log.e(TAG, "onCallback: code:" + code + "isCloseCamera" + isCloseCamera);
                        changeCamera(isCloseCamera);
                    }
                }
            }
        });
        show_share_screen(isScreenShare);
    }

    /**
     * A null argument throws when it is unboxed.
     */
    public void show_share_screen(Boolean isSharing) {
        if (isSharing) {
            share_screen.setImageResource(R.drawable.stop_screen_sharing);
            iv_share.setText("停止共享");
            iv_share.setTextColor(Color.parseColor("#FF6622"));
        } else {
            share_screen.setImageResource(R.drawable.share_screen);
            iv_share.setText("屏幕共享");
            iv_share.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * The link request button is only toggled for non-managers, so the manager's layout never
     * changes it. The media controls are hidden with INVISIBLE rather than GONE, which keeps the
     * bar layout in place.
     */
    public void show_live_btn(Boolean isConnectionMike) {
        if (isConnectionMike) {
            if (!isManager) {
                ivSendLinkList_layout.setVisibility(View.GONE);
            }
            ivVolume_layout.setVisibility(View.VISIBLE);
            ivCamera_layout.setVisibility(View.VISIBLE);
            ivCameraFlag_layout.setVisibility(View.VISIBLE);
        } else {
            if (!isManager) {
                ivSendLinkList_layout.setVisibility(View.VISIBLE);
            }
            ivVolume_layout.setVisibility(View.INVISIBLE);
            ivCamera_layout.setVisibility(View.INVISIBLE);
            ivCameraFlag_layout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared TRTCLiveRoom instance is destroyed with this view, so a later view must
        // obtain a new one.
        TRTCLiveRoom.destroySharedInstance();
        EventBusUtils.unregister(LiveRoomView.this);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            cl_topBar.setVisibility(View.GONE);
            clBottom.setVisibility(View.GONE);
            if (isScreenShare) {
                cl_live.setVisibility(View.GONE);
            }
            if (isManager) {
                // For the manager, the recording views are touched only when more than one anchor
                // is linked. For others, they are touched only if that user is linked.
                if (anchorIdList.size() > 1) {
                    llRecord.setVisibility(View.GONE);
                    hideRecordSmall();
                }
            } else {
                if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
                    llRecord.setVisibility(View.GONE);
                    hideRecordSmall();
                }
            }
            notice_layout.setVisibility(View.GONE);
            notice_view.setVisibility(View.GONE);
            LiveSessionManager.getInstance().setShowFloat(true);
        } else {
            cl_topBar.setVisibility(View.VISIBLE);
            notice_layout.setVisibility(View.VISIBLE);
            notice_view.setVisibility(View.VISIBLE);
            clBottom.setVisibility(View.VISIBLE);
            if (isScreenShare) {
                cl_live.setVisibility(View.VISIBLE);
            }
            if (isManager) {
                if (anchorIdList.size() > 1) {
                    showRecordSmall();
                    // When leaving picture-in-picture, the recording timer or the small
                    // start-record label is shown according to whether recording is in progress.
                    if (isRecord) {
                        tvRecordTimer.setVisibility(View.VISIBLE);
                        tv_record_small.setVisibility(View.GONE);
                    } else {
                        tvRecordTimer.setVisibility(View.GONE);
                        tv_record_small.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
                    if (isRecord) {
                        tvRecordTimer.setVisibility(View.VISIBLE);
                        showRecordSmall();
                    } else {
                        hideRecordSmall();
                    }
                }
            }
            LiveSessionManager.getInstance().setShowFloat(false);
        }
    }

    @Override
    public void getPullUrlSuccess(String url) {
        // The pull URL is stored and mixed playback starts on the UI thread.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mix_url = url;
                toPlayMix(true);
            }
        });
    }

    @Override
    public void getPushUrlSuccess(PushUrl pushUrl) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void setChatMessage(List<ChatNewMessage> list) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatFragment.setChatMessage(list);
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void setAudienceList(List<AudienceInfo> list) {
        // The session manager receives the list before and after the user's own entry is removed.
        LiveSessionManager.getInstance().setAudienceInfoList(list);
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The user's own entry is removed from the list, so the displayed count adds one
                // to include that user.
                audienceInfoList.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(UserInfoUtil.getUserInfo().getUserId())) {
                        list.remove(i);
                    }
                }
                audienceInfoList.addAll(list);
                audienceInfoAdapter.setOriginalList(list);
                audienceInfoAdapter.setIsManage(isManager);
                audienceInfoAdapter.replace(audienceInfoList);
                LiveSessionManager.getInstance().setAudienceInfoList(list);
                if (isManager) {
                    tvNumberOfPeople.setText((list.size() + 1) + "");
                } else {
                    tvNumberOfPeople.setText((list.size() + 1) + "");
                }
                // The serial display is refreshed after the counts change.
                notifySerial();
            }
        });
    }

    /**
     * 更新连麦rec
     *
     * @param userId 用户id
     */
    public void refreshAdapterWithPk(String userId) {
        //判断已经连麦者放在第一位
        //观看者rec排序
        List<AudienceInfo> list = new ArrayList<>();
        List<AudienceInfo> audienceInfos = audienceInfoAdapter.getSourceList();
        for (AudienceInfo info : audienceInfos) {
            if (info.getId().equals(userId)) {
                list.add(info);
            }
        }
        for (AudienceInfo info : audienceInfos) {
            if (!info.getId().equals(userId)) {
                list.add(info);
            }
        }
        audienceInfoAdapter.replace(list);

        //申请连麦者rec排序
        List<AudienceInfo> list1 = new ArrayList<>();
        List<AudienceInfo> audienceInfos1 = sendLinkRequestAdapter.getSourceList();
        for (AudienceInfo info : audienceInfos1) {
            if (info.getId().equals(userId)) {
                list1.add(info);
            }
        }
        for (AudienceInfo info : audienceInfos1) {
            if (!info.getId().equals(userId)) {
                list1.add(info);
            }
        }
        sendLinkRequestAdapter.replace(list1);
    }

    @Override
    public void refreshAdapter() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the entry matching mforbiddenInfo has its mute state flipped, and the loop
                // stops at the first match. If mforbiddenInfo is null, nothing changes.
                for (AudienceInfo audienceInfo : audienceInfoAdapter.getSourceList()) {
                    if (mforbiddenInfo != null) {
                        if (audienceInfo.getId().equals(mforbiddenInfo.getId())) {
                            audienceInfo.setForbidden(!audienceInfo.isForbidden);
                            audienceInfoAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }
}
