package com.weldeto.app.android.activity.live;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoViewMgr;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.PosterShareBean;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.bean.ShareBean;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.input.InputLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.network.HttpRequests;
import com.weldeto.android.newliveroom.room.LiveRoomUtil;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.ConfirmWithImageDialog;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.android.newliveroom.widget.LoadingDialog;
import com.weldeto.android.newliveroom.widget.MarqueTextView;
import com.weldeto.android.newliveroom.widget.NoScrollViewPager;
import com.weldeto.android.newliveroom.widget.NoticeDialog;
import com.weldeto.android.newliveroom.widget.ToggleLinkDialog;
import com.weldeto.app.android.activity.live.adapter.AudienceInfoAdapter;
import com.weldeto.app.android.activity.live.adapter.SendLinkRequestAdapter;
import com.weldeto.app.android.activity.live.fragment.chat.ChatFragment;
import com.weldeto.app.android.activity.live.fragment.chat.DemoFragment;
import com.weldeto.app.android.activity.live.fragment.chat.ManuscriptFragment;
import com.weldeto.app.android.activity.live.fragment.chat.QuestionFragment;
import com.weldeto.app.android.activity.live.weight.AudienceListDialog;
import com.weldeto.app.android.activity.live.weight.LiveNoticeDialog;
import com.weldeto.app.android.activity.live.weight.RequestLinkListDialog;
import com.weldeto.app.android.activity.live.weight.RewardListDialog;
import com.weldeto.app.android.rxjava.presenter.GetSharonPosterNewPresenter;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.server.LiveService;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.widget.BottomDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View half of the live room screen: binds to the layout, reads room parameters from the launching
 * intent, and registers itself as the TRTC live room delegate so room callbacks arrive here.
 */
public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, TRTCLiveRoomDelegate {

    private final int OP_SYSTEM_ALERT_WINDOW = 24;
    private ImageView shrink;
    private CircleImageView coach_head, user_head;
    private ImageView hide_btn;
    private QuestionFragment questionFragment;
    private DemoFragment demoFragment;
    private ChatFragment chatFragment;
    private ManuscriptFragment manuscriptFragment;

    private Vibrator mVibrator;
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    private BeautyPanel mPanelBeautyControl;

    LiveRoomContract.Presenter presenter;
    Intent data;
    PosterShareBean posterShareBean;
    ShareBean shareBean;
    private String domain;
    String roomId;
    private String sessionId;
    LinearLayout button_group;
    Boolean isManager = false;
    Boolean isSharon = true;
    private String TAG = "live_room";
    private ImageView txCloudView_bg;
    private ImageView cover_bg;
    private TextView user_name, coach_name;
    ConstraintLayout clBottom;
    private ImageView ivBack;
    private ImageView ivExit;
    private ImageView ivHeadImage;
    private ImageView ivComment;
    private EditText etComment;
    private ImageView share_btn;
    private ConstraintLayout cl_live;


    private TextView tvNickName;
    private TextView tvNumberOfPeople;
    private DigitalTimer tvTimer;
    private ConstraintLayout cl_topBar;
    private ImageView ivRecord, ivRecordSmall;
    private ConstraintLayout llRecord, llRecordSmall;
    private ImageView question_icon;
    ImageView algo, stop_link_btn;
    private ImageView reward_btn;
    private TextView tv_record, tv_record_small, reward_count_down;
    private DigitalTimer tvRecordTimer;
    ConstraintLayout.LayoutParams ll;
    private RequestLinkListDialog requestLinkListDialog;
    private AudienceListDialog audienceListDialog;
    RewardListDialog rewardListDialog;
    private TCVideoViewMgr mVideoViewMgr;
    private TextView bottom_btn;
    private InputLayout inputLayout;  //评论区的输入布局

    View reward_prompt, hands_up_prompt;
    LiveNoticeDialog liveNoticeDialog;   //直播间的公告

    private ImageView notice_tv, notice_expand_btn;
    private LinearLayout notice_close_btn,  notice_release_btn;
    private View notice_view;
    private TextView notice_delete_btn, notice_edit_btn, notice_null;
    private ConstraintLayout notice_layout;
    private int cl_live_width, cl_live_height;
    private MarqueTextView notice_title;



    LoadingDialog loadingDialog;

    private ToggleLinkDialog toggleLinkDialog;

    private ImageView send_word_btn;
    private ImageView send_image_icon;

    private BottomDialog gifDialog;

    ChatQuestionsResponse.DataBean.ItemsBean modify_question;  //修改后的问题

    ImageView ivSet, ivCamera, ivCameraFlag, share_screen, ivVolume, ivSendLinkList;

    TextView iv_set, iv_SendLinkList, iv_share, names, serial1_name, serial2_name, serial3_name, serial4_name;

    LinearLayout ivCamera_layout,  ivCameraFlag_layout, ivVolume_layout, ivSendLinkList_layout, ivSet_layout;

    LinearLayout share_screen_layout, serial1_layout, serial2_layout, serial3_layout, serial4_layout, par;


    private LinearLayout user_layout, coach_layout, bottom_layout;

    private TextView tvCoach; // 主播标识
    private TextView tvStartLive; // 开始直播

    FrameLayout frameLayout;

    GetSharonPosterNewPresenter getSharonPosterNewPresenter;

    //直播间的视图管理器
    TRTCVideoLayoutManager trtcVideoLayoutManager;

    protected TRTCLiveRoom mLiveRoom;

    LinearLayoutManager linearLayoutManager;
    private int pageSize = 10;
    private int chatType = 1;
    private List<BaseMessageBean> userIds;
    private boolean isRecord = false;
    private boolean isStartLive = false;
    private boolean mPusherMute = false;
    private boolean isCloseCamera = false;
    Boolean mIsFrontCamera = true;
    Boolean isScreenShare = false;
    private ImageView img;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * These dialogs and the player are built in field initializers, so they run before the
     * constructor body; getContext() must already return the activity after super(activity) for
     * them to bind correctly.
     */
    NoticeDialog noticeDialog = new NoticeDialog(getContext());
    ConfirmWithImageDialog confirmWithImageDialog = new ConfirmWithImageDialog(getContext());

    private LiveRoomUtil liveRoom;

    private NoScrollViewPager viewPager;
    private XTabLayout tabLayout;
    private String[] title = {"评论区", "提问区", "演示区"};
    private List<Fragment> fragments = new ArrayList<>();

    private String mix_url = "", qiniu_token = "";

    //管理员悬浮窗相关
    boolean isInPictureInPictureMode = false;
    LinearLayout full_screen_btn;

    //更改图片参数：选择背景图片和选择广告
    private final int CHOOSE_PHOTO = 100;
    private final int CHOOSE_ADVERTISING = 200;
    String urls;
    String qiniu_img;

    Handler btnHandler = new Handler();

    private AudienceInfoAdapter audienceInfoAdapter;
    private SendLinkRequestAdapter sendLinkRequestAdapter;
    List<AudienceInfo> sendLinkRequestList = new ArrayList<>();
    List<AudienceInfo> audienceInfoList = new ArrayList<>();
    private List<AudienceInfo> mAudienceInfos;
    private Map<String, AudienceInfo> audienceInfolMap = new HashMap<>();
    private RoomInfo mRoomInfo;//房间信息
    private Runnable mGetAudienceRunnable;

    private AudienceInfo mforbiddenInfo;
    List<String> anchorIdList = new ArrayList<>();
    List<String> recordList;

    Runnable reward_count, btnRunnable;
    Handler reward_countHandler, llRecordHandler;

    private Integer seq = null;

    int islivePerson = 0, reward_counts = 3;
    public int selectPos = 0;
    int livePlayerHeight;

    AudienceInfo mAudienceInfo;
    private List<AudienceInfo> mLinkUserModelList = new ArrayList<>();
    private Map<String, AudienceInfo> mLinkUserModelMap = new HashMap<>();

    boolean firstPublish = true;

    Boolean llRecordIsShow = true;
    /**
     * The player is created once per view instance with the context available at construction; the
     * config beside it is a default instance.
     */
    TXLivePlayer txLivePlayer = new TXLivePlayer(getContext());
    TXLivePlayConfig txLivePlayConfig = new TXLivePlayConfig();

    private Intent intent1;

    public LiveRoomView(Activity activity, LiveRoomContract.Presenter presenter) {
        super(activity);
        // 打赏倒计时，每秒减一，到 1 后隐藏
        reward_count = new Runnable() {
            @Override
            public void run() {
                if (reward_counts > 1) {
                    reward_counts--;
                    reward_count_down.setText("" + reward_counts);
                    // Reposts on llRecordHandler, not reward_countHandler, so cancelling the
                    // countdown means removing reward_count from llRecordHandler.
                    llRecordHandler.postDelayed(reward_count, 1000L);
                } else {
                    reward_count_down.setVisibility(View.GONE);
                }
            }
        };
        // Hides the button group only if it is still visible when the delayed post fires, so a
        // group already hidden by the user is left alone.
        btnRunnable = new Runnable() {
            @Override
            public void run() {
                if (button_group.getVisibility() == View.VISIBLE) {
                    hideBottonGroup(button_group);
                }
            }
        };
        this.presenter = presenter;
    }

    @Override
    public int getViewId() {
        return com.weldeto.app.android.R.layout.activity_live_room;
    }

    @Override
    public LiveRoomContract.View getView() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBusUtils.register(this);
        // Intent extras drive everything below; domain, roomId and sessionId may be null if the
        // caller omitted them, and are passed on unchanged.
        data = getContext().getIntent();
        domain = data.getStringExtra("domain");
        roomId = data.getStringExtra("roomId");
        sessionId = data.getStringExtra("sessionId");
        llRecordHandler = new Handler();
        reward_countHandler = new Handler();

        //判断是否是直播大厅
        if (data.getStringExtra("type") != null && data.getStringExtra("type").equals("square")) {
            isSharon = false;
        } else {
            isSharon = true;
        }


        LiveSessionManager.getInstance().setSharon(isSharon);
        // When a session is already marked as inside a live room, the share beans cached in the
        // session manager win over the intent extras, so re-entering keeps the earlier beans.
        if (LiveSessionManager.getInstance().getInLiveRoom()) {
            posterShareBean = LiveSessionManager.getInstance().getPosterShareBean();
            shareBean = LiveSessionManager.getInstance().getShareBean();
        } else {
            // First entry parses the beans from JSON extras and caches them, so a later re-entry
            // can reuse them without the extras.
            posterShareBean = JsonUtil.jsonToEntity(data.getStringExtra("posterBean"), PosterShareBean.class);
            shareBean = JsonUtil.jsonToEntity(data.getStringExtra("shareBean"), ShareBean.class);
            LiveSessionManager.getInstance().setPosterShareBean(posterShareBean);
            LiveSessionManager.getInstance().setShareBean(shareBean);
        }


        LiveSessionManager.getInstance().setDomain(domain);
        LiveSessionManager.getInstance().setRoomId(roomId);
        LiveSessionManager.getInstance().setSessionId(sessionId);
        //设置域名信息
        HttpRequests.setDomain(domain);
        HttpRequests.getInstance().init();

        UserInfoUtil.init(getContext());
        // The session id doubles as the user token for requests.
        UserInfoUtil.setToken(sessionId);

        // init() must run before the layout params read below, since llRecordSmall is bound there;
        // reordering would dereference a null view.
        init();

        ll = (ConstraintLayout.LayoutParams) llRecordSmall.getLayoutParams();
        userIds = new ArrayList<>();
        sendLinkRequestAdapter = new SendLinkRequestAdapter();
        sendLinkRequestAdapter.replace(sendLinkRequestList);
        audienceInfoAdapter = new AudienceInfoAdapter();
        audienceInfoAdapter.replace(audienceInfoList);
        // isManager is still false at this point, so the audience dialog is always created in
        // non-manager mode here.
        audienceListDialog = new AudienceListDialog(getContext(), audienceInfoAdapter, isManager);
        requestLinkListDialog = new RequestLinkListDialog(getContext(), sendLinkRequestAdapter);
        loadingDialog = new LoadingDialog(getContext(), "海报加载中...");


        registerEvent();

        //初始化TRTC
        mLiveRoom = TRTCLiveRoom.sharedInstance(getContext());

        //初始化直播工具类
        liveRoom = LiveRoomUtil.sharedInstance(getContext().getApplicationContext());
        // Delegate is set before any room call so no callback is lost; the shared instance means
        // the last view to set it receives all events.
        mLiveRoom.setDelegate(this);

        // Applies the default beauty style and levels from a fresh BeautyParams, so every entry
        // resets beauty to defaults rather than keeping the last values.
        BeautyParams beautyParams = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(beautyParams.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(beautyParams.mRuddyLevel);
        Log.e("ob", "mTRTCLiveRoom: " + mLiveRoom.toString());

        // Only one service intent is kept in the session manager: a previous one is stopped before
        // a new intent replaces it, so re-entry does not leave two service instances tracked.
        if (LiveSessionManager.getInstance().getIntent1() == null) {
            intent1 = new Intent(getContext(), LiveService.class);
            LiveSessionManager.getInstance().setIntent1(intent1);
        } else {
            getContext().stopService(LiveSessionManager.getInstance().getIntent1());
            intent1 = new Intent(getContext(), LiveService.class);
            LiveSessionManager.getInstance().setIntent1(intent1);
        }

        // The upload token is requested up front so image uploads later do not wait on it.
        presenter.getQiniuToken();//获取七牛云的token
        requestPermission();

        // Runs on every global layout pass of the window, so the video area height is re-synced
        // whenever the window resizes or the mode toggles.
        getContext().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // In picture-in-picture mode the video fills the whole decor view height;
                        // otherwise it matches the live container, whose measured height is 0
                        // until the first layout.
                        if (isInPictureInPictureMode) {
                            ViewGroup.LayoutParams layoutParams = trtcVideoLayoutManager.getLayoutParams();
                            layoutParams.height = getContext().getWindow().getDecorView().getMeasuredHeight();
                            trtcVideoLayoutManager.setLayoutParams(layoutParams);
                        } else {
                            ViewGroup.LayoutParams layoutParams = trtcVideoLayoutManager.getLayoutParams();
                            layoutParams.height = cl_live.getMeasuredHeight();
                            trtcVideoLayoutManager.setLayoutParams(layoutParams);
                        }
                    }
                }
        );
    }

}
