package com.weldeto.app.android.activity.live;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoView;
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoViewMgr;
import com.weldeto.app.android.R;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.input.InputLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.android.newliveroom.widget.MarqueTextView;
import com.weldeto.android.newliveroom.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View>
        implements LiveRoomContract.View, TRTCLiveRoomDelegate {

    private ConstraintLayout notice_layout;
    private ImageView notice_expand_btn;
    private MarqueTextView notice_title;
    private TextView notice_edit_btn;
    private TextView notice_delete_btn;
    private LinearLayout notice_release_btn;
    private LinearLayout notice_close_btn;

    private TextView notice_null;
    private View notice_view;

    private ImageView ivHeadImage;
    private ImageView question_icon;
    private ImageView reward_btn;
    private ImageView notice_tv;
    private ImageView ivBack;
    private ImageView cover_bg;
    private ImageView ivExit;
    private TextView tvNickName;
    private TextView tvNumberOfPeople;
    private TextView tvStartLive;
    private ImageView send_image_icon;
    private ImageView send_word_btn;

    LinearLayout button_group;

    private LinearLayout user_layout;
    private CircleImageView user_head;
    private TextView user_name;
    LinearLayout full_screen_btn;

    LinearLayout par;
    FrameLayout frameLayout;


    ImageView algo;
    private ImageView share_btn;
    TextView names;
    private EditText etComment;

    ImageView share_screen;

    private InputLayout inputLayout;
    private RoomInfo mRoomInfo;

    private TextView tvCoach;


    private ImageView hide_btn;
    ImageView ivCameraFlag;
    Boolean mIsFrontCamera;
    private LinearLayout bottom_layout;
    private TextView bottom_btn;

    ConstraintLayout clBottom;
    private ConstraintLayout cl_live, cl_topBar;
    private TextView tv_record, tv_record_small;

    private ConstraintLayout llRecord, llRecordSmall;
    View reward_prompt, hands_up_prompt;
    private TextView reward_count_down;

    private ImageView shrink, ivRecord, ivRecordSmall;
    LinearLayout serial1_layout, serial2_layout, serial3_layout, serial4_layout, ivSendLinkList_layout, ivVolume_layout, ivCamera_layout,
            ivCameraFlag_layout, share_screen_layout, ivSet_layout;

    TextView serial1_name, serial2_name, serial3_name, serial4_name, iv_set, iv_share, iv_SendLinkList;

    private ImageView txCloudView_bg;
    ImageView ivVolume, ivCamera, ivSendLinkList, ivSet, stop_link_btn;
    private Vibrator mVibrator;

    private NoScrollViewPager viewPager;
    private XTabLayout tabLayout;
    private TCVideoViewMgr mVideoViewMgr;
    private DigitalTimer tvTimer, tvRecordTimer;
    protected TRTCLiveRoom mLiveRoom;

    TRTCVideoLayoutManager trtcVideoLayoutManager;

    String roomId;

    private String TAG;

    private boolean isStartLive = false;

    LiveRoomContract.Presenter presenter;

    // 初始化元件
    public void init() {
        // Looks up every view from the root view once; all other methods use these fields, so this
        // must run before any callback or room action.
        ivBack = getRootView().findViewById(R.id.ivBack);
        ivExit = getRootView().findViewById(R.id.ivExit);
        ivHeadImage = getRootView().findViewById(R.id.ivHeadImage);
        tvNickName = getRootView().findViewById(R.id.tvNickName);
        tvNumberOfPeople = getRootView().findViewById(R.id.tvNumberOfPeople);
        tvStartLive = getRootView().findViewById(R.id.tvStartLive);
        send_image_icon = getRootView().findViewById(R.id.send_image_icon);
        send_word_btn = getRootView().findViewById(R.id.send_word_btn);
        question_icon = getRootView().findViewById(R.id.question_icon);
        reward_btn = getRootView().findViewById(R.id.reward_btn);
        notice_title = getRootView().findViewById(R.id.notice);
        notice_tv = getRootView().findViewById(R.id.notice_tv);
        notice_edit_btn = getRootView().findViewById(R.id.notice_edit_btn);
        notice_delete_btn = getRootView().findViewById(R.id.notice_delete_btn);
        reward_count_down = getRootView().findViewById(R.id.reward_count_down);
        notice_expand_btn = getRootView().findViewById(R.id.notice_expand_btn);
        notice_null = getRootView().findViewById(R.id.notice_null);
        notice_view = getRootView().findViewById(R.id.notice_view);
        notice_release_btn = getRootView().findViewById(R.id.notice_release_btn);
        notice_layout = getRootView().findViewById(R.id.notice_layout);
        notice_close_btn = getRootView().findViewById(R.id.notice_close_btn);
        ivCamera = getRootView().findViewById(R.id.ivCamera);
        ivVolume = getRootView().findViewById(R.id.ivVolume);
        tvTimer = getRootView().findViewById(R.id.tvTimer);
        ivSet = getRootView().findViewById(R.id.ivSet);
        names = getRootView().findViewById(R.id.algo_tv);
        algo = getRootView().findViewById(R.id.algo);
        ivSendLinkList = getRootView().findViewById(R.id.ivSendLinkList);
        stop_link_btn = getRootView().findViewById(R.id.stop_link_btn);
        inputLayout = getRootView().findViewById(R.id.inputLayout);
        bottom_layout = getRootView().findViewById(R.id.bottom_layout);
        bottom_btn = getRootView().findViewById(R.id.bottom_btn);
        // The comment box is the input layout's own text field, so this line must stay after
        // inputLayout is assigned above.
        etComment = inputLayout.getInputText();
        share_btn = getRootView().findViewById(R.id.share_btn);
        llRecord = getRootView().findViewById(R.id.llRecord);
        tv_record = getRootView().findViewById(R.id.tv_record);
        ivRecord = getRootView().findViewById(R.id.ivRecord);
        tvCoach = getRootView().findViewById(R.id.tvCoach);

        hands_up_prompt = getRootView().findViewById(R.id.hands_up_prompt);
        ivCameraFlag = getRootView().findViewById(R.id.ivCameraFlag);

        txCloudView_bg = getRootView().findViewById(R.id.txCloudView_bg);
        hide_btn = getRootView().findViewById(R.id.hide_btn);
        frameLayout = getRootView().findViewById(R.id.frame_layout_push);
        par = getRootView().findViewById(R.id.par);

        tabLayout = getRootView().findViewById(R.id.tabLayout);

        // The video view manager starts with an empty list and a null second argument; views are
        // added to it elsewhere, not here.
        List<TCVideoView> videoViewList = new ArrayList<>();

        mVideoViewMgr = new TCVideoViewMgr(videoViewList, null);

        // The vibrator is fetched from the host context once and kept for the life of this view
        // box.
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        cl_live = getRootView().findViewById(R.id.cl_live);
        cl_topBar = getRootView().findViewById(R.id.cl_topBar);
        cover_bg = getRootView().findViewById(R.id.cover_bg);


        shrink = getRootView().findViewById(R.id.shrink);

        llRecordSmall = getRootView().findViewById(R.id.llRecordSmall);
        tv_record_small = getRootView().findViewById(R.id.tv_record_small);
        ivRecordSmall = getRootView().findViewById(R.id.ivRecordSmall);

        tvRecordTimer = getRootView().findViewById(R.id.tvRecordTimer);

        user_layout = getRootView().findViewById(R.id.user_layout);
        user_head = getRootView().findViewById(R.id.user_head);
        user_name = getRootView().findViewById(R.id.user_name);

        full_screen_btn = getRootView().findViewById(R.id.full_screen_btn);

        ivVolume_layout = getRootView().findViewById(R.id.ivVolume_layout);
        ivVolume = getRootView().findViewById(R.id.ivVolume);

        ivCamera_layout = getRootView().findViewById(R.id.ivCamera_layout);
        ivCamera = getRootView().findViewById(R.id.ivCamera);

        ivCameraFlag_layout = getRootView().findViewById(R.id.ivCameraFlag_layout);
        ivCameraFlag = getRootView().findViewById(R.id.ivCameraFlag);

        share_screen_layout = getRootView().findViewById(R.id.share_screen_layout);
        share_screen = getRootView().findViewById(R.id.share_screen);
        iv_share = getRootView().findViewById(R.id.iv_share);

        ivSet_layout = getRootView().findViewById(R.id.ivSet_layout);

        serial1_layout = getRootView().findViewById(R.id.serial1_layout);
        serial2_layout = getRootView().findViewById(R.id.serial2_layout);
        serial3_layout = getRootView().findViewById(R.id.serial3_layout);
        serial4_layout = getRootView().findViewById(R.id.serial4_layout);
        serial1_name = getRootView().findViewById(R.id.serial1_name);
        serial2_name = getRootView().findViewById(R.id.serial2_name);
        serial3_name = getRootView().findViewById(R.id.serial3_name);
        serial4_name = getRootView().findViewById(R.id.serial4_name);

        reward_prompt = getRootView().findViewById(R.id.reward_prompt);

        ivSet = getRootView().findViewById(R.id.ivSet);
        iv_set = getRootView().findViewById(R.id.iv_set);

        ivSendLinkList_layout = getRootView().findViewById(R.id.ivSendLinkList_layout);
        ivSendLinkList = getRootView().findViewById(R.id.ivSendLinkList);

        hands_up_prompt = getRootView().findViewById(R.id.hands_up_prompt);

        iv_SendLinkList = getRootView().findViewById(R.id.iv_SendLinkList);

        button_group = getRootView().findViewById(R.id.button_group);

        clBottom = getRootView().findViewById(R.id.clBottom);

        // The video layout manager is required by startPreview, which looks up the coach's layout
        // through it.
        trtcVideoLayoutManager = getRootView().findViewById(R.id.trtc_layout_manager);
        viewPager = getRootView().findViewById(R.id.viewPager);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    /**
     * 获取指定直播间详细信息成功
     */
    @Override
    public void getRoomInfoSuccess(RoomInfo roomInfo) {
        // A new Gson is built on each call only to log the whole room info as JSON.
        Gson gson = new Gson();
        Log.e(TAG, "getRoomInfoSuccess: " + gson.toJson(roomInfo));
        // The shared session is updated on the calling thread, so other code can read the room
        // info before the UI below has been refreshed.
        LiveSessionManager.getInstance().setmRoomInfo(roomInfo);
        // The UI work is posted to the main thread because this success callback may arrive on
        // another thread.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mRoomInfo is set only inside the posted task, so enterRoom and createRoom, which
                // read it, must not run before this task does.
                mRoomInfo = roomInfo;
                tvNickName.setText(roomInfo.getCoachName());

                ImageLoader.loadImageCircleCrop(getContext(), roomInfo.getCoachImageUrl(), ivHeadImage);
                // The genre label is optional; when it is absent, the genre name and logo keep
                // whatever they showed before.
                if (roomInfo.getGenreLabel() != null) {
                    names.setText(roomInfo.getGenreLabel().getName());
                    ImageLoader.loadImageCircleCrop(getContext(), roomInfo.getGenreLabel().getLogoUrl(), algo);
                }


                // Login is requested only after mRoomInfo and the header views are set, so the
                // next steps see the new room data.
                presenter.login();

            }
        });

    }

    // 进入房间
    protected void enterRoom() {
        // The default receive mode is set before entering the room so that it applies to the
        // streams of this session.
        mLiveRoom.setDefaultStreamRecvMode(false, false);
        // The room is entered with the id from the room info, while the presenter calls below use
        // the roomId field; the two ids are kept separately.
        mLiveRoom.enterRoom(mRoomInfo.getRoomId(), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.e(TAG, "enterRoom onCallback: " + "code: " + code + "msg: " + msg);
                // A code of 0 means the room was entered. Only then is the live flag set, the
                // enter and pull requests sent and the session marked as in the room. Any other
                // code only shows a toast.
                if (code == 0) {
                    ToastUtils.showLong("进房成功");

                    isStartLive = true;
                    presenter.enter(roomId);
                    initLiveDate();
                    presenter.pull(roomId);
                    LiveSessionManager.getInstance().setInLiveRoom(true);
                } else {
                    ToastUtils.showLong("进入房间失败");
                }
            }
        });
    }


    /**
     * Creates and publishes a room as the coach. The order matters: the coach's layout is added,
     * the camera preview is started, then the room is created, and publishing starts only after
     * creation succeeds.
     */
    protected void createRoom() {
        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        // The room name is a fixed string; each room is told apart by its id, not by its name.
        param.roomName = "聊天室";
        // 直播间封面
        param.coverUrl = mRoomInfo.getImageUrl();

        // The coach's link and layout entry must be added before startPreview, which finds the
        // layout by coach id and does nothing if it is missing.
        addLink(mRoomInfo.getCoachId());
        addUserToManager(mRoomInfo.getCoachId());

        startPreview();

        // Both the roomId field and the room info's room id are passed; the callback chains into
        // startPublish only on code 0.
        mLiveRoom.createRoom(roomId, mRoomInfo.getRoomId(), param, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {

                Log.e(TAG, "createRoom onCallback: " + "code: " + code + "msg: " + msg);
                if (code == 0) {
                    // The stream id is the room id and the user id joined by an underscore. For
                    // example, room "1001" and user "42" give "1001_42".
                    mLiveRoom.startPublish(mRoomInfo.getRoomId() + "_" + UserInfoUtil.getUserInfo().getUserId(), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            Log.e(TAG, "startPublish onCallback: " + "code: " + code + "msg: " + msg);
                            ToastUtils.showLong("开始播放");
                            isStartLive = true;
                            // On success the live data is set up, the session is marked as in the
                            // room, and the presenter is told the live has started, using the room
                            // info's id. Failure is only logged.
                            if (code == 0) {
                                initLiveDate();
                                LiveSessionManager.getInstance().setInLiveRoom(true);
                                Log.e(TAG, "onCallback: " + mRoomInfo.getAnnouncement());
                                presenter.startLive(mRoomInfo.getId());

                                Log.d(TAG, "开播成功");
                                mLiveRoom.getConfig();

                            } else {
                                Log.e(TAG, "开播失败" + msg);
                            }
                        }
                    });
                } else {
                    // A failed create is only logged; no publish is tried and no toast is shown.
                    Log.e(TAG, String.format("创建直播间错误, code=%s,error=%s", code, msg));
                }


            }
        });
    }


    /**
     * Shows the local camera in the coach's video layout. If no layout exists for the coach id, no
     * preview starts and nothing is reported.
     */
    private void startPreview() {
        TRTCVideoLayout layout = trtcVideoLayoutManager.findCloudViewView(mRoomInfo.getCoachId());
        Log.e(TAG, "startPreview: " + "layout" + layout);
        if (layout != null) {
            // The layout is marked as having video and its view is made visible before the camera
            // is bound to it, so the first frames can be drawn.
            layout.setVideoAvailable(true);
            layout.getVideoView().setVisibility(View.VISIBLE);
            // The camera choice comes from mIsFrontCamera. The callback only logs the result, so a
            // failed preview does not stop room creation.
            mLiveRoom.startCameraPreview(mIsFrontCamera, layout.getVideoView(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    Log.e(TAG, "startCameraPreview onCallback: " + "code:" + code + "msg:" + msg);
                }
            });
        }
    }


    /**
     * Clears the selected state of the small record control, which switches it back to its
     * unselected look.
     */
    public void showRecord() {
        llRecordSmall.setSelected(false);
    }

}
