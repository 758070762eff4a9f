package com.weldeto.app.android.activity.live;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.ChatNewMessage;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendLinkBean;
import com.weldeto.android.newliveroom.bean.live_message.SendMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRecordBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRemindInfoBean;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.BitmapUtils;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.SendMessageUtils;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.android.newliveroom.util.UniversalUtils;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.NoticeDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.AudienceInfoAdapter;
import com.weldeto.app.android.activity.live.adapter.SendLinkRequestAdapter;
import com.weldeto.app.android.activity.live.fragment.chat.ChatFragment;
import com.weldeto.app.android.activity.live.fragment.chat.DemoFragment;
import com.weldeto.app.android.activity.live.fragment.chat.QuestionFragment;
import com.weldeto.app.android.activity.live.weight.RewardListDialog;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, TRTCLiveRoomDelegate {
    LiveRoomContract.Presenter presenter;
    protected TRTCLiveRoom mLiveRoom;

    private String TAG;

    private ConstraintLayout cl_live;
    LinearLayout full_screen_btn;

    private ConstraintLayout llRecord;

    int livePlayerHeight;

    String roomId;
    // 是否是主播
    Boolean isManager;

    private LinearLayout user_layout;

    TRTCVideoLayoutManager trtcVideoLayoutManager;

    ImageView ivCameraFlag;

    AudienceInfo mAudienceInfo;

    // 是否是录制状态
    private boolean isRecord;
    private ChatFragment chatFragment;
    private QuestionFragment questionFragment;
    private DemoFragment demoFragment;

    private AudienceInfoAdapter audienceInfoAdapter;
    private List<BaseMessageBean> userIds;

    ChatQuestionsResponse.DataBean.ItemsBean modify_question;

    NoticeDialog noticeDialog;

    private SendLinkRequestAdapter sendLinkRequestAdapter;
    RewardListDialog rewardListDialog;

    private boolean isCloseCamera;


    interface BitmapListenter {
        void loadSuccess(Bitmap bitmap);
    }

    public void showRewardDialog() {
        rewardListDialog = new RewardListDialog();
        rewardListDialog.show(getContext().getSupportFragmentManager(), "pay");
    }

    public void changeCamera(Boolean change) {
        if (change) {
            // Switching the camera off needs the local user's own cloud view; if it is not laid
            // out yet, nothing changes, including the session's camera flag.
            if (trtcVideoLayoutManager.findCloudViewView(UserInfoUtil.getUserInfo().getUserId()) == null)
                return;

            // The session-wide camera flag is copied from this view's isCloseCamera on both
            // branches, so that field must already hold the new state before changeCamera is
            // called.
            LiveSessionManager.getInstance().isCloseCamera = isCloseCamera;
            ivCameraFlag.setImageResource(R.drawable.video);
            trtcVideoLayoutManager.findCloudViewView(UserInfoUtil.getUserInfo().getUserId()).setVideoAvailable(false);
            getBitmap(new BitmapListenter() {
                @Override
                public void loadSuccess(Bitmap bitmap) {
                    // The mute image only takes effect while local video is live, so video is
                    // briefly unmuted, the placeholder bitmap is set at 10 frames per second, then
                    // video is muted again; setting the image while already muted would leave the
                    // remote side without it.
                    mLiveRoom.muteLocalVideo(false);
                    mLiveRoom.setVideoMuteImage(bitmap, 10);
                    mLiveRoom.muteLocalVideo(true);
                }
            });
        } else {
            ivCameraFlag.setImageResource(R.drawable.close_video);
            // Unlike the other branch, there is no null check here, so turning the camera back on
            // assumes the local cloud view exists.
            trtcVideoLayoutManager.findCloudViewView(UserInfoUtil.getUserInfo().getUserId()).setVideoAvailable(true);
            LiveSessionManager.getInstance().isCloseCamera = isCloseCamera;
            mLiveRoom.muteLocalVideo(false);

        }
    }

    /**
     * Renders user_layout into a bitmap and hands it to the listener synchronously on the calling
     * thread. Size is 1108x1920 for a single anchor; with more than one anchor both sides are
     * halved, e.g. 1108/2 = 554 and 1920/2 = 960, matching a split-screen tile.
     */
    public void getBitmap(BitmapListenter bitmapListenter) {
        int width = 1108;
        int height = 1920;
        // anchorIdList must be set before this runs; a null list throws here.
        if (anchorIdList.size()>1){
            width = 1108 / 2;
            height = 1920 / 2;
            Log.e(TAG, "onResourceReady:width: "+width+ "height:"+height);
        }
        Bitmap bitmap ;
        // Both branches render the same layout at the same size, so the anchor and non-anchor
        // paths give identical bitmaps.
        if (isManager) {
            trtcVideoLayoutManager.findCloudViewView(UserInfoUtil.getUserInfo().getUserId()).getmFlNoVideo();
            bitmap = BitmapUtils.getViewBitmap(user_layout,width, height);
        } else {
            trtcVideoLayoutManager.findCloudViewView(UserInfoUtil.getUserInfo().getUserId()).getmFlNoVideo();
            bitmap = BitmapUtils.getViewBitmap(user_layout,width,height);
        }
        bitmapListenter.loadSuccess(bitmap);

    }

    public void small_screen() {
        full_screen_btn.setSelected(false);
        LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        sp_params.height = livePlayerHeight;
        cl_live.setLayoutParams(sp_params);
    }

    List<String> anchorIdList;

    /**
     * The request message goes out right after the waiting dialog is shown; the dialog's button
     * sends a matching "cancel" message carrying the same anchor id list as JSON, so the receiver
     * can pair the two.
     */
    public void startRecording(String audienceInfo) {
        noticeDialog = new NoticeDialog(getContext(),false);
        // The dialog always shows this fixed label; the audienceInfo argument is not used to name
        // the other party.
        String nickName = "连麦客户";
        String content = "您正在等待<font color=\"#FF6622\">"+nickName+"</font>接受录音请求";
        noticeDialog.setInfo(content);
        noticeDialog.setBtnText("取消");
        noticeDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View v) {
                SendRecordBean sendRecordBean = new SendRecordBean();
                sendRecordBean.setRecordType("cancel");
                sendRecordBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                sendRecordBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
                sendRecordBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
                sendRecordBean.setText(JsonUtil.ArrayEntityToJson(anchorIdList));
                mLiveRoom.sendRoomCustomMsg("CustomSalonRecordMsg", JsonUtil.entityToJson(sendRecordBean), new TRTCLiveRoomCallback.ActionCallback() {

                    @Override
                    public void onCallback(int code, String msg) {

                    }
                });
            }
        });
        noticeDialog.show();
        SendRecordBean sendRecordBean = new SendRecordBean();
        sendRecordBean.setRecordType("request");
        sendRecordBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
        sendRecordBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
        sendRecordBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
        sendRecordBean.setText(JsonUtil.ArrayEntityToJson(anchorIdList));
        mLiveRoom.sendRoomCustomMsg("CustomSalonRecordMsg", JsonUtil.entityToJson(sendRecordBean), new TRTCLiveRoomCallback.ActionCallback() {

            @Override
            public void onCallback(int code, String msg) {

            }
        });

    }

    // 用户发起连麦请求
    private void star_linkMic(AudienceInfo audienceInfo) {
        SendLinkBean sendLinkBean = new SendLinkBean();
        sendLinkBean.setRecording(isRecord);
        // current is divided by 1000, turning milliseconds into whole seconds, e.g. 93500 becomes
        // 93.
        sendLinkBean.setRecodingTime(LiveSessionManager.getInstance().current/1000L);
        sendLinkBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
        sendLinkBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
        sendLinkBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
        sendLinkBean.setMsgId(UniversalUtils.getUUid());
        sendLinkBean.setTimestamp(System.currentTimeMillis());
        sendLinkBean.setText(audienceInfo.getId());

        mLiveRoom.sendRoomCustomMsg("CustomRequestLinkMicMsg", JsonUtil.entityToJson(sendLinkBean),new TRTCLiveRoomCallback.ActionCallback() {

            @Override
            public void onCallback(int code, String msg) {
                mAudienceInfo = audienceInfo;
                noticeDialog = new NoticeDialog(getContext());
                noticeDialog.setImageUrl(audienceInfo.imageUrl);
                String nickName = "";
                // Names longer than 10 characters are cut to their first 9 plus "...", e.g. a
                // 12-character name shows 9 characters and the ellipsis; names of exactly 10 are
                // shown whole.
                if(audienceInfo.name.length() > 10)
                    nickName = audienceInfo.name.substring(0, 9) + "...";
                else
                    nickName  = audienceInfo.name;
                String content = "正在与<font color=\"#FF6622\">" + nickName + "</font>建立连接";
                noticeDialog.setInfo(content);
                noticeDialog.setBtnText("取消");
                noticeDialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel message is built fresh so it gets its own message id and
                        // timestamp, while carrying the same target id as the request.
                        SendLinkBean sendLinkBean = new SendLinkBean();
                        sendLinkBean.setRecording(isRecord);
                        sendLinkBean.setRecodingTime(LiveSessionManager.getInstance().current/1000L);
                        sendLinkBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
                        sendLinkBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
                        sendLinkBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                        sendLinkBean.setMsgId(UniversalUtils.getUUid());
                        sendLinkBean.setTimestamp(System.currentTimeMillis());
                        sendLinkBean.setText(audienceInfo.getId());
                        mLiveRoom.sendRoomCustomMsg("CustomCancelLinkMicMsg",JsonUtil.entityToJson(sendLinkBean), new TRTCLiveRoomCallback.ActionCallback() {

                            @Override
                            public void onCallback(int code, String msg) {
                                Log.e(TAG, "onCallback: CustomCancelLinkMicMsg code："+code+"msg:"+msg );
                            }
                        });

                    }
                });
                noticeDialog.show();

            }
        });

    }

    /**
     * Adapters are refreshed with the current anchor list and the record bar is hidden before the
     * kick-out is sent, so the UI updates even if the kick-out later fails; the caller's callback
     * always runs, and a toast appears only for a non-zero code.
     */
    private void stop_linkMic(String audienceInfo, TRTCLiveRoomCallback.ActionCallback actionCallback) {
        audienceInfoAdapter.setPkUserId(anchorIdList);
        sendLinkRequestAdapter.setPkUserId(anchorIdList);
        audienceInfoAdapter.notifyDataSetChanged();
        sendLinkRequestAdapter.notifyDataSetChanged();
        llRecord.setVisibility(View.GONE);
        mLiveRoom.kickoutJoinAnchor(audienceInfo, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                actionCallback.onCallback(code, msg);
                if (code != 0) {
                    ToastUtils.showLong("踢出连麦失败 msg:" + msg);
                }
            }
        });
    }


    /**
     * Empty text is rejected with a toast. A message that contains "@ " followed by a known user's
     * name becomes a remind message listing those user ids; otherwise it is sent as plain text. A
     * user id is added once per matching name entry, so repeated entries in userIds give repeated
     * ids.
     */
    public void sendMessages(String message) {
        List<String> Atlist = new ArrayList<>();
        if (message.isEmpty()) {
            ToastUtil.showToast(getContext(), "发送的消息不能为空！");
            return;
        }
        if (userIds.size() > 0) {
            for (BaseMessageBean baseMessageBean : userIds) {
                if (message.indexOf("@ " + baseMessageBean.getUserName()) != -1) {
                    Atlist.add(baseMessageBean.getUserId());
                }
            }
        }
        if (Atlist.size() > 0) {
            SendRemindInfoBean sendRemindInfoBean = new SendRemindInfoBean();
            sendRemindInfoBean.setUserIds(Atlist);
            sendRemindInfoBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
            sendRemindInfoBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
            sendRemindInfoBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
            sendRemindInfoBean.setMsgId(UniversalUtils.getUUid());
            sendRemindInfoBean.setTimestamp(System.currentTimeMillis());
            sendRemindInfoBean.setText(message);
            mLiveRoom.sendRoomCustomMsg("CustomSalonRemindMsg", JsonUtil.entityToJson(sendRemindInfoBean), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // The remind message is added to the local chat list whatever code the send
                    // returns.
                    addMessageItem("CustomSalonRemindMsg", JsonUtil.entityToJson(sendRemindInfoBean));
                }
            });
        } else {
            String id = UniversalUtils.getUUid();
            SendMessageBean sendMessageBean = new SendMessageBean();
            sendMessageBean.setMsgId(id);
            sendMessageBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
            sendMessageBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
            sendMessageBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
            sendMessageBean.setTimestamp(System.currentTimeMillis());
            sendMessageBean.setText(message);

            String entity = JsonUtil.entityToJson(sendMessageBean);
            SendMessageUtils.sendTextMessage(mLiveRoom, sendMessageBean, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // Code 10017 is handled like success: the message is still shown locally,
                    // while any other non-zero code only shows a failure toast.
                    if (code == 10017) {
                        addMessageItem("CustomTextMsg", entity);
                        return;
                    } else if (code == 0) {
                        addMessageItem("CustomTextMsg", entity);
                    } else {
                        ToastUtil.showToast(getContext(), "发送消息失败");
                    }
                }
            });
        }
    }


    public void sendQuestions(String msg) {
        // When a question is being edited, its content is replaced and pushed to the fragment;
        // otherwise a new question is created through the presenter.
        if (modify_question != null) {
            modify_question.setContent(msg);
            questionFragment.modify(modify_question);
        } else {
            presenter.addQuestions(roomId, msg);
        }
    }

    public void addMessageItem(String cmd, String message) {
        ChatNewMessage chatMessage = new ChatNewMessage();
        chatMessage.setContent(cmd, message);
        // Only plain text messages get content type 0; other commands keep whatever type
        // ChatNewMessage sets.
        if (cmd.equals("CustomTextMsg"))
            chatMessage.setContentType(0);
        chatMessage.setIsrevoke(false);
        chatFragment.addMessageItem(chatMessage);

    }

    public void sendDemo(String message) {
        if (message.isEmpty()) {
            ToastUtil.showToast(getContext(), "发送的消息不能为空！");
            return;
        }
        String id = UniversalUtils.getUUid();
        DemoBean demoBean = new DemoBean();
        demoBean.setMsgId(id);
        demoBean.setText(message);
        demoBean.setType(1);
        // This goes through the shared room instance rather than mLiveRoom, and the demo item is
        // added locally regardless of the send result.
        TRTCLiveRoom
                .sharedInstance(getContext()).sendRoomCustomMsg("DemoTextMsg", JsonUtil.entityToJson(demoBean), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                demoFragment.addItem(demoBean);
            }
        });
    }


    public void sendLinkRequset() {
        String id = UniversalUtils.getUUid();
        SendMessageBean sendMessageBean = new SendMessageBean();
        sendMessageBean.setMsgId(id);
        sendMessageBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
        sendMessageBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
        sendMessageBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
        sendMessageBean.setTimestamp(System.currentTimeMillis());
        sendMessageBean.setText("\uD83D\uDD90我要发言");

        String entity = JsonUtil.entityToJson(sendMessageBean);
        mLiveRoom.sendRoomCustomMsg("CustomSpeakMsg", entity, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // As with text messages, 10017 and 0 both show the speak request locally.
                if (code == 10017) {
                    addMessageItem("CustomSpeakMsg", entity);
                    return;
                } else if (code == 0) {
                    addMessageItem("CustomSpeakMsg", entity);
                } else {
                    ToastUtil.showToast(getContext(), "发送消息失败");
                }
            }
        });

    }

    public void revokeMessage(String id, String text) {

        SendMessageBean baseMessageBean = new SendMessageBean();
        baseMessageBean.setMsgId(id);
        baseMessageBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
        baseMessageBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
        baseMessageBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
        baseMessageBean.setText(text);
        mLiveRoom.sendRoomCustomMsg("CustomTextRevokeMsg", JsonUtil.entityToJson(baseMessageBean), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // On success the message is marked revoked in place; on 10017 it is removed from
                // the list outright instead.
                if (code == 0) {
                    chatFragment.revokeItemMessage(id);
                } else if (code == 10017) {
                    chatFragment.deleteMessage(id);
                } else {
                    ToastUtil.showToast(getContext(), "消息撤回失败");
                }
            }
        });

    }



    // Checks an app-op through the hidden AppOpsManager.checkOp; any failure counts as allowed
    private boolean checkOp(Context context, int op){
        // Below API 19, and whenever the reflective call throws, the op is reported as allowed.
        if(Build.VERSION.SDK_INT >= 19)
        {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class clazz = AppOpsManager.class;
            try {
                Method method = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // Binder.getCallingUid() is the caller's uid only inside a binder call; elsewhere
                // it returns this process's own uid.
                return AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e){
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
        return true;
    }


    public void initializeLiveRoom() {
        presenter.getRoomInfo(roomId);
    }
    public void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(getContext());
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // RxPermissions emits one combined result here, true only if every listed
                        // permission is granted; the room is loaded only then.
                        if (aBoolean) {
                           initializeLiveRoom();
                        } else {
                            ToastUtil.showToast(getContext(), "需要录音和摄像头权限，请到【设置】【应用】打开");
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


}
