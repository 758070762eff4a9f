package com.weldeto.app.android.activity.live;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.PosterShareBean;
import com.weldeto.android.newliveroom.bean.PushUrl;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.bean.ShareBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRecordBean;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.AnimationUtil;
import com.weldeto.android.newliveroom.util.BitmapUtils;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.android.newliveroom.widget.NoticeWithNoImageDialog;
import com.weldeto.android.newliveroom.widget.SharePosterDialog;
import com.weldeto.android.newliveroom.widget.WeChatShareLink;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.AudienceInfoAdapter;
import com.weldeto.app.android.activity.live.adapter.SendLinkRequestAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * View box for the live room: implements the presenter contract and receives TRTC room events;
 * most callbacks here touch views, so several hop to the UI thread first.
 */
public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View,TRTCLiveRoomDelegate {
    Handler llRecordHandler;
    protected TRTCLiveRoom mLiveRoom;
    private RoomInfo mRoomInfo;
    AudienceInfo mAudienceInfo;
    LinearLayout full_screen_btn;
    LinearLayout button_group;
    ImageView ivVolume;
    ConstraintLayout clBottom;
    TRTCVideoLayoutManager trtcVideoLayoutManager;

    String roomId;
    int livePlayerHeight;
    private String TAG;
    private String qiniu_token;
    private CircleImageView user_head;
    private DigitalTimer tvTimer;   //计时器
    private boolean mPusherMute;    // 是否开启了静音推流
    private ConstraintLayout cl_live;
    private SendLinkRequestAdapter sendLinkRequestAdapter;
    private ImageView question_icon;
    private AudienceInfoAdapter audienceInfoAdapter;

    private ImageView send_image_icon;
    private ImageView send_word_btn;
    private TextView user_name;
    private ImageView reward_btn;
    private TextView reward_count_down;
    Runnable btnRunnable;
    Handler btnHandler;
    LiveRoomContract.Presenter presenter;
    private boolean isCloseCamera;   // 是否关闭了摄像头
    private LinearLayout user_layout;
    Boolean isScreenShare;
    ShareBean shareBean;
     LinearLayout share_screen_layout;
    Boolean isManager;
    Boolean isSharon;
    private String mix_url;
    int reward_counts;
    List<String> anchorIdList;
    private ImageView cover_bg;
    TXLivePlayer txLivePlayer;
    TXLivePlayConfig txLivePlayConfig;
    PosterShareBean posterShareBean;
    List<AudienceInfo> audienceInfoList;

    /**
     * Chooses the TXLivePlayer protocol from the URL; anything that is not an http(s) URL
     * containing ".flv" falls back to RTMP, so an HLS or unknown URL is still played as RTMP. A
     * null URL throws here.
     */
    protected int getPlayType(String playUrl) {
        if (playUrl.startsWith("rtmp://")) {
            return TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))
                && playUrl.contains(".flv")) {
            return TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        } else {
            return TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
    }

    @Override
    public void getPersonUrlSuccess(PushUrl pushUrl) {

    }

    //  开始倒计时
    public void setReward_count_down() {
        // Resets the countdown to 3 before the first tick; reward_count is expected to read and
        // decrement this field on each one-second repost.
        reward_counts = 3;
        reward_count_down.setVisibility(View.VISIBLE);
        reward_count_down.setText("3");
        // Posts reward_count after one second; if reward_count is still null this posts nothing
        // useful, so it must be assigned before the countdown starts.
        llRecordHandler.postDelayed(reward_count, 1000);
    }

    Runnable reward_count;

    /**
     * Switches to watching the mixed stream: plays mix_url into the coach's video view and mutes
     * every anchor's own TRTC audio so the mix is the only audio source. The flag parameter is not
     * read.
     */
    public void toPlayMix(boolean flag) {

        Log.e(TAG, "onCallback: code: true");
        txLivePlayConfig.enableAEC(true);
        txLivePlayConfig.setAutoAdjustCacheTime(true);
        // Cache time is allowed to adjust automatically, capped at 2 (seconds in
        // TXLivePlayConfig), trading smoothness for latency.
        txLivePlayConfig.setMaxAutoAdjustCacheTime(2);
        txLivePlayer.setConfig(txLivePlayConfig);
        TRTCVideoLayout mTRTCVideoLayout = trtcVideoLayoutManager.findCloudViewView(mRoomInfo.getCoachId());
        // Without a layout for the coach there is no view to render into, so playback is not
        // started, yet the anchors are still muted below and the layout is still switched to mix
        // mode.
        if (mTRTCVideoLayout != null) {
            mTRTCVideoLayout.setVideoAvailable(true);
            TXCloudVideoView txCloudVideoView = mTRTCVideoLayout.getVideoView();
            txLivePlayer.setPlayerView(txCloudVideoView);
            int playType = getPlayType(mix_url);
            txLivePlayer.startPlay(mix_url, playType);
        }
        // The size check only guards the loop; an empty list mutes nobody. A null anchorIdList
        // throws here.
        if (anchorIdList.size() > 0) {
            for (String userId : anchorIdList) {
                mLiveRoom.muteRemoteAudio(userId, true);
            }
        }
        trtcVideoLayoutManager.switchMix(true);//切换单双人标记

    }

    /**
     * Reverses toPlayMix: stops the mix player, then stops the coach's TRTC stream and, once that
     * call returns, restarts each anchor's stream and unmutes its audio.
     */
    public void toStopMix() {
            txLivePlayer.stopPlay(true);
            txLivePlayer.setPlayerView(null);
            trtcVideoLayoutManager.switchMix(false);//切换单双人标记
            mLiveRoom.stopPlay(mRoomInfo.getCoachId(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // Runs inside the stopPlay callback whatever code is returned, so anchors are
                    // restarted even if stopping the coach failed. getVideoView may return null
                    // and show a toast when an anchor has no layout.
                    for (String userId : anchorIdList) {
                        mLiveRoom.startPlay(userId, getVideoView(userId), new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                            }
                        });
                        mLiveRoom.muteRemoteAudio(userId, false);
                    }
                }
            });
    }

    @Override
    public void startRecordSuccess() {
        // The presenter may report success off the main thread; startRecord and view updates must
        // run on the UI thread.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startRecord(0);
                // The start-record message is broadcast only when mAudienceInfo is set; otherwise
                // recording starts locally with no room notice.
                if (mAudienceInfo != null) {
                    //发送消息
                    SendRecordBean sendRecordBean = new SendRecordBean();
                    sendRecordBean.setRecordAgree(true);
                    sendRecordBean.setRecordType("start");
                    sendRecordBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                    sendRecordBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
                    sendRecordBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
                    // The message text carries the current anchor id list as JSON, so receivers
                    // learn who is on mic at recording start.
                    sendRecordBean.setText(JsonUtil.ArrayEntityToJson(anchorIdList));
                    mLiveRoom.sendRoomCustomMsg(
                            "CustomSalonRecordMsg"
                            , JsonUtil.entityToJson(sendRecordBean),
                            new TRTCLiveRoomCallback.ActionCallback() {

                                @Override
                                public void onCallback(int code, String msg) {

                                }
                            });
                }
            }
        });
    }

    @Override
    public void stopRecordSuccess() {
        // Mirrors startRecordSuccess: an "end" record message with the same sender fields and
        // anchor list, sent only when mAudienceInfo is set. Unlike the start message, it is sent
        // before the UI thread hop and sets no recordAgree.
        if (mAudienceInfo != null) {
            SendRecordBean sendRecordBean = new SendRecordBean();
            sendRecordBean.setRecordType("end");
            sendRecordBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
            sendRecordBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
            sendRecordBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
            sendRecordBean.setText(JsonUtil.ArrayEntityToJson(anchorIdList));
            mLiveRoom.sendRoomCustomMsg(
                    "CustomSalonRecordMsg"
                    , JsonUtil.entityToJson(sendRecordBean),
                    new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                        }
                    });
        }
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopRecord();
                }
            });
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void endLiveSuccess() {
        // Finishing waits for the destroyRoom callback, and it runs on any result code, so the
        // activity always closes and the session flags are always cleared.
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG, "exitRoom Success");
                LiveSessionManager.getInstance().setInLiveRoom(false);
                LiveSessionManager.getInstance().isShowFloat = false;
                // Only the manager returns result code 3 with "hasLiveEnd" so the caller can tell
                // the live ended. isManager is a Boolean and throws if it was never set.
                if (isManager) {
                    Intent intent = new Intent();
                    intent.putExtra("hasLiveEnd", true);
                    getContext().setResult(3, intent);
                }
                // The SDK is torn down before finish(), so nothing else touches mLiveRoom after
                // the room is gone.
                SDKdestroy();
                getContext().finish();
            }
        });
    }

    @Override
    public void showCloseRoomDialog() {

    }

    @Override
    public void hideCloseRoomDialog() {

    }
    @Override
    public void exitRoomSuccess() {
        exitRoomWithSDK();

    }

    @Override
    public void getQiniuToken(String qiniu_token) {
        this.qiniu_token = qiniu_token;
    }


    @Override
    public void getSharonPoster(String lur) {
        // The dialog and permission prompt need the UI thread; the presenter may call back from
        // another one.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions rxPermissions = new RxPermissions(getContext());
                rxPermissions
                        .request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean isAble) {
                                // Both storage permissions must be granted: saving in case 1
                                // writes to local storage. On denial only a toast is shown, and no
                                // dialog opens.
                                if (isAble) {
                                    posterShareBean.setTwo_code_url(lur);
                                    SharePosterDialog dialog = new SharePosterDialog(getContext(), new SharePosterDialog.SharePosterListener() {
                                        @Override
                                        public void onPosterListener(int btnType, PosterShareBean posterBean1, ImageView parent, Dialog mDialog) {
                                            // 1 saves the rendered poster, 2 and 3 share it via
                                            // WeChatShareLink with shared(true) and shared(false).
                                            // Other button types do nothing.
                                            switch (btnType) {
                                                case 1:
                                                    // A save failure is only printed, so the user gets
                                                    // no feedback when saving fails.
                                                    try {
                                                        Bitmap bitmap = BitmapUtils.getViewBit(parent);
                                                        BitmapUtils.saveToLocal(bitmap, getContext());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    break;
                                                case 2:

                                                    // The poster view is captured as a bitmap before the
                                                    // dialog is cancelled, while the view still exists.
                                                    Bitmap bitmap1 = BitmapUtils.getViewBit(parent);
                                                    shareBean.setBitmap(bitmap1);
                                                    mDialog.cancel();
                                                    WeChatShareLink wLink = new WeChatShareLink(getContext(), shareBean);
                                                    wLink.shared(true);
                                                    break;
                                                case 3:

                                                    Bitmap bitmap2 = BitmapUtils.getViewBit(parent);
                                                    shareBean.setBitmap(bitmap2);
                                                    mDialog.cancel();
                                                    WeChatShareLink wLink1 = new WeChatShareLink(getContext(), shareBean);
                                                    wLink1.shared(false);
                                                    break;
                                            }
                                        }
                                    }, posterShareBean);

                                    dialog.show();
                                } else {
                                    ToastUtils.showLong("需要SD卡读写权限，请到【设置】【应用】打开");
                                }
                            }


                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    @Override
    public void onError(int errCode, String errMsg) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    @Override
    public void onDebugLog(String s) {

    }

    /**
     * 房间信息的回调通知
     */
    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {

    }

    //  房间解散
    @Override
    public void onRoomDestroy(String roomId) {
        // Only non-managers are told the coach ended the live; the manager leaves through
        // endLiveSuccess instead.
        if (!isManager) {
            NoticeWithNoImageDialog noticeDialog = new NoticeWithNoImageDialog(getContext());
            noticeDialog.setBtnText("知道了");
            noticeDialog.setInfo("教练已结束直播");
            noticeDialog.setCommonClickListener(new CommonClickListener() {
                @Override
                public void onClick(View v) {
                    exitRoom();
                }
            });
            noticeDialog.show();
        }
    }

    /**
     * 初始化直播数据
     */
    private void initLiveDate() {
        // Expects mRoomInfo, presenter, the views and both handlers to be initialised already; any
        // null here throws.
        isSharon = LiveSessionManager.getInstance().getSharon();
        presenter.getOnlineList(roomId);
        trtcVideoLayoutManager.setCoachId(mRoomInfo.getCoachId());
        user_layout.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(UserInfoUtil.getUserInfo().getUserImageUrl())
                .addListener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
                        user_layout.setVisibility(View.INVISIBLE);
                        cover_bg.setVisibility(View.GONE);
                        notifySerial();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                        user_layout.setVisibility(View.INVISIBLE);
                        cover_bg.setVisibility(View.GONE);
                        notifySerial();
                        return false;
                    }
                })
                .into(user_head);
        user_name.setText(UserInfoUtil.getUserInfo().getUserName());
        // A zero start timestamp means the timer starts from 0. Otherwise the timer starts from
        // the elapsed seconds, for example now=1000100 s and start=1000000 s gives 100 s. This
        // assumes getStartTimestamp is in seconds.
        if (mRoomInfo.getStartTimestamp() == 0) {
            tvTimer.setDate(0);
        } else {
            int a = (int) (System.currentTimeMillis() / 1000 - mRoomInfo.getStartTimestamp());
            Log.e(TAG, "initLiveDate: currentTimeMillis" + System.currentTimeMillis() + "getStartTimestamp:" + mRoomInfo.getStartTimestamp());
            tvTimer.setDate(a);
        }
        tvTimer.showHour(true);
        tvTimer.start();
        tvTimer.setVisibility(View.VISIBLE);
        if (isManager) {
            send_image_icon.setVisibility(View.VISIBLE);
            send_word_btn.setVisibility(View.VISIBLE);
            question_icon.setVisibility(View.GONE);
            // When re-entering an ongoing session, the saved mute and screen-share state is
            // restored so the manager's push matches the earlier state.
            if (LiveSessionManager.getInstance().isInLiveRoom) {
                if ((LiveSessionManager.getInstance()).mPusherMute) {
                    mPusherMute = true;
                    ivVolume.setImageResource(mPusherMute ? R.drawable.silence : R.drawable.voice);
                    mLiveRoom.muteLocalAudio(mPusherMute);
                }
                show_share_screen((LiveSessionManager.getInstance()).isScreenShare);
            }
            full_screen_btn.setVisibility(View.GONE);
            share_screen_layout.setVisibility(View.VISIBLE);
        } else {
            send_word_btn.setVisibility(View.GONE);
            question_icon.setVisibility(View.VISIBLE);
            full_screen_btn.setVisibility(View.VISIBLE);
            share_screen_layout.setVisibility(View.INVISIBLE);
            send_image_icon.setVisibility(View.GONE);
        }
        reward_btn.setVisibility(View.VISIBLE);
        showBottonGroup(button_group);
        clBottom.setVisibility(View.VISIBLE);
        // The height is only valid if cl_live has already been measured; before layout it reads 0.
        livePlayerHeight = cl_live.getMeasuredHeight();
        LiveSessionManager.getInstance().isShowFloat = false;
    }

    //  底部按钮自动消失
    public void showBottonGroup(View view) {
        AnimationUtil.fadeIn(view);
        // Auto-hides the buttons after 5 seconds. Each call posts another delay without removing
        // the earlier one, so repeated calls can hide the buttons sooner than expected.
        btnHandler.postDelayed(btnRunnable, 5 * 1000);
    }

    //  隐藏底部按钮
    public void hideBottonGroup(View view) {
        AnimationUtil.fadeOut(view);
        // Cancels the pending auto-hide so it cannot fire after a manual hide.
        btnHandler.removeCallbacks(btnRunnable);
    }

    /**
     * 主播进入（老师或连麦用户）
     *
     * @param userId 进入的用户 ID
     */
    @Override
    public void onAnchorEnter(String userId) {
        Log.e("onAnchor", "onAnchorEnter: userId" + userId);
        // This fixed user id is ignored entirely: it gets no link entry, no layout and no
        // playback.
        if (userId.equals("ibg_asr_ob"))
            return;
        // The first time an anchor appears, it is recorded in the link list and both adapters are
        // refreshed so their lists can mark users who are on mic. The manager also reports
        // non-coach anchors to the server.
        if (!isLink(userId)) {
            if (isManager) {
                if (!userId.equals(mRoomInfo.getCoachId())) {
                    presenter.addUser(mRoomInfo.getId(), userId);//老师添加连麦者到连麦列表
                }
            }
            addLink(userId);
            //添加了连麦 刷新观众列表
            audienceInfoAdapter.setPkUserId(anchorIdList);
            sendLinkRequestAdapter.setPkUserId(anchorIdList);
            sendLinkRequestAdapter.notifyDataSetChanged();
            audienceInfoAdapter.notifyDataSetChanged();
        }
        // The manager is the coach and does not play its own stream, so it stops here. Other users
        // add a layout for the coach.
        if (userId.equals(mRoomInfo.getCoachId())) {
            if (isManager) {
                return;
            } else {
                addUserToManager(userId);
                addLinkUser(userId);
            }
        } else {
            // Non-coach anchors get a layout only once, so repeated enter events do not duplicate
            // views.
            TRTCVideoLayout layout = trtcVideoLayoutManager.findCloudViewView(userId);
            if (layout == null) {
                addUserToManager(userId);
            }
        }
        Log.e("onAnchor", "isManager)" + isManager);
        Log.e("onAnchor", "isManager)" + isManager);
        Log.e("onAnchor", "anchorIdList" + anchorIdList.size());
        // A plain audience member only switches to mix mode and pulls no individual streams. The
        // coach and linked users play each remote anchor directly.
        if (!isManager && !isLink(UserInfoUtil.getUserInfo().getUserId())) {//当前用户不是老师，并且也没连麦
            trtcVideoLayoutManager.switchMix(true);//切换单双人标记
        }else {
            // Linked users also receive their own enter event; their own stream must not be
            // pulled.
            if (userId.equals(UserInfoUtil.getUserInfo().getUserId())) {
                return;
            }
            mLiveRoom.startPlay(userId, getVideoView(userId), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        Log.e(TAG, "onCallback: startPlay success");
                        mLiveRoom.muteRemoteAudio(userId,false);
                    } else {
                        Log.e(TAG, "onCallback: startPlay error" + code + msg);
                    }
                }
            });
            // Toggles the camera off and on again so the closed-camera state is applied again
            // after a new stream starts playing. The order matters because it leaves the camera
            // closed.
            if (isCloseCamera) {
                changeCamera(!isCloseCamera);
                changeCamera(isCloseCamera);
            }
        }
        Log.e("onAnchor", "onAnchorEnter: anchorIdList.size()" +anchorIdList.size());
        notifySerial();
    }



    /**
     * 根据观众ID获取相应窗口控件
     */
    public TXCloudVideoView getVideoView(String UserId) {
        // Returns null and shows a toast when no layout exists for the user; callers pass this
        // straight to startPlay.
        TXCloudVideoView videoView = null;
        TRTCVideoLayout videoLayout = trtcVideoLayoutManager.findCloudViewView(UserId);
        if (videoLayout != null) {
            videoView = videoLayout.getVideoView();
        } else {
            ToastUtils.showLong("没有找到对应控件");
        }
        return videoView;
    }


    /**
     * Linear lookup by id; returns null when there is no match. A null id on any list entry
     * throws.
     */
    public AudienceInfo getmAudienceInfo(String anchorId) {
        for (AudienceInfo userId : audienceInfoList) {
            if (userId.getId().equals(anchorId)) {
                return userId;
            }
        }
        return null;
    }

}
