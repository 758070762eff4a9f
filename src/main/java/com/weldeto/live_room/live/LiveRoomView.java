/*
 * Runs the live room screen for both the coach, who hosts and pushes a stream, and audience
 * members, who pull it. The launching intent supplies the domain, room id and session, which
 * configure networking and user info. Once permissions are granted, a presenter chain (room info,
 * login, push or pull URL) brings the user into the room; presenter results come back through the
 * LiveRoomContract.View methods. Room events such as chat, link-mic invites, recording and room
 * destruction arrive through LiveRoomListener from the shared LiveRoomUtil. Fields such as
 * isManager, isStartLive, mPKAnchorInfo and seq decide which branch each handler takes.
 */
package com.weldeto.live_room.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.weldeto.live_room.R;
import com.weldeto.live_room.base.viewbox.BaseActivityViewBox;
import com.weldeto.live_room.bean.AnchorInfo;
import com.weldeto.live_room.bean.AudienceInfo;
import com.weldeto.live_room.bean.ChatMessage;
import com.weldeto.live_room.bean.ImageInfo;
import com.weldeto.live_room.bean.PushUrl;
import com.weldeto.live_room.bean.RoomInfo;
import com.weldeto.live_room.live.adapter.AudienceInfoAdapter;
import com.weldeto.live_room.live.adapter.ChatMessageAdapter;
import com.weldeto.live_room.live.adapter.SendLinkRequestAdapter;
import com.weldeto.live_room.live.input.InputLayout;
import com.weldeto.live_room.network.HttpRequests;
import com.weldeto.live_room.room.LiveRoomListener;
import com.weldeto.live_room.room.LiveRoomUtil;
import com.weldeto.live_room.util.GetPathFromUri;
import com.weldeto.live_room.util.ImageLoader;
import com.weldeto.live_room.util.ImageUtil;
import com.weldeto.live_room.util.QiNiuYunUtils;
import com.weldeto.live_room.util.ToastUtil;
import com.weldeto.live_room.util.UserInfoUtil;
import com.weldeto.live_room.widget.AudienceListDialog;
import com.weldeto.live_room.widget.ConfirmDialog;
import com.weldeto.live_room.widget.ConfirmWithImageDialog;
import com.weldeto.live_room.widget.DigitalTimer;
import com.weldeto.live_room.widget.LoadingDialog;
import com.weldeto.live_room.widget.MultipleStatusView;
import com.weldeto.live_room.widget.NoticeDialog;
import com.weldeto.live_room.widget.NoticeWithNoImageDialog;
import com.weldeto.live_room.widget.RequestLinkListDialog;
import com.weldeto.live_room.widget.ToggleLinkDialog;
import com.weldeto.live_room.widget.inter.CommonClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as both the presenter's view and the room SDK's listener, so presenter results and SDK
 * events both update the same widgets and state fields.
 */
public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, LiveRoomListener {
    /**
     * The log tag comes from LiveRoomActivity's simple name, so this view's logs appear under the
     * activity's tag.
     */
    private static final String TAG = LiveRoomActivity.class.getSimpleName();
    LiveRoomContract.Presenter presenter;
    /**
     * Shared room helper obtained in initView and released in onDestroy through
     * destroySharedInstance.
     */
    private LiveRoomUtil liveRoom;
    /**
     * The main video surface shows the host's own preview or the stream an audience member pulls;
     * the second surface holds the other party during a link-mic session.
     */
    private TXCloudVideoView mCloudVideoView;
    private TXCloudVideoView mCloudVideoViewPk;
    private ImageView ivBack;
    private ImageView ivCamera;
    private ImageView ivHeadImage;
    private TextView tvNickName;
    private TextView tvNumberOfPeople;
    private TextView tvStartLive;
    private ConstraintLayout clPlayBottom;
    private ImageView ivVolume;
    private DigitalTimer tvTimer;
    private PhoneStateListener mPhoneListener = null;
    private RecyclerView rcv_message;
    private ChatMessageAdapter chatMessageAdapter;
    private AudienceInfoAdapter audienceInfoAdapter;
    private EditText etComment;
    private ImageView ivSet;
    private ImageView ivSendLinkList;
    private ImageView ivComment;
    private Group gpBottom;
    private ConstraintLayout clComment;
    private InputLayout inputLayout;
    /**
     * Kept as a field so setChatMessage can switch stack-from-end once the first history page has
     * arrived.
     */
    LinearLayoutManager linearLayoutManager;
    List<ChatMessage> list;
    private View blankView;
    private AudienceListDialog audienceListDialog;
    private RequestLinkListDialog requestLinkListDialog;
    /**
     * Stays null until getRoomInfoSuccess; freshGroupMemberNum returns early while it is null, so
     * the periodic poll does nothing until then.
     */
    private RoomInfo mRoomInfo;
    /**
     * The audience member most recently chosen for link-mic or disconnect; the record button and
     * startRecordSuccess use it as the recording partner and do nothing while it is null.
     */
    private AudienceInfo mAudienceInfo;
    /**
     * Remembers whose mute was toggled so refreshAdapter, run after the presenter confirms, knows
     * which list entry to flip.
     */
    private AudienceInfo forbiddenAudienceInfo;
    /**
     * Peer of the current link-mic session; set when an invite is answered or accepted and set
     * back to null at the end of stopLinkMic, and star_linkMic reads a non-null value as a session
     * to end first.
     */
    private AnchorInfo mPKAnchorInfo;
    private LinearLayout llRecord;
    private TextView tv_record;
    private ImageView ivRecord;
    private LoadingDialog loadingDialog;
    /**
     * Created when the view is constructed and used only for the member-count poll; onDestroy
     * removes all of its callbacks.
     */
    Handler mHandler = new Handler();
    /**
     * False until SDK login succeeds, then true only when the logged-in user id equals the room's
     * coach id; many click handlers branch on it.
     */
    private boolean isManager = false;
    /**
     * Local mic mute flag, applied when the host starts previewing and toggled by the volume
     * button.
     */
    private boolean mPusherMute = false;
    /**
     * Chat history paging cursor: null means no page has been loaded yet, otherwise it holds the
     * seq of the oldest message shown and is passed to fetch the next older page.
     */
    private Integer seq = null;
    private int pageSize = 10;
    private int chatType = 1;
    /**
     * Backing lists for the audience and link-request adapters; they are mutated in place and
     * handed back to the adapters through replace.
     */
    List<AudienceInfo> audienceInfoList = new ArrayList<>();
    List<AudienceInfo> sendLinkRequestList = new ArrayList<>();
    private SendLinkRequestAdapter sendLinkRequestAdapter;
    private boolean mIsBeingPK = false;
    /**
     * True while a link-mic session is running; choosing another member then asks for confirmation
     * before switching.
     */
    private boolean mIsBeingLinkMic = false;
    private boolean mOnLinkMic = false;
    /**
     * Recording state for the host: it picks which confirm text the record button shows and
     * whether stopLinkMic must stop a running recording.
     */
    private boolean isRecord = false;
    /**
     * Set once the host's room is created; until then the host cannot open the member list or
     * request list, send messages or toggle sound.
     */
    private boolean isStartLive = false;
    private TextView tvCoach;
    private View hands_up_prompt;
    private ToggleLinkDialog toggleLinkDialog;
    private ImageView ivCameraFlag;
    private ImageView txCloudViewPk_bg;
    private ImageView txCloudView_bg;
    private ConfirmWithImageDialog confirmWithImageDialog;
    /**
     * The previous link-mic partner; star_linkMic kicks this user before it starts a new session.
     */
    private AudienceInfo preAudienceInfo;
    private RelativeLayout chat_hide;
    private ImageView hide_btn;
    private MultipleStatusView multiple_status_view;
    private SmartRefreshLayout refresh_layout;
    private Runnable retryInitRoomRunnable;
    private String domain;
    private String roomId;
    private String sessionId;
    /**
     * Upload token filled asynchronously by getQiniuToken; it stays empty until the presenter
     * answers.
     */
    String qiniu_token = "";
    Intent data;
    private ImageView at_icon;
    /**
     * Position of the earliest unseen message that mentions this user; -1 means no jump is pending
     * for the mention icon.
     */
    int scroll_item = -1;

    /**
     * The base class receives the activity; the presenter is stored for every server call this
     * view makes.
     */
    public LiveRoomView(Activity context, LiveRoomContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public LiveRoomContract.View getView() {
        return this;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected void initView() {
        super.initView();
        data = getContext().getIntent();
        domain = data.getStringExtra("domain");
        roomId = data.getStringExtra("roomId");
        sessionId = data.getStringExtra("sessionId");
        // The domain must be set before the request client is initialised, since both come from
        // the same launching intent.
        HttpRequests.setDomain(domain);
        HttpRequests.getInstance().init();
        UserInfoUtil.init(getContext());
        UserInfoUtil.setToken(sessionId);
        init();
        // Placeholder text stays in the nickname slot until getRoomInfoSuccess replaces it with
        // the coach's name.
        tvNickName.setText("连接中...");
        multiple_status_view.showEmpty();
        liveRoom = LiveRoomUtil.sharedInstance(getContext().getApplicationContext());
        liveRoom.setListener(this);
        // This list must exist before the long-press handler or sendMessages can touch it; it
        // collects messages whose authors were mentioned.
        audienceInfos = new ArrayList<>();
        chatMessageAdapter = new ChatMessageAdapter();//初始化消息列表适配器
        // Long-pressing a message records its author as a mention candidate, opens the input and
        // appends "@ " plus the author's name; for example, text "hi" and author "Tom" become "hi@
        // Tom", which sendMessages later matches by the substring "@ Tom".
        chatMessageAdapter.setLongClickImage(new ChatMessageAdapter.longClickImage() {
            @Override
            public void longClickImage(ChatMessage info) {//长按滚动消息，自动at
                audienceInfos.add(info);
                send_soft();
                String resultStr = etComment.getText() + "@ " + info.getUserName();
                etComment.setText(resultStr);
                etComment.requestFocus();
                etComment.setSelection(resultStr.length());
            }
        });
        linearLayoutManager = new LinearLayoutManager(getContext());
        rcv_message.setLayoutManager(linearLayoutManager);
        rcv_message.setAdapter(chatMessageAdapter);

        audienceInfoAdapter = new AudienceInfoAdapter();
        audienceInfoAdapter.replace(audienceInfoList);
        sendLinkRequestAdapter = new SendLinkRequestAdapter();
        sendLinkRequestAdapter.replace(sendLinkRequestList);
        // isManager is still false here; getUserSigSuccess calls set_isManager(true) on this
        // dialog if the user turns out to be the coach.
        audienceListDialog = new AudienceListDialog(getContext(), audienceInfoAdapter, isManager);
        requestLinkListDialog = new RequestLinkListDialog(getContext(), sendLinkRequestAdapter);

        loadingDialog = new LoadingDialog(getContext(), "直播关闭中...");
        // A full permission grant is what starts the room chain; registerEvent only wires
        // listeners and needs no room data.
        requestPermission();
        registerEvent();
        //每秒刷新直播间人数
        Runnable r = new Runnable() {
            @Override
            public void run() {
                freshGroupMemberNum();
                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.postDelayed(r, 5000);
        // Fetched up front so the upload token is usually ready by the time the user picks an
        // image.
        presenter.getQiniuToken();
        at_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击切换到被at的消息
                at_icon.setVisibility(View.GONE);
                if (scroll_item != -1) {
                    rcv_message.smoothScrollToPosition(scroll_item);
                    scroll_item = -1;
                }
            }
        });
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(String msg) {
                sendMessages(msg);
                clComment.setVisibility(View.GONE);
            }

            @Override
            public void inputSofthint() {//关闭软键盘和表情框的时候
                if (isManager) {
                    gpBottom.setVisibility(View.VISIBLE);
                    clComment.setVisibility(View.GONE);
                    blankView.setVisibility(View.GONE);
                } else {
                    gpBottom.setVisibility(View.VISIBLE);
                    clComment.setVisibility(View.GONE);
                    blankView.setVisibility(View.GONE);
                }
            }

            @Override
            public void sendImage() {
                // Request code 2 is the value onActivityResult checks before uploading the picked
                // image.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                getContext().startActivityForResult(photoPickerIntent, 2);
            }
        });
    }

    //获取房间信息
    public void initializeLiveRoom() {
        presenter.getRoomInfo(roomId);
    }

    //获取房间信息成功
    @Override
    public void getRoomInfoSuccess(RoomInfo data) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRoomInfo = data;
                chatMessageAdapter.setManagerUserId(mRoomInfo.getCoachId());
                tvNickName.setText(data.getCoachName());
                ImageLoader.loadImageCircleCrop(getContext(), data.getCoachImageUrl(), ivHeadImage);
                presenter.login();
            }
        });
    }

    @Override
    public void getUserSigSuccess() {
        //直播 SDK 房间系统业务登陆
        liveRoom.login(new LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                ToastUtil.showToast(getContext(), errInfo);
                Log.i(TAG, "on errCode: " + errCode + "登录失败！");

            }

            @Override
            public void onSuccess() {
                ToastUtil.showToast(getContext(), "成功进入直播间");
                Log.i(TAG, "onSuccess: " + UserInfoUtil.getUserInfo().getUserId() + "登录成功！");

                isManager = mRoomInfo.getCoachId().equals(UserInfoUtil.getUserInfo().getUserId());
                if (isManager) {
                    mRoomInfo.setStatus(1);
                    audienceListDialog.set_isManager(true);
                    ivSet.setImageResource(R.drawable.set_ico);
                }

                tvStartLive.setVisibility(isManager ? View.VISIBLE : View.GONE);
                clComment.setVisibility(View.GONE);
                gpBottom.setVisibility(View.VISIBLE);
                ivSet.setVisibility(View.VISIBLE);
                clPlayBottom.setVisibility(isManager ? View.VISIBLE : View.GONE);
                if (!isManager) {
                    tvCoach.setVisibility(View.GONE);
                    ivSet.setImageResource(R.drawable.manage_member);
                    enterRoom();
                }
            }
        });
    }

    //创建直播间
    public void createRoom() {
        liveRoom.startLocalPreview(true, mCloudVideoView);
        liveRoom.muteLocalAudio(mPusherMute);
        presenter.startLive(mRoomInfo.getId());
    }

    //获取推流地址成功
    @Override
    public void getPushUrlSuccess(PushUrl pushUrl) {
        liveRoom.createRoom(mRoomInfo, pushUrl, new CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                hideLoadingDialog();
                Log.i(TAG, "onError: 创建直播间失败" + roomId);
                ToastUtil.showToast(getContext(), errInfo);
            }

            @Override
            public void onSuccess(String RoomID) {
                hideLoadingDialog();
                isStartLive = true;
                ToastUtil.showToast(getContext(), "创建直播间成功");
                tvCoach.setVisibility(View.VISIBLE);
                tvTimer.setVisibility(View.VISIBLE);
                tvTimer.start();
                Log.i(TAG, "onSuccess: 创建直播间成功" + roomId);
                hide_btn.setVisibility(View.VISIBLE);
                tvStartLive.setVisibility(View.GONE);
                freshGroupMemberNum();
                presenter.sharonChatHistory(true, roomId, seq, pageSize, chatType);//拉取聊天历史记录
            }
        });
    }

    //观众进入直播间，先获取拉流地址
    public void enterRoom() {
        presenter.pull(roomId);
    }

    //提供拉流地址
    @Override
    public void getPullUrlSuccess(final String url) {
        liveRoom.enterRoom(mRoomInfo, url, mCloudVideoView, new EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e("enterRoom", errInfo);
                hideLoadingDialog();
                showToastMsg(errInfo);
            }

            @Override
            public void onSuccess() {
                hideLoadingDialog();
                Log.e("laliu", "onSuccess: " + url);
                presenter.sharonChatHistory(true, roomId, seq, pageSize, chatType);//拉取聊天历史记录
                presenter.enter(roomId);
                freshGroupMemberNum();
            }
        });
    }

    /**
     * A host who has not started streaming leaves at once; everyone else sees a confirmation
     * first. The listener is attached after show, and only the confirm button leads to exitRoom.
     */
    public void back() {
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        if (isManager) {
            if (isStartLive) {
                dialog.setInfo("您确定要结束直播吗？");
                dialog.show();
            } else {
                getContext().finish();
            }
        } else {
            dialog.setInfo("您确定要退出直播间吗？");
            dialog.show();
        }
        dialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tvSure) {
                    exitRoom();
                }
            }
        });
    }

    /**
     * Server-side leave: a streaming host ends the live session, an audience member leaves the
     * room, and both reach exitRoomWithSDK through endLiveSuccess or exitRoomSuccess; a host who
     * never started simply finishes.
     */
    public void exitRoom() {
        if (isManager) {
            if (isStartLive) {
                presenter.endLive(roomId);
            } else {
                getContext().finish();
            }
        } else {
            presenter.exitRoom(roomId);
        }
    }

    /**
     * The activity finishes only when the SDK exit succeeds, so on error the screen stays open. A
     * host also sets result code 3 with hasLiveEnd=true so the caller learns the live session
     * ended.
     */
    public void exitRoomWithSDK() {
        liveRoom.exitRoom(isManager, new ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e(TAG, "exitRoom failed, errorCode = " + errCode + " errMessage = " + errInfo);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "exitRoom Success");
                if (isManager) {
                    Intent intent = new Intent();
                    intent.putExtra("hasLiveEnd", true);
                    getContext().setResult(3, intent);
                }
                getContext().finish();
            }
        });
    }

    @Override
    public void endLiveSuccess() {//离开sdk
        exitRoomWithSDK();
    }

    @Override
    public void exitRoomSuccess() {
        exitRoomWithSDK();
    }

    @Override
    public void getQiniuToken(String token) {
        qiniu_token = token;
    }

    public void registerEvent() {
        // Retry reloads a refreshing page and load-more asks for an older one; both pass the
        // current seq cursor.
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sharonChatHistory(true, roomId, seq, pageSize, chatType);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.sharonChatHistory(false, roomId, seq, pageSize, chatType);
            }
        });

        tvStartLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRoom();
            }
        });

        //切换摄像头
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveRoom.switchCamera();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_soft();
            }
        });

        //关闭开启本地视频采集
        ivCameraFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ivCameraFlag.isSelected()) {
                    ivCameraFlag.setSelected(true);
                    if (isManager) {
                        liveRoom.pauseLocalPreview(txCloudView_bg);
                    } else {
                        liveRoom.pauseLocalPreview(txCloudViewPk_bg);
                    }
                } else {
                    ivCameraFlag.setSelected(false);
                    if (isManager) {
                        liveRoom.resumeLocalPreview(txCloudView_bg);
                    } else {
                        liveRoom.resumeLocalPreview(txCloudViewPk_bg);
                    }
                }
            }
        });
        // Toggles the chat_hide overlay; the button's selected state mirrors whether the overlay
        // is visible.
        hide_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hide_btn.isSelected()) {
                    hide_btn.setSelected(true);
                    chat_hide.setVisibility(View.VISIBLE);
                } else {
                    hide_btn.setSelected(false);
                    chat_hide.setVisibility(View.GONE);
                }
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(getContext(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {//软键盘显示监听
                Log.d("onSoftInputChanged", height + "");
                if (height == 0) {
                    if (!inputLayout.isShowEmoji) {//如果表情框没有显示才隐藏
                        if (isManager) {
                            gpBottom.setVisibility(View.VISIBLE);
                            clComment.setVisibility(View.GONE);
                            blankView.setVisibility(View.GONE);
                        } else {
                            gpBottom.setVisibility(View.VISIBLE);
                            clComment.setVisibility(View.GONE);
                            blankView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManager) {
                    if (etComment.getText().toString().isEmpty()) {
                        gpBottom.setVisibility(View.VISIBLE);
                        clComment.setVisibility(View.GONE);
                        blankView.setVisibility(View.GONE);
                    } else {
                        gpBottom.setVisibility(View.GONE);
                        clComment.setVisibility(View.VISIBLE);
                        blankView.setVisibility(View.GONE);
                    }
                }
            }
        });
        //设置默认用到的事件
        ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isManager) {
                    presenter.getOnlineList(roomId);
                } else if (isStartLive) {
                    presenter.getOnlineList(roomId);
                } else {
                    ToastUtil.showToast(getContext(), "还没有开始直播，无法打开");
                }
            }
        });
        // For the audience this sends a raise-hand message; for a streaming host it opens the
        // request list and clears the raised-hand prompt.
        ivSendLinkList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isManager) {
                    sendLinkRequset();
                } else if (isStartLive) {
                    requestLinkListDialog.show();
                    hands_up_prompt.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast(getContext(), "还没有开始直播，无法打开");
                }
            }
        });
        audienceInfoAdapter.setAudienceInfoAdapterOperation(new AudienceInfoAdapter.AudienceInfoAdapterOperation() {
            @Override
            public void forbidden(AudienceInfo audienceInfo) {
                forbiddenAudienceInfo = audienceInfo;
                if (audienceInfo.isForbidden) {
                    presenter.forbidden(roomId, audienceInfo.getId(), 0);//解除禁言
                } else {
                    presenter.forbidden(roomId, audienceInfo.getId(), 60 * 60 * 24 * 2);//禁言两天
                }
            }

            @Override
            public void linkMic(final AudienceInfo audienceInfo) {
                if (mIsBeingLinkMic) {
                    toggleLinkDialog = new ToggleLinkDialog(getContext());
                    toggleLinkDialog.show();
                    toggleLinkDialog.setCommonClickListener(new CommonClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tvSure) {
                                star_linkMic(audienceInfo);
                            } else {
                                toggleLinkDialog.dismiss();
                            }
                        }
                    });
                } else {
                    star_linkMic(audienceInfo);
                }
            }

            @Override
            public void offLinkMic(final AudienceInfo audienceInfo) {
                mAudienceInfo = audienceInfo;
                //主讲发起断开连麦
                //this是主播身份
                liveRoom.kickoutJoinAnchor(audienceInfo.getId());
                stopLinkMic(mPKAnchorInfo);
            }
        });

        //学生申请连麦
        sendLinkRequestAdapter.setAudienceInfoAdapterOperation(new SendLinkRequestAdapter.SendLinkRequestAdapterOperation() {
            @Override
            public void linkMic(final AudienceInfo audienceInfo) {
                if (mIsBeingLinkMic) {
                    toggleLinkDialog = new ToggleLinkDialog(getContext());
                    toggleLinkDialog.show();
                    toggleLinkDialog.setCommonClickListener(new CommonClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tvSure) {
                                star_linkMic(audienceInfo);
                            } else {
                                toggleLinkDialog.dismiss();
                            }
                        }
                    });
                } else {
                    star_linkMic(audienceInfo);
                }

            }

            @Override
            public void offLinkMic(final AudienceInfo audienceInfo) {
                mAudienceInfo = audienceInfo;
                //主讲发起断开连麦
                //this是主播身份
                liveRoom.kickoutJoinAnchor(audienceInfo.getId());
                stopLinkMic(mPKAnchorInfo);
            }
        });

        // Audience members can toggle their mic at any time; the host only after streaming starts.
        // The icon follows the new mute state.
        ivVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStartLive || !isManager) {
                    mPusherMute = !mPusherMute;
                    liveRoom.muteLocalAudio(mPusherMute);
                    ivVolume.setImageResource(mPusherMute ? R.drawable.off_volume : R.drawable.on_volume);
                } else {
                    ToastUtil.showToast(getContext(), "还没有开始直播，无法设置声音");
                }
            }
        });

        // Only the host can record. A running recording is stopped through the presenter;
        // otherwise a request goes to the current link-mic partner, and nothing happens if there
        // is none.
        llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManager) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                    confirmDialog.setInfo(isRecord ? "您确定要结束录制对话内容吗？" : "您确定要开始录制对话内容吗？一场在线空间仅能录制一次！");
                    confirmDialog.setCommonClickListener(new CommonClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.tvSure) {
                                if (isRecord) {
                                    presenter.stopRecord(roomId);
                                } else {
                                    if (mAudienceInfo != null)
                                        startRecording(mAudienceInfo);
                                }
                            }
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
    }

    public void live_room_showSoft() {
    }

    public void live_room_hintSoft() {

    }

    /**
     * Opens the comment bar and keyboard with a 1000-character input limit. The blank view is
     * shown so taps outside the input can close it, and the host is blocked until streaming
     * starts.
     */
    public void send_soft() {
        if (isManager) {
            if (isStartLive) {
                gpBottom.setVisibility(View.GONE);
                clComment.setVisibility(View.VISIBLE);
                etComment.requestFocus();
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

                blankView.setVisibility(View.VISIBLE);
                inputLayout.showSoftInput();
            } else {
                ToastUtil.showToast(getContext(), "还没有开始直播，无法发送消息");
            }
        } else {
            clComment.setVisibility(View.VISIBLE);
            gpBottom.setVisibility(View.GONE);
            etComment.requestFocus();//代码请求焦点，
            etComment.setFocusable(true);
            etComment.setFocusableInTouchMode(true);
            //设置输入长度1000
            etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

            blankView.setVisibility(View.VISIBLE);
            inputLayout.showSoftInput();
        }
    }

    /**
     * Messages whose authors were mentioned by long-press; sendMessages scans them to build the
     * mention id list.
     */
    List<ChatMessage> audienceInfos;

    /**
     * Empty text is rejected with a toast. Each stored message whose "@ name" appears in the text
     * adds its user id, so the message is sent as a mention message if any id matched and as plain
     * text if none did. The local copy is added on success and also on error code 10017; any other
     * error only shows a toast.
     */
    public void sendMessages(final String message) {
        List<String> Atlist = new ArrayList<>();
        if (message.isEmpty()) {//判空
            ToastUtil.showToast(getContext(), "发送的消息不能为空！");
            return;
        }
        //判断发送的消息是否包含被at的观众
        if (audienceInfos.size() > 0) {
            for (ChatMessage chatMessage : audienceInfos) {
                if (message.indexOf("@ " + chatMessage.getUserName()) != -1) {
                    Atlist.add(chatMessage.getUserId());
                }
            }
        }

        //发房间的文本消息
        if (Atlist.size() > 0) {
            liveRoom.sendRoomAtTextMsg(Atlist, message, new SendRoomAtTextMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.e("sendRoomTextMsg", errInfo);
                    if (errCode == 10017) {
                        addMessageItem(message);//在本地显示我自己发送的消息
                    } else {
                        ToastUtil.showToast(getContext(), "发送消息失败");
                    }
                }

                @Override
                public void onSuccess() {
                    addMessageItem(message);//在本地显示我自己发送的消息
                }
            });
        } else {
            liveRoom.sendRoomTextMsg(message, new SendRoomTextMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.e("sendRoomTextMsg", errInfo);
                    if (errCode == 10017) {
                        addMessageItem(message);//在本地显示我自己发送的消息
                    } else {
                        ToastUtil.showToast(getContext(), "发送消息失败");
                    }
                }

                @Override
                public void onSuccess() {
                    addMessageItem(message);//在本地显示我自己发送的消息
                }
            });
        }

    }

    //发送申请连麦的自定义消息
    public void sendLinkRequset() {
        addMessageItem("\uD83D\uDD90我要发言");
        liveRoom.sendRoomCustomMsg("\uD83D\uDD90我要发言", new SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                ToastUtil.showToast(getContext(), "发言失败");
            }

            @Override
            public void onSuccess() {
                ToastUtil.showToast(getContext(), "请求成功");
            }
        });
    }

    //更新录制状态
    @Override
    public void startRecordSuccess() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isRecord = true;
                ImageLoader.loadGif(getContext(), R.drawable.am_record_on_demo, ivRecord);
                tv_record.setText("关闭对话录音");
                ToastUtil.showToast(getContext(), "开始录制");
                if (mAudienceInfo != null) {
                    liveRoom.stratRecord("", mAudienceInfo.getId(), new startRecordCallback() {
                        @Override
                        public void onAccept(AnchorInfo anchorInfo) {
                        }

                        @Override
                        public void onError(int errCode, String errInfo) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void stopRecordSuccess() {
        if (mAudienceInfo != null) {
            liveRoom.closeRecord(mAudienceInfo.getId());
        }

        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isRecord = false;
                ImageLoader.loadImageCenterCrop(getContext(), R.drawable.am_record, ivRecord);
                llRecord.setVisibility(View.INVISIBLE);
                llRecord.setSelected(true);
                ToastUtil.showToast(getContext(), "结束录制");
            }
        });
    }

    /**
     * Stable partition that moves entries matching userId to the front and keeps the others in
     * order, applied to both adapters; for example, [A, B, C] with B gives [B, A, C].
     */
    public void refreshAdapterWithPk(String userId) {
        List<AudienceInfo> temp = new ArrayList<>();
        List<AudienceInfo> resourceList = audienceInfoAdapter.getSourceList();
        for (AudienceInfo audienceInfo : resourceList) {
            if (audienceInfo.getId().equals(userId)) {
                temp.add(audienceInfo);
            }
        }
        for (AudienceInfo audienceInfo : resourceList) {
            if (!audienceInfo.getId().equals(userId)) {
                temp.add(audienceInfo);
            }
        }

        audienceInfoAdapter.replace(temp);

        List<AudienceInfo> temp2 = new ArrayList<>();
        List<AudienceInfo> resourceList2 = sendLinkRequestAdapter.getSourceList();
        for (AudienceInfo audienceInfo : resourceList2) {
            if (audienceInfo.getId().equals(userId)) {
                temp2.add(audienceInfo);
            }
        }
        for (AudienceInfo audienceInfo : resourceList2) {
            if (!audienceInfo.getId().equals(userId)) {
                temp2.add(audienceInfo);
            }
        }
        sendLinkRequestAdapter.replace(temp2);
    }

    /**
     * Local echo of this user's own text as type 0, followed by a scroll to the last item.
     */
    public void addMessageItem(String message) {
        //刷新UI
        ChatMessage item = new ChatMessage(System.currentTimeMillis(), UserInfoUtil.getUserInfo().getUserId(), UserInfoUtil.getUserInfo().getUserName(), UserInfoUtil.getUserInfo().getUserImageUrl(), message, 0);
        chatMessageAdapter.getSourceList().add(item);
        chatMessageAdapter.notifyDataSetChanged();
        checkEmpty();
        rcv_message.setFocusable(true);
        int index = chatMessageAdapter.getItemCount();
        rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount() - 1);

    }

    /**
     * Same as the text echo but type 1, with the ImageInfo JSON as the content.
     */
    public void addImageMessageItem(String json) {
        ChatMessage item = new ChatMessage(System.currentTimeMillis(), UserInfoUtil.getUserInfo().getUserId(), UserInfoUtil.getUserInfo().getUserName(), UserInfoUtil.getUserInfo().getUserImageUrl(), json, 1);
        chatMessageAdapter.getSourceList().add(item);
        chatMessageAdapter.notifyDataSetChanged();
        checkEmpty();
        rcv_message.setFocusable(true);
        int index = chatMessageAdapter.getItemCount();
        rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount() - 1);

    }

    //设置聊天记录
    @Override
    public void setChatMessage(final List<ChatMessage> list) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Collections.reverse(list);//集合倒序
                if (seq == null) {//第一次拉取
                    chatMessageAdapter.add(list);
                    if (list.size() > 3) {
                        linearLayoutManager.setStackFromEnd(true);
                    }
                    chatMessageAdapter.notifyDataSetChanged();
                    refresh_layout.finishLoadMore();
                    rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount());
                } else {
                    chatMessageAdapter.add(0, list);
                    refresh_layout.finishLoadMore();
                }
                List<ChatMessage> resourcesList = chatMessageAdapter.getSourceList();
                if (list.size() > 0) {
                    seq = list.get(0).getSeq();
                }
                if (list.size() == 0) {//消息列表为空，禁用上拉加载
                    refresh_layout.setEnableLoadMore(false);
                }
                checkEmpty();
            }
        });
    }

    /**
     * Switches the status view between empty and content depending on the chat adapter's item
     * count.
     */
    private void checkEmpty() {
        if (chatMessageAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    //设置观众列表
    @Override
    public void setAudienceList(final List<AudienceInfo> list) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                audienceInfoList.clear();
                audienceInfoList.addAll(list);
                audienceInfoAdapter.setOriginalList(list);
                audienceInfoAdapter.setIsManage(isManager);
                audienceInfoAdapter.replace(audienceInfoList);
                if (!audienceInfoAdapter.pkUserId.isEmpty()) {
                    refreshAdapterWithPk(audienceInfoAdapter.pkUserId);
                }

                audienceListDialog.show();
            }
        });
    }

    //禁言或者取消禁言时，修改UI
    @Override
    public void refreshAdapter() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<AudienceInfo> audienceInfos = audienceInfoAdapter.getSourceList();
                for (AudienceInfo audienceInfo : audienceInfos) {
                    if (audienceInfo.getId().equals(forbiddenAudienceInfo.getId())) {
                        audienceInfo.setForbidden(!audienceInfo.isForbidden);
                        audienceInfoAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showLoadingDialog() {
        getContext().showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        getContext().hideWaitingDialog();
    }

    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }

    String img_path;
    String qiniu_img;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {//相册
            Uri type = data.getData();
            int[] imgsize = ImageUtil.getImageSize(getContext(), type);
            img_path = GetPathFromUri.getPath(getContext(), type);
            QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
            final int finalWidth = imgsize[0];
            final int finalHeight = imgsize[1];
            qiNiuYunUtils.upload(img_path, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                @Override
                public void success(String key) {
                    qiniu_img = key;
                    //发送IM消息
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setImageUrl(key);
                    imageInfo.setImageHeight(finalHeight);
                    imageInfo.setImageWidth(finalWidth);
                    Gson gson = new Gson();
                    String json = gson.toJson(imageInfo, new TypeToken<ImageInfo>() {
                    }.getType());
                    addImageMessageItem(json);
                    liveRoom.sendRoomImageMsg(imageInfo, new SendRoomCustomMsgCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            Log.e(TAG, "onError: errCode:" + errCode + ",errInfo:" + errInfo);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });

                    Log.e("shangchuan", "success: " + qiniu_img);
                }

                @Override
                public void failed(String msg) {
                    ToastUtil.showToast(getContext(), "上传图片失败");
                }
            });
        }
    }

    /**
     * Binds every widget from the root view; etComment comes from inputLayout rather than from a
     * layout id.
     */
    public void init() {
        mCloudVideoView = (TXCloudVideoView) getRootView().findViewById(R.id.txCloudView);
        mCloudVideoViewPk = (TXCloudVideoView) getRootView().findViewById(R.id.txCloudViewPk);
        ivBack = (ImageView) getRootView().findViewById(R.id.ivBack);
        ivHeadImage = (ImageView) getRootView().findViewById(R.id.ivHeadImage);
        tvNickName = (TextView) getRootView().findViewById(R.id.tvNickName);
        tvNumberOfPeople = (TextView) getRootView().findViewById(R.id.tvNumberOfPeople);
        tvStartLive = (TextView) getRootView().findViewById(R.id.tvStartLive);
        clPlayBottom = (ConstraintLayout) getRootView().findViewById(R.id.clPlayBottom);
        ivCamera = (ImageView) getRootView().findViewById(R.id.ivCamera);
        ivVolume = (ImageView) getRootView().findViewById(R.id.ivVolume);
        tvTimer = (DigitalTimer) getRootView().findViewById(R.id.tvTimer);
        rcv_message = (RecyclerView) getRootView().findViewById(R.id.rcv_message);
        multiple_status_view = (MultipleStatusView) getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = (SmartRefreshLayout) getRootView().findViewById(R.id.refresh_layout);
        ivSet = (ImageView) getRootView().findViewById(R.id.ivSet);
        ivSendLinkList = (ImageView) getRootView().findViewById(R.id.ivSendLinkList);
        ivComment = (ImageView) getRootView().findViewById(R.id.ivComment);
        gpBottom = (Group) getRootView().findViewById(R.id.gpBottom);
        clComment = (ConstraintLayout) getRootView().findViewById(R.id.clComment);
        inputLayout = (InputLayout) getRootView().findViewById(R.id.inputLayout);
        etComment = inputLayout.getInputText();
        blankView = getRootView().findViewById(R.id.blankView);
        llRecord = (LinearLayout) getRootView().findViewById(R.id.llRecord);
        tv_record = (TextView) getRootView().findViewById(R.id.tv_record);
        ivRecord = (ImageView) getRootView().findViewById(R.id.ivRecord);
        tvCoach = (TextView) getRootView().findViewById(R.id.tvCoach);
        hands_up_prompt = getRootView().findViewById(R.id.hands_up_prompt);
        ivCameraFlag = (ImageView) getRootView().findViewById(R.id.ivCameraFlag);
        txCloudViewPk_bg = (ImageView) getRootView().findViewById(R.id.txCloudViewPk_bg);
        txCloudView_bg = (ImageView) getRootView().findViewById(R.id.txCloudView_bg);
        chat_hide = (RelativeLayout) getRootView().findViewById(R.id.chat_hide);
        hide_btn = (ImageView) getRootView().findViewById(R.id.hide_btn);
        at_icon = (ImageView) getRootView().findViewById(R.id.at_icon);
    }

    /**
     * Shows one less than the group member count; for example, 5 members gives 4. A null or empty
     * member list leaves the display unchanged. It runs from the poll, from audience enter and
     * exit, and after the room starts.
     */
    private void freshGroupMemberNum() {
        //获取直播间人数
        if (mRoomInfo == null) {
            return;
        }
        Log.i(TAG, "freshGroupMemberNum: " + mRoomInfo.getId());
        TIMGroupManagerExt.getInstance().getGroupMembers(mRoomInfo.getId(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "getGroupDetailInfo error: " + i + "-" + s);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupDetailInfos) {
                if (timGroupDetailInfos != null && timGroupDetailInfos.size() > 0) {
                    long memberNum = timGroupDetailInfos.size();
                    Log.i(TAG, "getGroupDetailInfo: " + memberNum);
                    mRoomInfo.setAudienceNum(memberNum - 1);
                    tvNumberOfPeople.setText("" + (memberNum - 1));
                }
            }
        });
    }

    /**
     * RxPermissions' request emits one Boolean that is true only when every listed permission is
     * granted; the room chain starts only then, otherwise a toast is shown and no room data loads.
     */
    public void requestPermission() {
        final RxPermissions rxPermissions = new RxPermissions(getContext());
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            initializeLiveRoom();
                        }
                        else {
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

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {


    }

    @Override
    public void onDebugLog(String log) {

    }

    /**
     * Only audience members get the notice; its button runs exitRoom, which leaves on the server
     * before the SDK.
     */
    @Override
    public void onRoomDestroy(String roomID) {

        if (!isManager) {
            NoticeWithNoImageDialog noticeWithNoImageDialog = new NoticeWithNoImageDialog(getContext());
            noticeWithNoImageDialog.setBtnText("知道了");
            noticeWithNoImageDialog.setInfo("教练已结束直播");
            noticeWithNoImageDialog.setCommonClickListener(new CommonClickListener() {
                @Override
                public void onClick(View view) {
                    exitRoom();
                }
            });
            noticeWithNoImageDialog.show();
        }
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
        Log.i(TAG, "onAudienceEnter: " + audienceInfo.name + "-" + audienceInfo.id + "-" + audienceInfo.imageUrl);
        freshGroupMemberNum();
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
        Log.i(TAG, "onAudienceExit: " + audienceInfo.name + "-" + audienceInfo.id + "-" + audienceInfo.imageUrl);
        freshGroupMemberNum();
    }

    //收到主播的连麦邀请
    @Override
    public void onRequestJoinAnchor(final AnchorInfo anchorInfo, String reason) {
        confirmWithImageDialog = new ConfirmWithImageDialog(getContext());
        confirmWithImageDialog.setImageUrl(anchorInfo.userAvatar);
        String name;
        if (anchorInfo.userName.length() > 10) {
            name = anchorInfo.userName.substring(0, 9) + "...";
        } else {
            name = anchorInfo.userName;
        }
        final String content = "<font color=\"#FF6622\">" + name + "</font>想邀请您进行教练对话";
        confirmWithImageDialog.setInfo(content);
        confirmWithImageDialog.show();
        confirmWithImageDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tvSure) {
                    mPKAnchorInfo = anchorInfo;
                    adjustFullScreenVideoView(false);
                    clPlayBottom.setVisibility(View.VISIBLE);
                    liveRoom.startLocalPreview(true, mCloudVideoViewPk);//开启本地预览
                    presenter.getPersonalUrl(roomId, UserInfoUtil.getUserInfo().getUserId());
                } else {
                    mPKAnchorInfo = anchorInfo;
                    liveRoom.responseJoinAnchor(mPKAnchorInfo.userId, null, false, "");
                }
            }
        });

    }

    @Override
    public void onRequestRecord(final AnchorInfo anchorInfo, String reason) {

        confirmWithImageDialog = new ConfirmWithImageDialog(getContext());
        confirmWithImageDialog.setImageUrl(anchorInfo.userAvatar);
        String name;
        if (anchorInfo.userName.length() > 10) {
            name = anchorInfo.userName.substring(0, 9) + "...";
        } else {
            name = anchorInfo.userName;
        }
        String content = "<font color=\"#FF6622\">" + name + "</font>请求开启对话录音 ";
        confirmWithImageDialog.setInfo(content);
        confirmWithImageDialog.show();
        confirmWithImageDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tvSure) {
                    mPKAnchorInfo = anchorInfo;
                    liveRoom.responseRecord(mPKAnchorInfo.userId, true);
                } else {
                    mPKAnchorInfo = anchorInfo;
                    liveRoom.responseRecord(mPKAnchorInfo.userId, false);
                }
            }
        });

    }

    @Override
    public void onStartRecord() {
        llRecord.setVisibility(View.VISIBLE);
        ImageLoader.loadGif(getContext(), R.drawable.am_record_on_demo, ivRecord);
        tv_record.setText("录音中");
        tv_record.setVisibility(View.VISIBLE);

    }

    @Override
    public void onEndRecord() {
        llRecord.setVisibility(View.GONE);

        ToastUtil.showToast(getContext(), "录音已经结束");
    }

    @Override
    public void onCancelRecord() {

    }

    @Override
    public void onResponseRecord(Boolean flag) {

    }

    //提供直播连麦的推流地址
    @Override
    public void getPersonUrlSuccess(final PushUrl pushUrl) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveRoom.responseJoinAnchor(mPKAnchorInfo.userId, pushUrl, true, "");
                //主播调整视图
                adjustFullScreenVideoView(false);
                liveRoom.startLocalPreview(true, mCloudVideoViewPk);
                liveRoom.joinAnchor(mPKAnchorInfo, pushUrl, new LiveRoomListener.JoinAnchorCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        //连麦没有成功，关闭观看
                        stopLinkMic(mPKAnchorInfo);
                        ToastUtil.showToast(getContext(), "连麦失败" + errCode);
                    }

                    @Override
                    public void onSuccess() {
                        mIsBeingLinkMic = true;
                        mOnLinkMic = true;
                        ToastUtil.showToast(getContext(), "连麦成功");
                    }
                });
            }
        });
    }

    @Override
    public void onKickoutJoinAnchor() {
        clPlayBottom.setVisibility(View.GONE);
        liveRoom.stopLocalPreview();
        stopLinkMic(mPKAnchorInfo);
    }

    /**
     * Shared teardown that clears the flags, hides the record button and restores full-screen. The
     * host also stops a running recording, removes the user on the server and resets the pinned
     * ordering; an audience member quits the join and treats both callbacks as ended.
     * mPKAnchorInfo is cleared last, and the runnable uses the final parameter instead.
     */
    public void stopLinkMic(final AnchorInfo anchorInfo) {
        //停止连麦观看
        mIsBeingLinkMic = false;
        mOnLinkMic = false;
        llRecord.setVisibility(View.GONE);
        adjustFullScreenVideoView(true);
        liveRoom.stopRemoteView(anchorInfo);
        if (isManager) {
            if (isRecord) {
                presenter.stopRecord(roomId);
            }
            presenter.deleteUser(roomId, anchorInfo.userId);//删除PK麦上的用户

            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    audienceInfoAdapter.setPkUserId("");
                    sendLinkRequestAdapter.setPkUserId("");
                    refreshAdapterWithPk(anchorInfo.userId);
                }
            });
        } else {
            liveRoom.quitJoinAnchor(new LiveRoomListener.QuitAnchorCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    //视为结束连麦
                }

                @Override
                public void onSuccess() {
                    //视为结束连麦
                }
            });
        }

        mPKAnchorInfo = null;
    }


    /**
     * Full-screen copies the top constraint's target into the right constraint and unsets
     * rightToLeft with -1; split view anchors the right edge to guideline_v instead. The log
     * margins change along with the layout.
     */
    private void adjustFullScreenVideoView(boolean isFullScreen) {
        FrameLayout layout = (FrameLayout) getRootView().findViewById(R.id.frame_layout_push);
        TXCloudVideoView videoView = (TXCloudVideoView) getRootView().findViewById(R.id.txCloudView);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
        if (isFullScreen) {
            layoutParams.rightToRight = layoutParams.topToTop;
            layoutParams.rightToLeft = -1;
            videoView.setLogMargin(12, 12, 80, 60);
        } else {
            layoutParams.rightToLeft = R.id.guideline_v;
            layoutParams.rightToRight = -1;
            videoView.setLogMargin(12, 12, 35, 12);
        }
        layout.setLayoutParams(layoutParams);

    }

    /**
     * Plays a newly entered anchor into the main surface; a null anchor or user id is ignored, and
     * play callbacks are not acted on.
     */
    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
        if (anchorInfo != null && anchorInfo.userId != null) {
            liveRoom.startRemoteView(anchorInfo, mCloudVideoView, new LiveRoomListener.PlayCallback() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onError(int errCode, String errInfo) {
                }

                @Override
                public void onEvent(int event, Bundle param) {
                }
            });
        }
    }

    /**
     * If a session is running, the previous partner is kicked and the session torn down first. The
     * new member is then stored as both current and previous partner, and a cancellable connecting
     * dialog is shown while the SDK invite is sent.
     */
    public void star_linkMic(final AudienceInfo audienceInfo) {
        if (mPKAnchorInfo != null) {
            if (!preAudienceInfo.getId().isEmpty()) {
                liveRoom.kickoutJoinAnchor(preAudienceInfo.getId());//踢掉上一个连麦用户
            }
            stopLinkMic(mPKAnchorInfo);
        }

        mAudienceInfo = audienceInfo;
        preAudienceInfo = audienceInfo;
        final NoticeDialog noticeDialog = new NoticeDialog(getContext());
        noticeDialog.setImageUrl(audienceInfo.imageUrl);
        String name;
        if (audienceInfo.name.length() > 10) {
            name = audienceInfo.name.substring(0, 9) + "...";

        } else {
            name = audienceInfo.name;
        }
        final String content = "正在与<font color=\"#FF6622\">" + name + "</font>建立连接";
        noticeDialog.setInfo(content);
        noticeDialog.setBtnText("取消");
        noticeDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {
                liveRoom.cancelLinkMicSendMsg();
            }
        });
        noticeDialog.show();

        liveRoom.requestJoinAnchor("", audienceInfo.getId(), new LiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept(final AnchorInfo anchorInfo) {
                //观众同意连接
                mPKAnchorInfo = anchorInfo;
                Log.d("TAG", "观众同意连麦");
                noticeDialog.dismiss();
                if (!llRecord.isSelected())
                    llRecord.setVisibility(View.VISIBLE);
                //添加到连麦观众的信息
                audienceInfoAdapter.setPkUserId(audienceInfo.getId());
                sendLinkRequestAdapter.setPkUserId(audienceInfo.getId());
                refreshAdapterWithPk(audienceInfo.getId());
                liveRoom.startRemoteView(anchorInfo, mCloudVideoViewPk, new LiveRoomListener.PlayCallback() {
                    @Override
                    public void onBegin() {
                        mIsBeingLinkMic = true;
                        adjustFullScreenVideoView(false);
                        // Registering the user on the server waits until playback has actually
                        // begun, so a stream that never starts leaves no server entry.
                        presenter.addUser(roomId, anchorInfo.userId);//添加用户到PK麦
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        Log.e(TAG, "onError: errCode:" + errCode + "errInfo " + errInfo);
                    }

                    @Override
                    public void onEvent(int event, Bundle param) {
                    }
                });
            }

            @Override
            public void onReject(String reason) {
                noticeDialog.dismiss();
                final NoticeDialog rejectDialog = new NoticeDialog(getContext());
                rejectDialog.setImageUrl(audienceInfo.imageUrl);

                final String content = "对方已拒绝连接";
                rejectDialog.setInfo(content);
                rejectDialog.setBtnText("知道了");
                rejectDialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View view) {
                        rejectDialog.dismiss();
                    }
                });
                rejectDialog.show();
                //观众拒绝连接
                Log.d(TAG, "onReject" + reason);
            }

            @Override
            public void onTimeOut() {
                noticeDialog.dismiss();
                ToastUtil.showToast(getContext(), "连麦请求超时，对方没有做出回应");
                //连接请求超时，对方没有做出回应
                Log.d(TAG, "onTimeOut:连麦请求超时，对方没有做出回应");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                noticeDialog.dismiss();
                ToastUtil.showToast(getContext(), "连麦失败");
                Log.d(TAG, "errCode:" + errInfo);
            }
        });

    }

    /**
     * Asks the partner to agree to recording, with the same name shortening and a cancel button;
     * on accept the presenter starts the recording and startRecordSuccess follows.
     */
    public void startRecording(final AudienceInfo audienceInfo) {
        final NoticeDialog noticeDialog = new NoticeDialog(getContext());
        noticeDialog.setImageUrl(audienceInfo.imageUrl);
        String name;
        if (audienceInfo.name.length() > 10) {
            name = audienceInfo.name.substring(0, 9) + "...";

        } else {
            name = audienceInfo.name;
        }
        final String content = "请求与<font color=\"#FF6622\">" + name + "</font>的录音中...";
        noticeDialog.setInfo(content);
        noticeDialog.setBtnText("取消");
        noticeDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {
                liveRoom.cancelRecordSendMsg();
            }
        });
        noticeDialog.show();

        liveRoom.requestRecord("", audienceInfo.getId(), new LiveRoomListener.RequestRecordCallback() {
            @Override
            public void onAccept() {
                //观众同意录音
                noticeDialog.dismiss();
                presenter.startRecord(roomId);
            }

            @Override
            public void onReject(String reason) {
                noticeDialog.dismiss();
                final NoticeDialog rejectDialog = new NoticeDialog(getContext());
                rejectDialog.setImageUrl(audienceInfo.imageUrl);

                final String content = "对方拒绝了您的录音请求";
                rejectDialog.setInfo(content);
                rejectDialog.setBtnText("知道了");
                rejectDialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View view) {
                        rejectDialog.dismiss();
                    }
                });
                rejectDialog.show();
                //观众拒绝录音
                Log.d(TAG, "onReject" + reason);
            }

            @Override
            public void onTimeOut() {
                noticeDialog.dismiss();
                ToastUtil.showToast(getContext(), "录音请求超时，对方没有做出回应");
                //录音请求超时，对方没有做出回应
                Log.d(TAG, "onTimeOut:连麦请求超时，对方没有做出回应");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                noticeDialog.dismiss();
                ToastUtil.showToast(getContext(), "连麦失败");
                Log.d(TAG, "errCode:" + errInfo);
            }
        });

    }

    /**
     * Both exit events share the stopLinkMic teardown; the no-argument form uses the stored peer.
     */
    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
        stopLinkMic(anchorInfo);
    }

    @Override
    public void onAnchorExit() {
        stopLinkMic(mPKAnchorInfo);
    }

    @Override
    public void onCancelLinkMic() {
        confirmWithImageDialog.dismiss();
    }

    //房间文本消息
    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        ChatMessage item = new ChatMessage(System.currentTimeMillis(), userID, userName, userAvatar, message, 0);
        chatMessageAdapter.getSourceList().add(item);
        chatMessageAdapter.notifyDataSetChanged();
        checkEmpty();
        rcv_message.setFocusable(true);
        rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount() - 1);
    }

    //自定义房间消息
    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        AudienceInfo audienceInfo = new AudienceInfo();
        audienceInfo.setForbidden(false);
        audienceInfo.setId(userID);
        audienceInfo.setImageUrl(userAvatar);
        audienceInfo.setName(userName);
        sendLinkRequestList.add(0, audienceInfo);
        sendLinkRequestAdapter.setOriginalList(sendLinkRequestList);
        sendLinkRequestAdapter.replace(sendLinkRequestList);
        sendLinkRequestAdapter.notifyDataSetChanged();
        if (isManager) {
            hands_up_prompt.setVisibility(View.VISIBLE);
        }
        ChatMessage item = new ChatMessage(System.currentTimeMillis(), userID, userName, userAvatar, message, 0);
        chatMessageAdapter.getSourceList().add(item);
        chatMessageAdapter.notifyDataSetChanged();
        checkEmpty();
        rcv_message.setFocusable(true);
        int index = chatMessageAdapter.getItemCount();
        rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount() - 1);
    }

    @Override
    public void onRecvRoomAtCustomMsg(List<String> Atlist, String roomID, String userID, String userName, String userAvatar, String message) {
        ChatMessage item = new ChatMessage(System.currentTimeMillis(), userID, userName, userAvatar, message, 0);
        chatMessageAdapter.getSourceList().add(item);
        chatMessageAdapter.notifyDataSetChanged();
        checkEmpty();
        rcv_message.setFocusable(true);
        rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount() - 1);
        for (String id : Atlist) {
            if (id.equals(UserInfoUtil.getUserInfo().getUserId())) {
                at_icon.setVisibility(View.VISIBLE);
                if (scroll_item == -1) {
                    scroll_item = chatMessageAdapter.getSourceList().size() - 1;
                }
            }
        }
    }

    @Override
    public void onRecvRoomImageCustomMsg(String roomID, String userID, String userName, String userAvatar, String imageUrl, int imageWidth, int imageHeight) {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setImageWidth(imageWidth);
        imageInfo.setImageHeight(imageHeight);
        imageInfo.setImageUrl(imageUrl);
        Gson gson = new Gson();
        String json = gson.toJson(imageInfo, new TypeToken<ImageInfo>() {
        }.getType());
        ChatMessage item = new ChatMessage(System.currentTimeMillis(), userID, userName, userAvatar, json, 1);
        chatMessageAdapter.getSourceList().add(item);
        chatMessageAdapter.notifyDataSetChanged();
        checkEmpty();
        rcv_message.setFocusable(true);
        rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount() - 1);

    }

    @Override
    public void showToastMsg(final String msg) {
        Handler mListenerHandler = new Handler(getContext().getMainLooper());
        mListenerHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(getContext(), msg);
                Log.e("live_room", "run: " + msg);
            }
        });
    }

    @Override
    public void showCloseRoomDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideCloseRoomDialog() {
        loadingDialog.dismiss();
    }


    //退出直播间
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        HttpRequests.getInstance().cancelAllRequests();
        liveRoom.setListener(null);
        liveRoom.logout();
        LiveRoomUtil.destroySharedInstance();
    }

}
