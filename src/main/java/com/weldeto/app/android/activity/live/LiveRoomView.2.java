package com.weldeto.app.android.activity.live;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.input.InputLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.ChoosePicUtils;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.android.newliveroom.util.UniversalUtils;
import com.weldeto.android.newliveroom.widget.ConfirmDialog;
import com.weldeto.android.newliveroom.widget.LoadingDialog;
import com.weldeto.android.newliveroom.widget.MarqueTextView;
import com.weldeto.android.newliveroom.widget.NoScrollViewPager;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.AudienceInfoAdapter;
import com.weldeto.app.android.activity.live.adapter.SendLinkRequestAdapter;
import com.weldeto.app.android.activity.live.fragment.chat.ChatFragment;
import com.weldeto.app.android.activity.live.fragment.chat.DemoFragment;
import com.weldeto.app.android.activity.live.weight.AudienceListDialog;
import com.weldeto.app.android.activity.live.weight.LiveNoticeDialog;
import com.weldeto.app.android.activity.live.weight.RequestLinkListDialog;
import com.weldeto.app.android.activity.live.weight.WordListDialog;
import com.weldeto.app.android.rxjava.exception.ResponseThrowable;
import com.weldeto.app.android.rxjava.presenter.GetSharonPosterNewPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSquarePosterNewPresenter;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonPosterNewResponse;
import com.weldeto.app.android.rxjava.response.GetSquarePosterNewResponse;
import com.weldeto.app.android.rxjava.view.GetSharonPosterNewView;
import com.weldeto.app.android.rxjava.view.GetSquarePosterNewView;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.ShareDialog;
import java.util.List;

/**
 * View box for the live room: wires every click, keyboard and input handler to the presenter, the
 * TRTCLiveRoom instance and the shared LiveSessionManager state. Several Boolean fields
 * (isManager, isSharon, isScreenShare) are boxed and are unboxed in conditions, so they must be
 * assigned before registerEvent runs or the first tap throws.
 */
public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, TRTCLiveRoomDelegate {
    private EditText etComment;
    private InputLayout inputLayout;
    LinearLayout full_screen_btn;
    LinearLayout serial1_layout, serial2_layout, serial3_layout, serial4_layout;
    private ImageView ivBack;
    ImageView stop_link_btn;
    LinearLayout share_screen_layout;
    LinearLayout ivCamera_layout;
    LinearLayout ivCameraFlag_layout;
    ImageView ivVolume;
    LiveRoomContract.Presenter presenter;
    LinearLayout ivSet_layout;
    private ImageView hide_btn;
    String roomId;
    private AudienceInfo mforbiddenInfo;
    TextView serial1_name;
    LinearLayout ivSendLinkList_layout;
    private TextView tvStartLive;
    private TextView tv_record_small;
    LiveNoticeDialog liveNoticeDialog;
    private ConstraintLayout llRecord, llRecordSmall;
    private ImageView shrink;
    View reward_prompt;
    private ImageView share_btn;
    private ImageView send_image_icon;
    private ImageView send_word_btn;
    private ImageView question_icon;
    private ImageView reward_btn;
    ChatQuestionsResponse.DataBean.ItemsBean modify_question;
    View hands_up_prompt;
    private ConstraintLayout cl_live;
    LoadingDialog loadingDialog;
    private ConstraintLayout notice_layout;
    private LinearLayout notice_close_btn;
    private ImageView notice_expand_btn;
    private MarqueTextView notice_title;
    private TextView notice_edit_btn;
    private TextView notice_delete_btn;
    private LinearLayout notice_release_btn;
    private ImageView notice_tv;
    private View notice_view;
    private LinearLayout bottom_layout;
    private TextView bottom_btn;
    private ChatFragment chatFragment;
    private DemoFragment demoFragment;
    private NoScrollViewPager viewPager;
    private int cl_live_width, cl_live_height;
    protected TRTCLiveRoom mLiveRoom;
    private List<BaseMessageBean> userIds;


    LinearLayout button_group;
    private AudienceInfoAdapter audienceInfoAdapter;
    private AudienceListDialog audienceListDialog;
    GetSharonPosterNewPresenter getSharonPosterNewPresenter;
    private Intent intent1;
    int livePlayerHeight;
    AudienceInfo mAudienceInfo;
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    private RoomInfo mRoomInfo;
    private RequestLinkListDialog requestLinkListDialog;
    private SendLinkRequestAdapter sendLinkRequestAdapter;
    TRTCVideoLayoutManager trtcVideoLayoutManager;
    Boolean isManager;
    Boolean isSharon;
    private String TAG;
    private boolean isRecord;
    private boolean isStartLive;
    private boolean mPusherMute;
    private boolean isCloseCamera;
    Boolean isScreenShare;
    List<String> anchorIdList;
    public int selectPos;

    /**
     * Registers all listeners in one pass. It dereferences every view, adapter, dialog, fragment
     * and trtcVideoLayoutManager, so it must run after they are all created and after mRoomInfo
     * and anchorIdList are set.
     */
    private void registerEvent() {
        tvStartLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start button hides itself right after createRoom is called, so a second tap
                // cannot create the room twice; it is not shown again here if creation fails.
                createRoom();
                tvStartLive.setVisibility(View.GONE);
            }
        });

        ivCamera_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveRoom.switchCamera();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUI.getInstance().LiveCloseDialog(getContext(), isManager, new DialogUI.LiveCloseDialog() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {
                        // A null isManager means the role is not known yet, so the page just
                        // closes with nothing to tear down.
                        if (isManager == null) {
                            getContext().finish();
                            return;
                        }
                        // A manager who has not started the live yet (start button still visible)
                        // has no stream to keep, so leaving needs no floating window or picture in
                        // picture.
                        if (isManager && tvStartLive.getVisibility() == View.VISIBLE) {
                            getContext().finish();
                            return;
                        }

                        // Leaving into a floating window needs the overlay permission on API 23
                        // and later. Without it the user is sent to the system settings page and
                        // the exit stops here, so nothing after this runs until the permission is
                        // granted and the button is tapped again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(getContext())) {                //若没有权限，提示获取
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                                getContext().startActivity(intent);
                                return;
                            }
                        } else {
                            // Below API 23 the permission is checked through checkOp with op code
                            // 24. If it is denied, only a toast is shown and the page stays open.
                            if (!checkOp(getContext(), 24)) {
                                Toast.makeText(getContext(), "进入设置页面失败,请手动开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        //判断当前的系统版本,8.0以后才有画中画效果
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // After the check above, on API 23+ this branch only runs with the
                            // permission granted, so in practice the else branch is the one taken.
                            if (!Settings.canDrawOverlays(getContext())) {
                                Toast.makeText(getContext(), "当前无权限，请授权", Toast.LENGTH_SHORT);
                                getContext().startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext())), 1);
                            } else {
                                // PictureInPictureParams only exists from API 26, so on API 23 to
                                // 25 this path does nothing and the page stays open.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (mPictureInPictureParamsBuilder == null) {
                                        mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                                    }
                                    // During screen sharing the live moves to a service rather
                                    // than picture in picture. The singleton receives the share
                                    // flag, link-mic ids and layout manager before finish() so the
                                    // service can keep the session going.
                                    if (isScreenShare) {
                                        LiveSessionManager.getInstance().setScreenShare(isScreenShare);
                                        LiveSessionManager.getInstance().setLinkMicuserId(anchorIdList);
                                        LiveSessionManager.getInstance().setTrtcVideoLayoutManager(trtcVideoLayoutManager);
                                        // With more than one anchor, every remote stream except
                                        // the coach's is stopped, so only the coach keeps playing
                                        // in the floating window. Results are only logged; a
                                        // failed stopPlay does not block leaving.
                                        if (anchorIdList.size() > 1) {
                                            for (String s : anchorIdList) {
                                                if (s.equals(mRoomInfo.getCoachId())) {
                                                    continue;
                                                }
                                                mLiveRoom.stopPlay(s, new TRTCLiveRoomCallback.ActionCallback() {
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
                                        // intent1 has to be set up before this tap, because
                                        // startService is called with it directly.
                                        getContext().startService(intent1);
                                        getContext().finish();
                                    } else {
                                        // 画中画窗口的宽高比取直播区域的宽高
                                        cl_live_width = cl_live.getWidth();
                                        cl_live_height = cl_live.getHeight();
                                        // A zero size means the view is not laid out yet, and a
                                        // Rational with a zero term is not a valid aspect ratio.
                                        // In that case the builder keeps its earlier or default
                                        // ratio; for example, a 1080x608 area gives a 1080:608
                                        // window.
                                        if (cl_live_width != 0 && cl_live_height != 0) {
                                            Rational rational = new Rational(cl_live_width, cl_live_height);
                                            mPictureInPictureParamsBuilder.setAspectRatio(rational);
                                        }
                                        getContext().enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        // The negative button of the close dialog runs the full exit path through
                        // back(), not the floating-window path.
                        back();
                    }
                }).show();
            }
        });


        // Collapses the notice to one line and hides the manager-only edit and delete buttons
        // without a role check, so they are never left visible after collapsing.
        notice_close_btn.setOnClickListener(v -> {
            notice_tv.setVisibility(View.GONE);
            notice_title.setSingleLine(true);
            notice_expand_btn.setVisibility(View.VISIBLE);
            notice_close_btn.setVisibility(View.GONE);
            notice_delete_btn.setVisibility(View.GONE);
            notice_edit_btn.setVisibility(View.GONE);
        });

        // Expanding shows the full notice text. Edit and delete appear only for a manager, and
        // isManager must be non-null here.
        notice_expand_btn.setOnClickListener(v -> {
            notice_tv.setVisibility(View.GONE);
            notice_title.setSingleLine(false);
            notice_expand_btn.setVisibility(View.GONE);
            notice_close_btn.setVisibility(View.VISIBLE);
            if (isManager) {
                notice_delete_btn.setVisibility(View.VISIBLE);
                notice_edit_btn.setVisibility(View.VISIBLE);
            }

        });


        // Edit and release open the same dialog, prefilled with the notice text currently shown.
        notice_edit_btn.setOnClickListener(v -> {
            liveNoticeDialog = new LiveNoticeDialog();
            Bundle bundle = new Bundle();
            bundle.putString("context", notice_title.getText().toString());
            liveNoticeDialog.setArguments(bundle);
            liveNoticeDialog.show(getContext().getSupportFragmentManager(), "notice");
        });

        notice_delete_btn.setOnClickListener(v -> presenter.deleteNotice(mRoomInfo.getId()));

        notice_release_btn.setOnClickListener(v -> {
            liveNoticeDialog = new LiveNoticeDialog();
            Bundle bundle = new Bundle();
            bundle.putString("context", notice_title.getText().toString());
            liveNoticeDialog.setArguments(bundle);
            liveNoticeDialog.show(getContext().getSupportFragmentManager(), "notice");
        });

        ivCameraFlag_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While screen sharing the camera is not the video source, so toggling it is
                // refused and isCloseCamera stays as it was.
                if (isScreenShare) {
                    ToastUtils.showLong("您正在共享屏幕，无法关闭/开启摄像头!");
                    return;
                }
                isCloseCamera = !isCloseCamera;
                changeCamera(isCloseCamera);
            }
        });


        hide_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置隐藏/显示聊天内容
                if (!hide_btn.isSelected()) {
                    hide_btn.setSelected(true);
                    chatFragment.setChat_hide(true);
                } else {
                    hide_btn.setSelected(false);
                    chatFragment.setChat_hide(false);
                }

            }
        });


        // A keyboard height of 0 means the soft input closed. The bottom bar and notice come back
        // unless the emoji panel is open, since that panel replaces the keyboard and must keep the
        // input visible. Closing also drops any question being edited (modify_question).
        KeyboardUtils.registerSoftInputChangedListener(getContext(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                Log.d("onSoftInputChanged", height + "");
                if (height == 0) {
                    if (!inputLayout.isShowEmoji) {
                        bottom_layout.setVisibility(View.VISIBLE);
                        inputLayout.setVisibility(View.GONE);
                        notice_layout.setVisibility(View.VISIBLE);
                        notice_view.setVisibility(View.VISIBLE);
                        modify_question = null;

                    }
                } else {
                    bottom_layout.setVisibility(View.GONE);
                    inputLayout.setVisibility(View.VISIBLE);
                    notice_layout.setVisibility(View.GONE);
                    notice_view.setVisibility(View.GONE);
                }
            }
        });


        bottom_btn.setOnClickListener(v -> {
            // Pages 1 (questions) and 2 (demo) switch the pager back to chat first, so the bottom
            // input always sends a plain chat message through the selectPos switch below.
            if (selectPos == 1 || selectPos == 2) {
                viewPager.setCurrentItem(0);
                inputLayout.setQuestion(false);

            }
            inputLayout.showSoftInput();

        });

        ivSet_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audience list is refreshed before it is shown, and it only opens once the
                // live has started.
                if (isStartLive) {
                    audienceListDialog.notifyDate();
                    audienceListDialog.show();
                } else {
                    inputLayout.showSoftInput();
                    ToastUtil.showToast(getContext(), "还没有开始直播，无法打开");
                }


            }
        });

        ivSendLinkList_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-manager uses this button to raise a hand and send a link request. A
                // manager opens the pending request list, and opening it clears the hands-up
                // badge.
                if(!isManager){
                    sendLinkRequset();
                }else {
                    if (isStartLive) {
                        requestLinkListDialog.show();
                        hands_up_prompt.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showToast(getContext(), "还没有开始直播，无法打开");
                    }
                }
            }
        });

        share_screen_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isScreenShare) {
                    stopScreenCapture();
                } else {
                    startScreenCapture();
                }
            }
        });

        audienceInfoAdapter.setAudienceInfoAdapterOperation(new AudienceInfoAdapter.AudienceInfoAdapterOperation() {
            @Override
            public void forbidden(AudienceInfo audienceInfo) {
                mforbiddenInfo = audienceInfo;
                // The mute duration is a toggle. 0 lifts the ban and 172800 seconds (48 hours)
                // sets it. mforbiddenInfo keeps the target so the result callback can update that
                // audience entry.
                if (audienceInfo.isForbidden) {
                    presenter.forbidden(roomId, mRoomInfo.getRoomId() + "", audienceInfo.getId(), 0);
                } else {
                    presenter.forbidden(roomId, mRoomInfo.getRoomId() + "", audienceInfo.getId(), 172800);
                }
            }

            @Override
            public void linkMic(AudienceInfo audienceInfo) {
                // At most four anchors may be on the mic at once, and the size of anchorIdList is
                // the count. For example, coach plus three guests makes 4, so a fifth is refused.
                if (anchorIdList.size() >= 4) {
                    ToastUtil.showToast(getContext(), "连麦人数上限，请先关闭连麦！");
                } else {
                    star_linkMic(audienceInfo);
                    audienceListDialog.dismiss();
                    KeyboardUtils.hideSoftInput(getContext());
                }
            }

            @Override
            public void offLinkMic(AudienceInfo audienceInfo) {
                stop_linkMic(audienceInfo.getId(), new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int i, String s) {
                    }
                });
            }

            @Override
            public void atLongClick(AudienceInfo audienceInfo) {
                String id = UniversalUtils.getUUid();
                BaseMessageBean baseMessageBean = new BaseMessageBean();
                baseMessageBean.setMsgId(id);
                baseMessageBean.setUserAvatar(audienceInfo.getImageUrl());
                baseMessageBean.setUserName(audienceInfo.getName());
                baseMessageBean.setUserId(audienceInfo.getId());
                userIds.add(baseMessageBean);
                String afterListener;
                if (!etComment.getText().toString().isEmpty()) {
                    // Checks the last character: if the user already typed "@" (which opened this
                    // list), only the name is appended; otherwise "@ " is added first. Either way
                    // a trailing space ends the mention. The chosen user is also added to userIds
                    // so the message can carry the mention.
                    String substring = etComment.getText().toString().substring(etComment.getText().toString().length() - 1);
                    if ("@".equals(substring)) {
                        afterListener = etComment.getText() + " " + baseMessageBean.getUserName() + " ";
                    } else {
                        afterListener = etComment.getText() + "@ " + baseMessageBean.getUserName() + " ";
                    }
                } else {
                    afterListener = "@ " + baseMessageBean.getUserName() + " ";
                }
                etComment.setText(afterListener);
                etComment.requestFocus();
                // The cursor moves to the end of the new text so typing continues after the
                // mention.
                etComment.setSelection(afterListener.length());
                audienceListDialog.dismiss();
                bottom_layout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                inputLayout.showSoftInput();

            }
        });


        sendLinkRequestAdapter.setAudienceInfoAdapterOperation(new SendLinkRequestAdapter.SendLinkRequestAdapterOperation() {


            @Override
            public void linkMic(AudienceInfo audienceInfo) {
                if (anchorIdList.size() >= 4) {
                    ToastUtil.showToast(getContext(), "连麦人数上限，请先关闭连麦！");
                } else {
                    star_linkMic(audienceInfo);
                }

            }


            @Override
            public void offLinkMic(AudienceInfo audienceInfo) {
                stop_linkMic(audienceInfo.getId(), new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int i, String s) {

                    }
                });
            }
        });

        ivVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a manager is blocked before the live starts; an audience member can always
                // toggle local mute. The state is mirrored into LiveSessionManager so it survives
                // into the floating window or service.
                if (!isStartLive && isManager) {
                    ToastUtil.showToast(getContext(), "还没有开始直播，无法设置声音");
                } else {
                    mPusherMute = !mPusherMute;
                    LiveSessionManager.getInstance().mPusherMute = mPusherMute;
                    mLiveRoom.muteLocalAudio(mPusherMute);
                    ivVolume.setImageResource(mPusherMute ? R.drawable.silence : R.drawable.voice);
                }


            }
        });

        llRecord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isManager) {
                    // Only a manager can record. Stopping asks for confirmation first. Starting
                    // needs a second anchor and records anchorIdList.get(1), the first linked
                    // guest after index 0. With only the coach on the mic, nothing happens.
                    if (isRecord) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                        confirmDialog.setInfo("您确定要结束录音吗？");
                        confirmDialog.show();
                        confirmDialog.setCommonClickListener(new CommonClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tvSure) {
                                    presenter.stopRecord(roomId, mAudienceInfo.getId());
                                }
                            }
                        });
                    } else {
                        if (anchorIdList.size() > 1) {
                            startRecording(anchorIdList.get(1));
                        }
                    }
                }
            }
        });


        // Shrinking swaps the full record bar for the small one; the small bar has the same
        // start/stop handling below.
        shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llRecord.setVisibility(View.GONE);
                showRecordSmall();
                tv_record_small.setVisibility(View.VISIBLE);
            }
        });

        llRecordSmall.setOnClickListener(v -> {
            if (isManager) {
                if (isRecord) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                    confirmDialog.setInfo("您确定要结束录音吗？");
                    confirmDialog.show();
                    confirmDialog.setCommonClickListener(new CommonClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tvSure) {
                                presenter.stopRecord(roomId, mAudienceInfo.getId());

                            }
                        }
                    });
                } else {
                    if (anchorIdList.size() > 1) {
                        startRecording(anchorIdList.get(1));
                    }
                }
            }
        });

        ITXTRTCLiveRoomDelegate();

        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(String msg) {
                switch (selectPos) {
                    case 0:
                        sendMessages(msg);
                        break;
                    case 1:
                        sendQuestions(msg);
                        break;
                    case 2:
                        sendDemo(msg);
                        break;
                }

            }

            @Override
            public void inputSofthint() {
                bottom_layout.setVisibility(View.VISIBLE);
                inputLayout.setVisibility(View.GONE);
                notice_layout.setVisibility(View.VISIBLE);
                notice_view.setVisibility(View.VISIBLE);

            }

            // Every input action resets the bottom layout to its idle state before opening the
            // picker or dialog, because the keyboard listener does not fire while the emoji panel
            // is open. The album request code is 100 here and 200 for send_image_icon, so the
            // result handler can tell the two apart.
            @Override
            public void sendImage() {
                // 打开相册
                bottom_layout.setVisibility(View.VISIBLE);
                inputLayout.setVisibility(View.GONE);
                notice_layout.setVisibility(View.VISIBLE);
                notice_view.setVisibility(View.VISIBLE);
                ChoosePicUtils.picMore(getContext(), 100);
            }

            @Override
            public void sendWord() {//关联单词
                bottom_layout.setVisibility(View.VISIBLE);
                inputLayout.setVisibility(View.GONE);
                notice_layout.setVisibility(View.VISIBLE);
                notice_view.setVisibility(View.VISIBLE);
                WordListDialog wordListDialog = new WordListDialog();
                wordListDialog.show(getContext().getSupportFragmentManager(), "word");
            }
        });
        full_screen_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means full screen is on. Leaving it restores the height saved in
                // livePlayerHeight. The height is measured before expanding to MATCH_PARENT, so
                // that saved value is taken before the change.
                if (full_screen_btn.isSelected()) {//非全屏
                    ivSet_layout.setVisibility(View.VISIBLE);
                    full_screen_btn.setSelected(false);
                    RelativeLayout.LayoutParams sp_params = (RelativeLayout.LayoutParams) cl_live.getLayoutParams();
                    sp_params.height = livePlayerHeight;// 设置高度
                    cl_live.setLayoutParams(sp_params);
                    trtcVideoLayoutManager.makeFullVideoView(mRoomInfo.getCoachId());
                    notice_layout.setVisibility(View.VISIBLE);
                    notice_view.setVisibility(View.VISIBLE);
                    notifySerial();
                } else {
                    full_screen_btn.setSelected(true);
                    ivSet_layout.setVisibility(View.INVISIBLE);
                    livePlayerHeight = cl_live.getMeasuredHeight();
                    RelativeLayout.LayoutParams sp_params = (RelativeLayout.LayoutParams) cl_live.getLayoutParams();
                    sp_params.height = RelativeLayout.LayoutParams.MATCH_PARENT;// 设置高度
                    cl_live.setLayoutParams(sp_params);
                    notice_layout.setVisibility(View.GONE);
                    notice_view.setVisibility(View.GONE);
                    trtcVideoLayoutManager.makeFullVideoView(mRoomInfo.getCoachId());
                    // In full screen the linked-guest tiles are hidden and only the coach's name
                    // is shown. notifySerial restores them when full screen ends.
                    serial1_layout.setVisibility(View.GONE);
                    serial2_layout.setVisibility(View.GONE);
                    serial3_layout.setVisibility(View.GONE);
                    serial4_layout.setVisibility(View.GONE);
                    serial1_name.setText(mRoomInfo.getCoachName());
                }
            }
        });

        // Tapping the video toggles the control group only after the live has started.
        trtcVideoLayoutManager.setOnClickListener(v -> {
            if(isStartLive){
                if (button_group.getVisibility() != View.VISIBLE) {
                    showBottonGroup(button_group);
                } else {
                    hideBottonGroup(button_group);
                }
            }
        });


        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // Typing "@" as the last character (ignoring whitespace) opens the audience
                    // list to pick a mention target. Text set by atLongClick ends in a space, so
                    // it does not open the list again.
                    String substring = s.toString().substring(s.toString().length() - 1).trim();
                    if ("@".equals(substring)) {
                        audienceListDialog.show();
                    }
                }
            }
        });

        share_btn.setOnClickListener(v -> {
            if (isSharon) {
                loadingDialog.show();
                GetSharonPosterNewPresenter getSharonPosterNewPresenter = new GetSharonPosterNewPresenter();
                getSharonPosterNewPresenter.setGetSharonPosterNewView(new GetSharonPosterNewView() {
                    @Override
                    public void getPosterSuccess(GetSharonPosterNewResponse response) {
                        // The code is compared as a number, so a non-numeric code string throws
                        // NumberFormatException. The Sharon path shows a loading dialog and
                        // dismisses it on every outcome; the square path shows none.
                        if (Integer.valueOf(response.getCode()) == 200) {
                            ShareDialog shareDialog = new ShareDialog(getContext());
                            shareDialog.setCardLink(response.getData().getCodeUrl());
                            shareDialog.setCardWxQrCode(response.getData().getPosterUrl());
                            shareDialog.setShareTitle("示例课堂");
                            shareDialog.setShareText("全中医、更生活、更治疗");
                            shareDialog.setShareIcon(mRoomInfo.getCoachImg());
                            shareDialog.wechatMiniProgram();
                            loadingDialog.dismiss();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtil.showCenterToast(getContext(), "获取邀请码或海报失败");
                        }

                    }

                    @Override
                    public void getPosterError(ResponseThrowable responseThrowable) {
                        loadingDialog.dismiss();
                        ToastUtil.showCenterToast(getContext(), "获取邀请码或海报失败");
                    }
                });
                GetSharonPosterTwoCodeRequest sharon_poster_new_req = new GetSharonPosterTwoCodeRequest();
                sharon_poster_new_req.setId(mRoomInfo.getId());
                getSharonPosterNewPresenter.get_sharon_poster_new(sharon_poster_new_req);

            } else {
                GetSquarePosterNewPresenter squarePosterPresenter = new GetSquarePosterNewPresenter();
                squarePosterPresenter.setGetSquarePosterNewView(new GetSquarePosterNewView() {
                    @Override
                    public void getSquarePosterNewSuccess(GetSquarePosterNewResponse response) {
                        if (Integer.valueOf(response.getCode()) == 200) {
                            ShareDialog shareDialog = new ShareDialog(getContext());
                            // A square poster has no card link, only a QR code, so the share card
                            // gets an empty link and wechatCard(false) is used instead of the mini
                            // program.
                            shareDialog.setCardLink("");
                            shareDialog.setCardWxQrCode(response.getData().getPosterQrCode());
                            shareDialog.setShareTitle("示例课堂");
                            shareDialog.setShareText("全中医、更生活、更治疗");
                            shareDialog.wechatCard(false);
                        } else {
                            ToastUtil.showCenterToast(getContext(), "获取邀请码或海报失败");

                        }

                    }

                    @Override
                    public void getSquarePosterNewError(ResponseThrowable responseThrowable) {
                        ToastUtil.showCenterToast(getContext(), "获取邀请码或海报失败");

                    }
                });
                GetSharonPosterTwoCodeRequest square_poster_new_req = new GetSharonPosterTwoCodeRequest();
                square_poster_new_req.setId(mRoomInfo.getId());
                squarePosterPresenter.get_sharon_poster_new(square_poster_new_req);
            }


        });

        send_image_icon.setOnClickListener(v -> {
            viewPager.setCurrentItem(0);
            ChoosePicUtils.picSingle(getContext(), 200);
        });


        send_word_btn.setOnClickListener(v -> {
            // If the demo page is showing a word detail, it goes back to the list before
            // switching, so the new input lands on the list view.
            if (demoFragment.isShowWord) {
                demoFragment.word_view_back();
            }
            viewPager.setCurrentItem(2);
            inputLayout.setQuestion(false);
            inputLayout.showSoftInput();
        });

        question_icon.setOnClickListener(v -> {
            viewPager.setCurrentItem(1);
            inputLayout.setQuestion(true);
            bottom_layout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            inputLayout.showSoftInput();

        });

        reward_btn.setOnClickListener(v -> {

            showRewardDialog();
            reward_prompt.setVisibility(View.GONE);


        });


        stop_link_btn.setOnClickListener(v -> {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                    confirmDialog.setInfo("您确定要断麦吗？");
                    confirmDialog.show();
                    confirmDialog.setCommonClickListener(new CommonClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tvSure) {
                                // "-1" is passed instead of a user id to disconnect this user's
                                // own link. The tiles are refreshed only on code 0; otherwise the
                                // SDK message is shown as a toast.
                                stop_linkMic("-1", new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {

                                        if (code == 0) {
                                            notifySerial();
                                        } else {
                                            ToastUtil.showToast(getContext(), msg);
                                        }
                                    }
                                });
                            }
                        }
                    });

                }
        );


    }

}
