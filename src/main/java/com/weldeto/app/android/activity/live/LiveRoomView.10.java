package com.weldeto.app.android.activity.live;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.liteav.liveroom.model.impl.av.trtc.TXTRTCLiveRoom;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.UserBean;
import com.weldeto.android.newliveroom.input.InputLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.android.newliveroom.widget.MarqueTextView;
import com.weldeto.android.newliveroom.widget.NoScrollViewPager;
import com.weldeto.app.android.activity.live.adapter.SendLinkRequestAdapter;
import com.weldeto.app.android.activity.live.fragment.chat.DemoFragment;
import com.weldeto.app.android.activity.live.weight.AudienceListDialog;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.LiveChatEvent;
import com.weldeto.app.android.entity.event.NoticeResultEvent;
import com.weldeto.app.android.entity.event.PayResultEvent;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the live room: turns TRTC room callbacks and EventBus events into UI changes, and
 * forwards user actions to the presenter.
 */
public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View,
        TRTCLiveRoomDelegate {
    private String TAG;

    private DemoFragment demoFragment;

    //底部自定义view相关控制
    private ImageView hide_btn;

    //底部view
    private ConstraintLayout llRecord;

    private ConstraintLayout llRecordSmall;
    private ImageView ivRecordSmall;
    private DigitalTimer tvRecordTimer;
    private TextView tv_record_small;

    private ConstraintLayout cl_live;
    private int cl_live_width, cl_live_height;

    View hands_up_prompt;
    Boolean isManager;

    //房间等信息
    private RoomInfo mRoomInfo;
    String roomId;
    AudienceInfo mAudienceInfo;

    Boolean isScreenShare;
    List<String> anchorIdList;

    //房间连麦学生列表
    List<AudienceInfo> sendLinkRequestList;
    private SendLinkRequestAdapter sendLinkRequestAdapter;
    TRTCVideoLayoutManager trtcVideoLayoutManager;

    //controller
    LiveRoomContract.Presenter presenter;

    //im
    protected TRTCLiveRoom mLiveRoom;

    private boolean isRecord;
    ChatQuestionsResponse.DataBean.ItemsBean modify_question;


    private InputLayout inputLayout;

    private EditText etComment;

    private List<BaseMessageBean> userIds;

    private AudienceListDialog audienceListDialog;
    private LinearLayout bottom_layout;
    ConstraintLayout clBottom;

    Intent data;
    private NoScrollViewPager viewPager;
    private LinearLayout notice_close_btn;
    private LinearLayout notice_release_btn;
    private ImageView notice_expand_btn;
    private TextView notice_edit_btn;
    private TextView notice_delete_btn;
    private MarqueTextView notice_title;
    private ImageView notice_tv;

    /**
     * Starts the recording timer from the given offset, so time 0 means a fresh recording and a
     * non-zero value resumes a running one.
     */
    public void startRecord(int time) {
        isRecord = true;
        // The reward countdown is set up only for a fresh recording, so a resumed timer does not
        // start it again.
        if (time == 0) {
            setReward_count_down();
        }

        // The shared session keeps the recording state and start time, so other screens can read
        // them after this view is gone.
        LiveSessionManager.getInstance().isRecord = isRecord;
        LiveSessionManager.getInstance().current = System.currentTimeMillis();
        tvRecordTimer.setDate(time);
        Log.e(TAG, "startRecord: time" + time);
        tvRecordTimer.start();
        tvRecordTimer.setVisibility(View.VISIBLE);
        tv_record_small.setVisibility(View.GONE);
        // Both roles end up showing the small recording indicator; the teacher branch also hides
        // the full recording panel first.
        if (!isManager) {
            // 学生
            showRecordSmall();
        } else {
            // 老师

            llRecord.setVisibility(View.GONE);
            showRecordSmall();
        }
        ImageLoader.loadGif(getContext(), com.weldeto.app.android.R.drawable.am_record_on_demo, ivRecordSmall);
    }

    /**
     * Stops the recording and resets the indicator to its idle image and the "开启对话录音" prompt.
     */
    public void stopRecord() {
        // The "录音结束" toast appears only if a recording was running, so calling this while idle
        // stays quiet.
        if (isRecord) {
            ToastUtil.showToast(getContext(), "录音结束");
        }
        isRecord = false;
        LiveSessionManager.getInstance().isRecord = isRecord;
        // A start time of 0 tells the shared session that no recording is in progress.
        LiveSessionManager.getInstance().current = 0;
        // 隐藏计时器
        ImageLoader.loadImageCenterCrop(getContext(), com.weldeto.app.android.R.drawable.am_record, ivRecordSmall);
        tvRecordTimer.setVisibility(View.GONE);
        tvRecordTimer.reset();
        // With more than one anchor (a link-mic session) the small indicator stays visible so
        // recording can be restarted.
        if (anchorIdList.size() > 1) {
            showRecordSmall();
        } else {
            hideRecordSmall();
        }
        // Students never keep the recording controls after a stop, whatever the anchor count.
        if (!isManager) {
            // 学生
            llRecord.setVisibility(View.GONE);
            hideRecordSmall();
        }
        tv_record_small.setVisibility(View.VISIBLE);
        tv_record_small.setText("开启对话录音");
    }

    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    private android.content.Intent intent1;

    public void showRecordSmall() {
        llRecordSmall.setVisibility(View.VISIBLE);
        ivRecordSmall.setVisibility(View.VISIBLE);
    }

    public void hideRecordSmall() {
        llRecordSmall.setVisibility(View.GONE);
        ivRecordSmall.setVisibility(View.GONE);
        llRecordSmall.clearAnimation();
        llRecordSmall.invalidate();

    }

    /**
     * Runs on the main thread, so views can be touched directly; the event code picks the payload
     * type, and that type is cast without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event == null) return;

        switch (event.getCode()) {
            // 聊天事件
            case 65298:
                LiveChatEvent liveChatEvent = (LiveChatEvent) event.getData();
                switch (liveChatEvent.getResult()) {
                    // 加载聊天记录
                    case 1:
                        presenter.sharonChatHistory(true, roomId,
                                liveChatEvent.getSeq(),
                                liveChatEvent.getPageSize(),
                                liveChatEvent.getChatType());
                        break;

                    // 撤回消息
                    case 2:
                        revokeMessage(liveChatEvent.getMsgId(), liveChatEvent.getText());
                        break;

                    // 重新编辑
                    case 3:
                        etComment.setText(liveChatEvent.getText());
                        etComment.requestFocus();
                        etComment.setSelection(liveChatEvent.getText().length());
                        inputLayout.showSoftInput();
                        break;

                    // @用户
                    case 4:
                        // The mentioned user is kept in userIds next to the "@ name " text, so
                        // both stay in step for the outgoing message.
                        userIds.add(liveChatEvent.getBaseMessageBean());
                        String content = etComment.getText() + "@ " + liveChatEvent.getBaseMessageBean().getUserName() + " ";
                        etComment.setText(content);
                        etComment.requestFocus();
                        etComment.setSelection(content.length());
                        audienceListDialog.dismiss();
                        bottom_layout.setVisibility(View.GONE);
                        inputLayout.setVisibility(View.VISIBLE);
                        inputLayout.showSoftInput();
                        break;

                    // 移除连麦申请
                    case 5:
                        if (isManager) {
                            // Leaving the loop right after remove() matters: going on with the
                            // for-each after changing the list would throw
                            // ConcurrentModificationException. Only the first matching request is
                            // removed.
                            for (AudienceInfo info : sendLinkRequestList) {
                                if (info.getId().equals(liveChatEvent.getBaseMessageBean().getUserId())) {
                                    sendLinkRequestList.remove(info);
                                    sendLinkRequestAdapter.setOriginalList(sendLinkRequestList);
                                    sendLinkRequestAdapter.replace(sendLinkRequestList);
                                    sendLinkRequestAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            // The hands-up hint is hidden only once no link requests are left.
                            if (sendLinkRequestList.size() == 0) {
                                hands_up_prompt.setVisibility(View.GONE);
                            }
                        }
                        break;

                    // 发送问题
                    case 6:
                        sendQuestions(liveChatEvent.getText());
                        // After a question is sent, the pager moves to page 1.
                        viewPager.setCurrentItem(1);
                        break;

                    // 修改问题
                    case 7:
                        // Keeps the question being edited, so the next send can be matched to it.
                        modify_question = liveChatEvent.getItemsBean();
                        etComment.setText(liveChatEvent.getItemsBean().getContent());
                        etComment.requestFocus();
                        etComment.setSelection(liveChatEvent.getItemsBean().getContent().length());
                        bottom_layout.setVisibility(View.GONE);
                        inputLayout.setVisibility(View.VISIBLE);
                        inputLayout.showSoftInput();
                        break;

                    case 8:
                        demoFragment.addItem(liveChatEvent.getWordItem());
                        break;

                    // 隐藏底部栏
                    case 9:
                        clBottom.setVisibility(View.GONE);
                        break;

                    // 显示底部栏
                    case 10:
                        hide_btn.setVisibility(View.GONE);
                        // When the word panel is showing, the bottom bar stays hidden even on a
                        // show event.
                        if (!demoFragment.isShowWord) {
                            clBottom.setVisibility(View.VISIBLE);
                        } else {
                            clBottom.setVisibility(View.GONE);
                        }
                        inputLayout.setQuestion(false);
                        inputLayout.hideWordBtn(true);
                        inputLayout.hideBtn(true);
                        break;

                }
                break;

            // 支付结果
            case 4086:
                PayResultEvent data = (PayResultEvent) event.getData();
                if (data.getResult() == 1) {
                    // Sends one CustomRewardMsg per rewarded audience member; the sender is the
                    // current user, and the receiver is stored as JSON in the message text.
                    for (AudienceInfo info : data.getAudienceInfo()) {
                        SendMessageBean sendMessageBean = new SendMessageBean();
                        sendMessageBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
                        sendMessageBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                        sendMessageBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
                        sendMessageBean.setTimestamp(System.currentTimeMillis());
                        UserBean userBean = new UserBean();
                        userBean.setAvatarURL(info.getImageUrl());
                        userBean.setUserId(info.getId());
                        userBean.setUserName(info.getName());
                        sendMessageBean.setText(JsonUtil.entityToJson(userBean));
                        String entity = JsonUtil.entityToJson(sendMessageBean);
                        mLiveRoom.sendRoomCustomMsg("CustomRewardMsg", entity, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                viewPager.setCurrentItem(0);
                                // Both code 10017 and code 0 add the message to the local chat
                                // list; any other code only shows a toast.
                                if (code == 10017) {
                                    addMessageItem("CustomRewardMsg", entity);
                                } else if (code == 0) {
                                    addMessageItem("CustomRewardMsg", entity);
                                } else {
                                    ToastUtil.showToast(getContext(), "发送消息失败");
                                }
                            }
                        });
                    }
                } else {
                    data.getResult();
                }
                break;

            // 悬浮窗/画中画
            case 65300:
                // Overlay permission checks exist only from API 23, and picture-in-picture params
                // only from API 26; on older versions this event does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(getContext())) {
                        //没有无权限，需要先授权
                        Toast.makeText(getContext(), "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                        // Request code 1 is used for the overlay permission screen;
                        // onActivityResult here handles only 100 and 200.
                        getContext().startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName())), 1);
                    } else {
                        //有权限，直接显示悬浮窗口
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The builder is created once and reused each time picture-in-picture
                            // is entered.
                            if (mPictureInPictureParamsBuilder == null) {
                                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                            }

                            // During screen sharing the room moves to a service-backed floating
                            // window: the session gets the share state, the anchors and the layout
                            // manager, and then the activity finishes.
                            if (isScreenShare) {
                                LiveSessionManager.getInstance().setScreenShare(isScreenShare);
                                LiveSessionManager.getInstance().setLinkMicuserId(anchorIdList);
                                LiveSessionManager.getInstance().setTrtcVideoLayoutManager(trtcVideoLayoutManager);
                                // Only in a multi-anchor session are the non-coach streams
                                // stopped, so the floating window plays the coach alone.
                                if (anchorIdList.size() > 1) {
                                    for (String id : anchorIdList) {
                                        //老师
                                        if (id.equals(mRoomInfo.getCoachId())) {
                                            continue;
                                        }
                                        mLiveRoom.stopPlay(id, new TRTCLiveRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                                if (code == 0) {
                                                    Log.e(TAG, "onCallback: stopPlay success");
                                                } else {
                                                    Log.e(TAG, "onCallback: stopPlay error" + code + msg);
                                                }
                                            }
                                        });
                                    }
                                }
                                // The service is started before finish() so the floating window
                                // outlives the activity.
                                getContext().startService(intent1);
                                getContext().finish();
                            } else {
                                cl_live_width = cl_live.getWidth();
                                cl_live_height = cl_live.getHeight();

                                // The aspect ratio is set only when the live area has been laid
                                // out; a zero width or height would make a Rational that
                                // picture-in-picture rejects.
                                if (cl_live_width != 0 && cl_live_height != 0) {
                                    Rational aspectRatio = new Rational(cl_live_width, cl_live_height);
                                    mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
                                }
                                getContext().enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                            }
                        }
                    }
                }
                break;

            // 公告
            case 65295:
                NoticeResultEvent eventData = (NoticeResultEvent) event.getData();
                // Only result 2 publishes the notice; other results are ignored here.
                if (eventData.getResult() == 2) {
                    sendNotice(eventData.getContext());
                }
                break;
        }
    }

    public void sendNotice(String msgs) {
        // An empty string falls back to the notice stored in the session; a null message is passed
        // on unchanged.
        if (msgs != null &&msgs.isEmpty())
            msgs = LiveSessionManager.getInstance().getNotice();
        // Captured as a final copy, so the callback can read the message after reassignment.
        String finalMsgs = msgs;
        mLiveRoom.sendRoomCustomMsg("CustomLivingNoticeMsg", msgs, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // The panel changes whether or not the send worked: a blank notice shows the
                // release controls, and a non-blank one shows the expand button instead.
                if (finalMsgs.trim().isEmpty()) {
                    notice_title.setText(finalMsgs);
                    notice_tv.setVisibility(View.VISIBLE);
                    notice_release_btn.setVisibility(View.VISIBLE);
                    notice_expand_btn.setVisibility(View.GONE);
                    notice_close_btn.setVisibility(View.GONE);
                    notice_title.setSingleLine(true);
                    notice_delete_btn.setVisibility(View.GONE);
                    notice_edit_btn.setVisibility(View.GONE);
                } else {
                    notice_title.setText(finalMsgs);
                    notice_tv.setVisibility(View.GONE);
                    notice_release_btn.setVisibility(View.GONE);
                    notice_expand_btn.setVisibility(View.VISIBLE);
                    notice_close_btn.setVisibility(View.GONE);
                    notice_title.setSingleLine(true);
                    notice_delete_btn.setVisibility(View.GONE);
                    notice_edit_btn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // The back press is always handled here through back(), so the default activity back
        // behaviour never runs.
        back();
        return true;
    }

    private void ITXTRTCLiveRoomDelegate() {
        // When the TRTC layer reports that an anchor left, the presenter is asked to stop
        // recording for that user and the current audience member.
        TXTRTCLiveRoom.getInstance().setTXTRCLiveRoom(new TXTRTCLiveRoom.InterFaceTXTRCLiveRoom() {
            @Override
            public void onTRTCAnchorExit(String userId) {
                // Does nothing if either the user id or the current audience info is missing.
                if (userId != null && mAudienceInfo != null) {
                    presenter.stopRecord(userId, mAudienceInfo.getId());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data for request codes 100 or 200 reach setPic; the
        // code is passed along so it can tell the two requests apart.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && null != data) {
                setPic(data, requestCode);
            }
            else if (requestCode == 200 && null != data) {
                setPic(data, requestCode);
            }
        }
    }

}
