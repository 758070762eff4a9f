package com.weldeto.app.android.activity.live;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.liteav.liveroom.model.impl.av.trtc.TXTRTCLiveRoom;
import com.tencent.liteav.liveroom.model.impl.base.TXCallback;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AddQuestionInfo;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.ChatNewMessage;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendImageInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendLinkBean;
import com.weldeto.android.newliveroom.bean.live_message.SendMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRecordBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRemindInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.UserBean;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.BitmapUtils;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.UniversalUtils;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.ConfirmWithImageDialog;
import com.weldeto.android.newliveroom.widget.MarqueTextView;
import com.weldeto.android.newliveroom.widget.NoticeDialog;
import com.weldeto.android.newliveroom.widget.ShareAdvertisingDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.SendLinkRequestAdapter;
import com.weldeto.app.android.activity.live.fragment.chat.ChatFragment;
import com.weldeto.app.android.activity.live.fragment.chat.DemoFragment;
import com.weldeto.app.android.activity.live.fragment.chat.QuestionFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.widget.BottomDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, TRTCLiveRoomDelegate {
    private RoomInfo mRoomInfo;
    private String TAG;
    AudienceInfo mAudienceInfo;
    ImageView stop_link_btn;
    protected TRTCLiveRoom mLiveRoom;
    private ImageView notice_expand_btn;
    private MarqueTextView notice_title;
    private ImageView notice_tv;
    private TextView notice_null;
    private LinearLayout notice_close_btn;
    Boolean isManager;
    TRTCVideoLayoutManager trtcVideoLayoutManager;
    private boolean isCloseCamera;
    private BottomDialog gifDialog;
    private DemoFragment demoFragment;
    LiveRoomContract.Presenter presenter;
    String roomId;
    private boolean isRecord;
    View reward_prompt;
    View hands_up_prompt;
    boolean firstPublish;
    private QuestionFragment questionFragment;
    private ChatFragment chatFragment;
    List<String> recordList;
    List<AudienceInfo> sendLinkRequestList;
    private SendLinkRequestAdapter sendLinkRequestAdapter;
    List<String> anchorIdList;
    NoticeDialog noticeDialog;
    ConfirmWithImageDialog confirmWithImageDialog;
    private Vibrator mVibrator;

    /**
     * Handles a room custom message by its command. Only reminders and commands
     * without a handler here are also added to the chat list.
     */
    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        try {
            Log.e(TAG, "onRecvRoomCustomMsg: " + message + "cmd:" + cmd);
            switch (cmd) {
                case "CustomTextRevokeMsg":
                    BaseMessageBean baseMessageBean = JsonUtil.jsonToEntity(message, BaseMessageBean.class);
                    chatFragment.revokeItemMessage(baseMessageBean.getMsgId());
                    return;
                case "CustomLivingNoticeMsg":
                    if (!isManager) {
                        if (message.trim().isEmpty()) {
                            notice_null.setVisibility(View.VISIBLE);
                            notice_tv.setVisibility(View.VISIBLE);
                            notice_expand_btn.setVisibility(View.GONE);
                            notice_close_btn.setVisibility(View.GONE);
                            notice_title.setText("");
                            notice_title.setSingleLine(true);
                        } else {
                            notice_tv.setVisibility(View.GONE);
                            notice_null.setVisibility(View.GONE);
                            notice_title.setText(message);
                            notice_title.setSingleLine(true);
                            notice_expand_btn.setVisibility(View.VISIBLE);
                            notice_close_btn.setVisibility(View.GONE);
                        }
                    }
                    return;
                case "CustomRequestLinkMicMsg":
                    SendLinkBean sendLinkBean = JsonUtil.jsonToEntity(message, SendLinkBean.class);
                    if (sendLinkBean == null || UserInfoUtil.getUserInfo().getUserId().equals(sendLinkBean.getText())) {
                        confirmWithImageDialog = new ConfirmWithImageDialog(getContext());
                        confirmWithImageDialog.setImageUrl(mRoomInfo.getCoachImageUrl());
                        String nickName;
                        if (mRoomInfo.getCoachName().length() > 10)
                            nickName = mRoomInfo.getCoachName().substring(0, 9) + "...";
                        else
                            nickName = mRoomInfo.getCoachName();
                        String content = "<font color=\"#FF6622\">" + nickName + "</font>想邀请您进行教练对话";
                        confirmWithImageDialog.setInfo(content);
                        confirmWithImageDialog.show();
                        mVibrator.vibrate(new long[]{400, 800, 1200, 1600}, 1);
                        confirmWithImageDialog.setCommonClickListener(new CommonClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tvSure) {

                                    mVibrator.cancel();

                                    stop_link_btn.setVisibility(View.VISIBLE);

                                    mLiveRoom.requestJoinAnchor("", new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            if (code == 0) {
                                                TRTCVideoLayout layout = trtcVideoLayoutManager.findCloudViewView(UserInfoUtil.getUserInfo().getUserId());
                                                if (layout != null) {
                                                    Log.e(TAG, "TRTCVideoLayout onCallback: layout!=null");
                                                } else {
                                                    Log.e(TAG, "TRTCVideoLayout onCallback: layout==null");
                                                    addLink(UserInfoUtil.getUserInfo().getUserId());
                                                    addUserToManager(UserInfoUtil.getUserInfo().getUserId());
                                                }
                                                mLiveRoom.startCameraPreview(true, getVideoView(UserInfoUtil.getUserInfo().getUserId()), new TRTCLiveRoomCallback.ActionCallback() {
                                                    @Override
                                                    public void onCallback(int code, String msg) {
                                                        if (code == 0) {
                                                            mLiveRoom.startPublish(mRoomInfo.getRoomId() + "_" + UserInfoUtil.getUserInfo().getUserId(), new TRTCLiveRoomCallback.ActionCallback() {
                                                                @Override
                                                                public void onCallback(int code, String msg) {
                                                                    if (code != 0)
                                                                        ToastUtils.showLong("推流失败");
                                                                    else {
                                                                        toStopMix();
                                                                        show_live_btn(true);
                                                                        if(sendLinkBean.getRecording()){
                                                                            long curRecordTime= (System.currentTimeMillis()/1000)-sendLinkBean.getRecodingTime();
                                                                            startRecord((int) curRecordTime);
                                                                        }
                                                                        if (firstPublish) {
                                                                            TXTRTCLiveRoom.getInstance().onSendFirstLocalVideoFrame(new TXCallback() {
                                                                                @Override
                                                                                public void onCallback(int code, String msg) {
                                                                                    Log.e(TAG, "onSendFirstLocalVideoFrame: code:" + code + "msg:" + msg);
                                                                                    if (code == 0) {
                                                                                        if (!isManager) {
                                                                                            isCloseCamera = true;
                                                                                            changeCamera(true);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                            firstPublish = false;
                                                                        } else {
                                                                            TXTRTCLiveRoom.getInstance().onSendFirstLocalAudioFrame(new TXCallback() {
                                                                                @Override
                                                                                public void onCallback(int code, String msg) {
                                                                                    Log.e(TAG, "onSendFirstLocalAudioFrame: code:" + code + "msg:" + msg);
                                                                                    if (code == 0) {
                                                                                        if (!isManager) {
                                                                                            isCloseCamera = true;
                                                                                            changeCamera(true);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                    Log.e(TAG, "onCallback: code" + code + "msg:" + msg);
                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                            } else
                                                ToastUtils.showLong("连麦失败~");
                                        }
                                    });
                                } else {
                                    SendLinkBean sendLinkBean2 = new SendLinkBean();
                                    sendLinkBean2.setRecording(isRecord);
                                    sendLinkBean2.setRecodingTime(LiveSessionManager.getInstance().current/1000);
                                    sendLinkBean2.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                    sendLinkBean2.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                    sendLinkBean2.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                    sendLinkBean2.setMsgId(UniversalUtils.getUUid());
                                    sendLinkBean2.setTimestamp(System.currentTimeMillis());
                                    sendLinkBean2.setText(mRoomInfo.getCoachId());
                                    mLiveRoom.sendRoomCustomMsg("CustomCancelLinkMicMsg", JsonUtil.entityToJson(sendLinkBean2), new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            Log.e(TAG, "onCallback: CustomCancelLinkMicMsg code：" + code + "msg:" + msg);
                                        }
                                    });
                                    mVibrator.cancel();
                                }
                            }
                        });
                    }
                    return;
                case "CustomCancelLinkMicMsg":
                    SendLinkBean sendLinkBean1 = JsonUtil.jsonToEntity(message, SendLinkBean.class);
                    if (sendLinkBean1 != null && sendLinkBean1.getText().equals(UserInfoUtil.getUserInfo().getUserId())) {
                        if (isManager) {
                            if (noticeDialog != null) {
                                noticeDialog.dismiss();
                                NoticeDialog rejectDialog = new NoticeDialog(getContext());
                                rejectDialog.setImageUrl(mAudienceInfo.imageUrl);
                                String content = "对方已拒绝连麦";
                                rejectDialog.setInfo(content);
                                rejectDialog.setBtnText("知道了");
                                rejectDialog.setCommonClickListener(new CommonClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        rejectDialog.dismiss();
                                    }
                                });
                                rejectDialog.show();
                            }
                        } else {
                            if (confirmWithImageDialog != null) {
                                confirmWithImageDialog.dismiss();
                                stop_link_btn.setVisibility(View.GONE);
                                mVibrator.cancel();
                            }
                        }
                    }
                    return;
                case "CustomSalonRecordMsg":
                    SendRecordBean sendRecordBean = JsonUtil.jsonToEntity(message, SendRecordBean.class);
                    switch (sendRecordBean.getRecordType()) {
                        case "cancel":
                            List<String> recoeList = JsonUtil.entityToJsonArray(sendRecordBean.getText(), String.class);
                            for (String str : recoeList) {
                                if (UserInfoUtil.getUserInfo().getUserId().equals(str)) {
                                    confirmWithImageDialog.dismiss();
                                    mVibrator.cancel();
                                }
                            }
                            break;
                        case "start":
                            SendRecordBean sendRecordBean2 = JsonUtil.jsonToEntity(message, SendRecordBean.class);
                            List<String> arrayList = JsonUtil.entityToJsonArray(sendRecordBean2.getText(), String.class);
                            for (String str : arrayList) {
                                if (UserInfoUtil.getUserInfo().getUserId().equals(str)) {
                                    startRecord(0);
                                }
                            }
                            break;
                        case "end":
                            List<String> alist = JsonUtil.entityToJsonArray(sendRecordBean.getText(), String.class);
                            for (String str : alist) {
                                if (UserInfoUtil.getUserInfo().getUserId().equals(str)) {
                                    if (isRecord)
                                        stopRecord();
                                }
                            }
                            break;
                        case "request":
                            List<String> entityToSetId = JsonUtil.entityToJsonArray(sendRecordBean.getText(), String.class);
                            for (String str : entityToSetId) {
                                if (UserInfoUtil.getUserInfo().getUserId().equals(str)) {
                                    confirmWithImageDialog = new ConfirmWithImageDialog(getContext());
                                    confirmWithImageDialog.setImageUrl(mRoomInfo.getCoachImageUrl());
                                    String nickNames;
                                    if (mRoomInfo.getCoachName().length() > 10)
                                        nickNames = mRoomInfo.getCoachName().substring(0, 9) + "...";
                                    else
                                        nickNames = mRoomInfo.getCoachName();
                                    String content = "<font color=\"#FF6622\">" + nickNames + "</font>申请对话录音 ";
                                    confirmWithImageDialog.setInfo(content);
                                    confirmWithImageDialog.show();
                                    mVibrator.vibrate(new long[]{400, 800, 1200, 1600}, 1);
                                    confirmWithImageDialog.setCommonClickListener(new CommonClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (view.getId() == R.id.tvSure) {
                                                SendRecordBean sendRecordBean1 = new SendRecordBean();
                                                sendRecordBean1.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                                sendRecordBean1.setRecordAgree(true);
                                                sendRecordBean1.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                                sendRecordBean1.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                                sendRecordBean1.setRecordType("response");
                                                List<String> list = new ArrayList<>();
                                                list.add(mRoomInfo.getCoachId());
                                                sendRecordBean1.setText(JsonUtil.ArrayEntityToJson(list));
                                                mLiveRoom.sendRoomCustomMsg("CustomSalonRecordMsg", JsonUtil.entityToJson(sendRecordBean1), new TRTCLiveRoomCallback.ActionCallback() {
                                                    @Override
                                                    public void onCallback(int i, String s) {

                                                    }
                                                });
                                                mVibrator.cancel();
                                            } else {
                                                SendRecordBean sendRecordBean1 = new SendRecordBean();
                                                sendRecordBean1.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                                sendRecordBean1.setRecordAgree(false);
                                                sendRecordBean1.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                                sendRecordBean1.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                                sendRecordBean1.setRecordType("response");
                                                List<String> list = new ArrayList<>();
                                                list.add(mRoomInfo.getCoachId());
                                                sendRecordBean1.setText(JsonUtil.ArrayEntityToJson(list));
                                                mLiveRoom.sendRoomCustomMsg("CustomSalonRecordMsg", JsonUtil.entityToJson(sendRecordBean1), new TRTCLiveRoomCallback.ActionCallback() {
                                                    @Override
                                                    public void onCallback(int i, String s) {

                                                    }
                                                });
                                                mVibrator.cancel();
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                        case "response":
                            SendRecordBean sendRecordBean1 = JsonUtil.jsonToEntity(message, SendRecordBean.class);
                            if (isManager) {
                                if (sendRecordBean1.getRecordAgree()) {
                                    if (recordList == null)
                                        recordList = new ArrayList<>();
                                    recordList.add(sendRecordBean1.getUserId());
                                    if (recordList.size() == (anchorIdList.size() - 1)) {
                                        recordList = new ArrayList<>();
                                        noticeDialog.dismiss();
                                        if (!isRecord) {
                                            presenter.startRecord(roomId, anchorIdList.get(1));
                                        }
                                    }
                                } else {
                                    SendRecordBean source = new SendRecordBean();
                                    source.setRecordType("cancel");
                                    source.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                    source.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                    source.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                    source.setText(JsonUtil.ArrayEntityToJson(anchorIdList));
                                    mLiveRoom.sendRoomCustomMsg("CustomSalonRecordMsg", JsonUtil.entityToJson(source), new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int i, String s) {

                                        }
                                    });
                                    recordList = new ArrayList<>();
                                    noticeDialog.dismiss();
                                    NoticeDialog rejectDialog = new NoticeDialog(getContext());
                                    rejectDialog.setImageUrl(sendRecordBean1.getUserAvatar());
                                    String content = "对方拒绝录音请求";
                                    rejectDialog.setInfo(content);
                                    rejectDialog.setBtnText("知道了");
                                    rejectDialog.setCommonClickListener(new CommonClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            rejectDialog.dismiss();
                                        }
                                    });
                                    rejectDialog.show();
                                }
                            }
                            break;
                    }
                    return;
                case "CustomSpeakMsg":
                    SendMessageBean sendMessageBean = JsonUtil.jsonToEntity(message, SendMessageBean.class);
                    AudienceInfo audienceInfo = new AudienceInfo();
                    audienceInfo.setForbidden(false);
                    audienceInfo.setId(sendMessageBean.getUserId());
                    audienceInfo.setImageUrl(sendMessageBean.getUserAvatar());
                    audienceInfo.setName(sendMessageBean.getUserName());
                    audienceInfo.setTime(sendMessageBean.getTimestamp());
                    for (AudienceInfo audiences : sendLinkRequestList) {
                        if (audiences.getId().equals(audienceInfo.getId())) {
                            sendLinkRequestList.remove(audiences);
                            break;
                        }

                    }
                    sendLinkRequestList.add(0, audienceInfo);
                    sendLinkRequestAdapter.setOriginalList(sendLinkRequestList);
                    sendLinkRequestAdapter.replace(sendLinkRequestList);
                    sendLinkRequestAdapter.notifyDataSetChanged();
                    if (isManager)
                        hands_up_prompt.setVisibility(View.VISIBLE);
                    addMessageItem("CustomSpeakMsg", message);
                    return;
                case "CustomRewardMsg":
                    SendMessageBean sendMessageBean1 = JsonUtil.jsonToEntity(message, SendMessageBean.class);
                    UserBean userBean = JsonUtil.jsonToEntity(sendMessageBean1.getText(), UserBean.class);
                    if (userBean.getUserId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                        View pop_view = LayoutInflater.from(getContext()).inflate(R.layout.pop_reward_gif, null, false);
                        ImageView gif = pop_view.findViewById(R.id.gif);
                        ImageLoader.loadGif(getContext(), R.mipmap.live_reward, gif);
                        if (gifDialog == null)
                            gifDialog = new BottomDialog(getContext(), pop_view);
                        if (!gifDialog.isShowing()) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    gifDialog.dismiss();
                                    reward_prompt.setVisibility(View.VISIBLE);
                                }
                            }, 2000);
                            gifDialog.show();
                        }
                    }
                    addMessageItem("CustomRewardMsg", message);
                    return;
                case "CustomAdMsg":
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RxPermissions rxPermissions = new RxPermissions(getContext());
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)

                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean) {
                                                SendImageInfoBean sendImageInfoBean = JsonUtil.jsonToEntity(message, SendImageInfoBean.class);
                                                ShareAdvertisingDialog shareAdvertisingDialog = new ShareAdvertisingDialog(getContext(), new ShareAdvertisingDialog.ShareAdvertisingListener() {
                                                    @Override
                                                    public void onAdvertisingListener(int type, SendImageInfoBean sendImageInfoBean, ImageView parent, Dialog dialog) {
                                                        try {
                                                            Bitmap bitmap = BitmapUtils.getViewBit(parent);
                                                            BitmapUtils.saveToLocal(bitmap, getContext());
                                                            dialog.dismiss();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, sendImageInfoBean);
                                                shareAdvertisingDialog.show();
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
                    return;
                case "CustomLivingAddQuestion":
                    AddQuestionInfo addQuestionInfo = JsonUtil.jsonToEntity(message, AddQuestionInfo.class);
                    questionFragment.addItem(addQuestionInfo);
                    return;
                case "CustomLivingDeleteQuestion":
                    questionFragment.removeItem(message);
                    return;
                case "CustomLivingModifyQuestion":
                    questionFragment.modifyItem(JsonUtil.jsonToEntity(message, ChatQuestionsResponse.DataBean.ItemsBean.class));
                    return;
                case "DemoTextMsg":
                    DemoBean demoBean = JsonUtil.jsonToEntity(message, DemoBean.class);
                    demoBean.setType(1);
                    demoFragment.addItem(demoBean);
                    return;
                case "DemoImageMsg":
                    DemoBean demoBean1 = JsonUtil.jsonToEntity(message, DemoBean.class);
                    demoBean1.setType(2);
                    demoFragment.addItem(demoBean1);
                    return;
                case "DemoVideoMsg":
                    DemoBean demoBean2 = JsonUtil.jsonToEntity(message, DemoBean.class);
                    demoBean2.setType(3);
                    demoFragment.addItem(demoBean2);
                    return;
                case "DemoFileMsg":
                    DemoBean demoBean3 = JsonUtil.jsonToEntity(message, DemoBean.class);
                    demoBean3.setType(4);
                    demoFragment.addItem(demoBean3);
                    return;
                case "DemoDeleteMsg":
                    DemoBean demoBean4 = JsonUtil.jsonToEntity(message, DemoBean.class);
                    demoFragment.deleteItem(demoBean4.getMsgId());
                    return;
                case "CustomSalonRemindMsg": //教练对话-@功能
                    SendRemindInfoBean sendRemindInfoBean = JsonUtil.jsonToEntity(message, SendRemindInfoBean.class);
                    if (sendRemindInfoBean.getText().isEmpty())
                        return;
                    for (String ido : sendRemindInfoBean.getUserIds()) {
                        if (ido.equals(UserInfoUtil.getUserInfo().getUserId())) {
                            chatFragment.setAt_icon(true);
                            if (chatFragment.scroll_item == -1) {
                                if (chatFragment.chatMessageAdapter != null)
                                    chatFragment.scroll_item = chatFragment.chatMessageAdapter.getSourceList().size() - 1;
                            }
                        }
                    }
                    break;
            }
            ChatNewMessage chatNewMessage = new ChatNewMessage();
            chatNewMessage.setContent(cmd, message);
            if (cmd.equals("CustomTextMsg"))
                chatNewMessage.setContentType(0);
            chatFragment.addMessage(chatNewMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
