package com.weldeto.app.android.activity.live;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.liteav.liveroom.model.impl.av.trtc.TXTRTCLiveRoom;
import com.tencent.liteav.liveroom.model.impl.base.TXCallback;
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoView;
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoViewMgr;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AddQuestionInfo;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.bean.ChatNewMessage;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.android.newliveroom.bean.PushUrl;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendImageInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendLinkBean;
import com.weldeto.android.newliveroom.bean.live_message.SendMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRecordBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRemindInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendVideoInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.UserBean;
import com.weldeto.android.newliveroom.input.InputLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.network.HttpRequests;
import com.weldeto.android.newliveroom.room.LiveRoomUtil;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.AnimationUtil;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.android.newliveroom.util.ChoosePicUtils;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.util.ImageUtil;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.utils.QiNiuYunUtils;
import com.weldeto.android.newliveroom.util.SendMessageUtils;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.android.newliveroom.util.UniversalUtils;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.ConfirmDialog;
import com.weldeto.android.newliveroom.widget.ConfirmWithImageDialog;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.android.newliveroom.widget.LoadingDialog;
import com.weldeto.android.newliveroom.widget.MarqueTextView;
import com.weldeto.app.android.widget.NoScrollViewPager;
import com.weldeto.android.newliveroom.widget.NoticeDialog;
import com.weldeto.android.newliveroom.widget.NoticeWithNoImageDialog;
import com.weldeto.android.newliveroom.widget.ShareAdvertisingDialog;
import com.weldeto.android.newliveroom.widget.SharePosterDialog;
import com.weldeto.android.newliveroom.widget.ToggleLinkDialog;
import com.weldeto.app.android.activity.details.WeChatShareLink;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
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
import com.weldeto.app.android.activity.live.weight.WordListDialog;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.LiveChatEvent;
import com.weldeto.app.android.entity.event.NoticeResultEvent;
import com.weldeto.app.android.entity.event.PayResultEvent;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.exception.ResponseThrowable;
import com.weldeto.app.android.rxjava.presenter.GetSharonPosterNewPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSquarePosterNewPresenter;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonPosterNewResponse;
import com.weldeto.app.android.rxjava.response.GetSquarePosterNewResponse;
import com.weldeto.app.android.rxjava.view.GetSharonPosterNewView;
import com.weldeto.app.android.rxjava.view.GetSquarePosterNewView;
import com.weldeto.app.android.server.LiveService;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.widget.BottomDialog;
import com.weldeto.app.android.widget.DialogUI;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View half of the live room screen: binds to the layout, reads room parameters from the launching
 * intent, and registers itself as the TRTC live room delegate so room callbacks arrive here.
 *
 * View box for the live room: wires every click, keyboard and input handler to the presenter, the
 * TRTCLiveRoom instance and the shared LiveSessionManager state. Several Boolean fields
 * (isManager, isSharon, isScreenShare) are boxed and are unboxed in conditions, so they must be
 * assigned before registerEvent runs or the first tap throws.
 *
 * View box for the live room: implements the presenter contract and receives TRTC room events;
 * most callbacks here touch views, so several hop to the UI thread first.
 *
 * View side of the live room: turns TRTC room callbacks and EventBus events into UI changes, and
 * forwards user actions to the presenter.
 */
public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, TRTCLiveRoomDelegate {

    private final int OP_SYSTEM_ALERT_WINDOW = 24;
    private ImageView shrink;
    private CircleImageView coach_head, user_head;
    // 隐藏主播图片
    //底部自定义view相关控制
    private ImageView hide_btn;
    private QuestionFragment questionFragment;
    private DemoFragment demoFragment;
    private ChatFragment chatFragment;
    private ManuscriptFragment manuscriptFragment;

    private Vibrator mVibrator;
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    private BeautyPanel mPanelBeautyControl;

    //controller
    LiveRoomContract.Presenter presenter;
    Intent data;
    PosterShareBean posterShareBean;
    ShareBean shareBean;
    private String domain;
    String roomId;
    private String sessionId;
    LinearLayout button_group;
    // 是否是主播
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
    //计时器
    private DigitalTimer tvTimer;
    private ConstraintLayout cl_topBar;
    private ImageView ivRecord, ivRecordSmall;
    //记录1V1小窗口和手势
    //底部view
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
    //输入框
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

    //im
    protected TRTCLiveRoom mLiveRoom;

    LinearLayoutManager linearLayoutManager;
    private int pageSize = 10;
    private int chatType = 1;
    private List<BaseMessageBean> userIds;
    // 是否是录制状态
    private boolean isRecord = false;
    private boolean isStartLive = false;
    // 是否开启了静音推流
    private boolean mPusherMute = false;
    // 是否关闭了摄像头
    //是否是关闭摄像头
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

    //七牛token
    private String mix_url = "", qiniu_token = "";

    //管理员悬浮窗相关
    boolean isInPictureInPictureMode = false;
    LinearLayout full_screen_btn;

    //更改图片参数：选择背景图片和选择广告
    private final int CHOOSE_PHOTO = 100;
    private final int CHOOSE_ADVERTISING = 200;
    String urls;
    //上传七牛 返回的一个key
    String qiniu_img;

    Handler btnHandler = new Handler();

    private AudienceInfoAdapter audienceInfoAdapter;
    private SendLinkRequestAdapter sendLinkRequestAdapter;
    //房间连麦学生列表
    List<AudienceInfo> sendLinkRequestList = new ArrayList<>();
    List<AudienceInfo> audienceInfoList = new ArrayList<>();
    private List<AudienceInfo> mAudienceInfos;
    private Map<String, AudienceInfo> audienceInfolMap = new HashMap<>();
    //房间等信息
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
                        // until the first layout. The params are set only when the height
                        // changes, as setting them asks for another layout pass.
                        ViewGroup.LayoutParams layoutParams = trtcVideoLayoutManager.getLayoutParams();
                        int height = isInPictureInPictureMode ? getContext().getWindow().getDecorView().getMeasuredHeight() : cl_live.getMeasuredHeight();
                        if (layoutParams.height != height) {
                            layoutParams.height = height;
                            trtcVideoLayoutManager.setLayoutParams(layoutParams);
                        }
                    }
                }
        );
    }

    /**
     * Registers all listeners in one pass. It dereferences every view, adapter, dialog, fragment
     * and trtcVideoLayoutManager, so it must run after they are all created and after mRoomInfo
     * and anchorIdList are set.
     */
    private void registerEvent() {
        tvStartLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start button hides itself as createRoom is called, so a second tap cannot
                // create the room twice; createRoom shows it again if creating or publishing fails.
                tvStartLive.setVisibility(View.GONE);
                createRoom();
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
                getSharonPosterNewPresenter.setGetSharonPosterNewView(new SharonPosterCallback(LiveRoomView.this));
                GetSharonPosterTwoCodeRequest sharon_poster_new_req = new GetSharonPosterTwoCodeRequest();
                sharon_poster_new_req.setId(mRoomInfo.getId());
                getSharonPosterNewPresenter.get_sharon_poster_new(sharon_poster_new_req);

            } else {
                GetSquarePosterNewPresenter squarePosterPresenter = new GetSquarePosterNewPresenter();
                squarePosterPresenter.setGetSquarePosterNewView(new SquarePosterCallback(LiveRoomView.this));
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
                            // info's id. On failure the start button shows again.
                            if (code == 0) {
                                initLiveDate();
                                LiveSessionManager.getInstance().setInLiveRoom(true);
                                Log.e(TAG, "onCallback: " + mRoomInfo.getAnnouncement());
                                presenter.startLive(mRoomInfo.getId());

                                Log.d(TAG, "开播成功");
                                mLiveRoom.getConfig();

                            } else {
                                Log.e(TAG, "开播失败" + msg);
                                tvStartLive.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // A failed create is logged and the start button shows again; no publish is
                    // tried and no toast is shown.
                    Log.e(TAG, String.format("创建直播间错误, code=%s,error=%s", code, msg));
                    tvStartLive.setVisibility(View.VISIBLE);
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

    public void Translate(final View v, final boolean isShow) {
        TranslateAnimation translateAni;
        Log.e(TAG, "Translate: " + isShow);
        if (isShow) {
            // Showing does not animate. It restores the stored layout params in ll and drops any
            // fill-after transform left by an earlier hide.
            v.setLayoutParams(ll);
            v.clearAnimation();
            llRecordSmall.invalidate();

        }else {
            if (isShow) {
                translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
            } else {
                // The view slides right by 0.11 of the parent's width. For a 1000 px parent, that
                // is 110 px over one second.
                translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.11f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
            }

            translateAni.setDuration(1000);
            translateAni.setRepeatCount(0);
            translateAni.setRepeatMode(TranslateAnimation.RESTART);
            // With fill-after, the view stays at its shifted position after the animation ends
            // instead of snapping back.
            translateAni.setFillAfter(true);
            translateAni.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isShow) {
                        v.setLayoutParams(ll);
                    }else{
                        ConstraintLayout.LayoutParams  ll = (ConstraintLayout.LayoutParams)v.getLayoutParams();
                        // Once the hide animation ends, a right margin of -20 is applied to the
                        // view's current layout params. The view then stays partly off its right
                        // edge after the fill-after transform.
                        ll.setMargins(0,ll.topMargin,-20,0);
                        v.setLayoutParams(ll);

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(translateAni);
        }
    }
    public void hideRecord() {
        // The selected state marks the small window as hidden before the slide starts.
        llRecordSmall.setSelected(true);

        Translate(llRecordSmall,false);
    }

    /**
     * 弹出键盘
     */
    public void send_soft() {
        // isManager is a Boolean, so a null value throws when it is unboxed here. Both branches
        // currently do the same thing.
        if (isManager) {
            // Focus is requested before the keyboard is shown so that the soft input targets
            // etComment.
            etComment.requestFocus();
            etComment.setFocusable(true);
            etComment.setFocusableInTouchMode(true);

            // Input is capped at 1000 characters. The filter array replaces any filters set on the
            // field earlier.
            etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            inputLayout.showSoftInput();

        } else {


            etComment.requestFocus();
            etComment.setFocusable(true);
            etComment.setFocusableInTouchMode(true);

            etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            inputLayout.showSoftInput();

        }
    }

    @Override
    public void getUserSigSuccess() {
        // The room is set up only after the user signature has been obtained, because the IM login
        // below needs it.
        initLiveRoom();
    }

    private void initLiveRoom() {

        // Fragment and adapter setup touches views, so it is posted to the UI thread. The IM init
        // and login below run on the calling thread and may start before this Runnable runs.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatFragment = new ChatFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", mRoomInfo.getCoachId());
                chatFragment.setArguments(bundle);

                questionFragment = new QuestionFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", roomId);
                bundle2.putString("coachId", mRoomInfo.getCoachId());
                questionFragment.setArguments(bundle2);

                demoFragment = new DemoFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", mRoomInfo.getId());

                demoFragment.setArguments(bundle3);


                manuscriptFragment = new ManuscriptFragment();

                // title[i] labels fragments.get(i), so this array and the add calls below must
                // stay in the same order and have the same length.
                title = new String[]{"互动区", "提问区", "演示区"};
                fragments.add(chatFragment);
                fragments.add(questionFragment);
                fragments.add(demoFragment);
                tabLayout.setTabMode(1);
                // The subtitle tab is added only when getHasSubtitle() returns exactly 1. The
                // titles are then replaced with a four-entry array, which keeps title and
                // fragments the same length for getPageTitle.
                if (mRoomInfo.getHasSubtitle() == 1) {
                    title = new String[]{" 互动区 ", " 提问区 ", " 演示区 ", "实时文稿"};


                    Bundle bundle4 = new Bundle();
                    bundle4.putString("url", mRoomInfo.getSubtitleUrl());
                    manuscriptFragment.setArguments(bundle4);

                    fragments.add(manuscriptFragment);
                    // Tab mode 0 replaces the mode 1 set above when a fourth tab exists. The last
                    // setTabMode call before setupWithViewPager is the one that takes effect.
                    tabLayout.setTabMode(0);
                }


                viewPager.setAdapter(new FragmentPagerAdapter(getContext().getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return title[position];
                    }
                });
                viewPager.setScroll(true);
                // The display count follows the fragment list, so it is 3 or 4 depending on the
                // subtitle flag.
                tabLayout.setxTabDisplayNum(fragments.size());
                tabLayout.setupWithViewPager(viewPager);
                // With up to four tabs, a limit of 2 keeps every other page's fragment alive while
                // any one page is shown, so tab switches do not recreate the chat or question
                // views.
                viewPager.setOffscreenPageLimit(2);

                hide_btn.setVisibility(View.VISIBLE);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        Log.i("viewpage", "onPageScrolled " + " position : " + position + ",positionOffset : " + positionOffset + ",positionOffsetPixels : " + positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.i("viewpage", "onPageSelected : " + position);

                        // Every page change first closes the keyboard and hides the input layout,
                        // then shows the bottom bar. Each case below only adjusts visibility from
                        // that common state.
                        inputLayout.hideSoftInput();
                        bottom_layout.setVisibility(View.VISIBLE);
                        inputLayout.setVisibility(View.GONE);
                        selectPos = position;
                        switch (position) {
                            case 0:
                                clBottom.setVisibility(View.VISIBLE);
                                hide_btn.setVisibility(View.VISIBLE);
                                bottom_layout.setVisibility(View.VISIBLE);
                                inputLayout.setQuestion(false);
                                inputLayout.hideWordBtn(false);
                                inputLayout.hideBtn(true);
                                break;
                            case 1:
                                hide_btn.setVisibility(View.GONE);
                                clBottom.setVisibility(View.VISIBLE);
                                bottom_layout.setVisibility(View.VISIBLE);
                                inputLayout.hideWordBtn(false);
                                inputLayout.hideBtn(true);
                                break;
                            case 2:
                                hide_btn.setVisibility(View.GONE);
                                // On the demo page, the bottom bar follows the demo fragment's
                                // isShowWord flag as it stands at selection time. A later change
                                // to the flag is not picked up here.
                                if (!demoFragment.isShowWord) {
                                    clBottom.setVisibility(View.VISIBLE);
                                } else {
                                    clBottom.setVisibility(View.GONE);
                                }
                                inputLayout.setQuestion(false);
                                inputLayout.hideWordBtn(true);
                                inputLayout.hideBtn(true);
                                break;
                            // Case 3 exists only when the subtitle tab was added. It hides the
                            // whole bottom area.
                            case 3:
                                clBottom.setVisibility(View.GONE);
                                hide_btn.setVisibility(View.GONE);
                                bottom_layout.setVisibility(View.GONE);
                                inputLayout.setQuestion(false);
                                inputLayout.hideWordBtn(false);
                                inputLayout.hideBtn(false);
                                break;
                        }


                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                /*
                使用分页加载需要的参数
                 */
                presenter.sharonChatHistory(true, roomId, seq, pageSize, chatType);
                //请求历史记录


                tvNickName.setText(mRoomInfo.getCoachName());
                ImageLoader.loadImageCircleCrop(getContext(), mRoomInfo.getCoachImageUrl(), ivHeadImage);

            }
        });


        // 初始化IM SDK
        if (SessionWrapper.isMainProcess(getContext())) {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(3);                     //设置日志级别
            V2TIMManager.getInstance().initSDK(getContext(), 0 /* IM SDKAppID */, config, new V2TIMSDKListener() {
                @Override
                public void onConnecting() {

                }

                @Override
                public void onConnectSuccess() {
                }

                @Override
                public void onConnectFailed(int code, String error) {
                }

            });
        }

        V2TIMManager.getInstance().login(UserInfoUtil.getUserInfo().getUserId(), UserInfoUtil.getUserInfo().getUserSig(), new V2TIMCallback() {
            @Override
            public void onError(int code, String error) {
                // The toast includes the SDK error code and message.
                ToastUtils.showLong("登录IM失败，所有功能不可用[" + code + "]" + error);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: 登录成功");
                // initLive runs only after a successful IM login. On failure the user gets a toast
                // and no live setup happens.
                initLive();
            }
        });

    }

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

    public void notifySerial() {
        Log.e(TAG, "notifySerial: "+ anchorIdList.size() );
        // Only sizes 1 to 4 are handled; for 0 or more than 4 the slots keep their last visibility
        // and text. Index 0 is always shown as the coach, because addLink puts the coach id first.
        switch (anchorIdList.size()) {
            case 1:
                serial1_layout.setVisibility(View.VISIBLE);
                serial2_layout.setVisibility(View.GONE);
                serial3_layout.setVisibility(View.GONE);
                serial4_layout.setVisibility(View.GONE);
                serial1_name.setText(mRoomInfo.getCoachName());
                break;
            case 2:
                serial1_layout.setVisibility(View.VISIBLE);
                serial2_layout.setVisibility(View.VISIBLE);
                serial3_layout.setVisibility(View.GONE);
                serial4_layout.setVisibility(View.GONE);
                serial1_name.setText(mRoomInfo.getCoachName());
                // Slot 2 shows the second entry of anchorIdList. The name comes from the known
                // audience entry, then from the logged-in user's own details if the id is theirs,
                // else an empty string.
                serial2_name.setText(getmAudienceInfo(anchorIdList.get(1))!=null?getmAudienceInfo(anchorIdList.get(1)).getName():anchorIdList.get(1).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                break;
            case 3:
                serial1_layout.setVisibility(View.VISIBLE);
                serial2_layout.setVisibility(View.VISIBLE);
                // With three anchors the third one fills slot 4 and slot 3 stays hidden, so the
                // layout looks like corners rather than a row.
                serial3_layout.setVisibility(View.GONE);
                serial4_layout.setVisibility(View.VISIBLE);
                serial1_name.setText(mRoomInfo.getCoachName());
                serial2_name.setText(getmAudienceInfo(anchorIdList.get(1))!=null?getmAudienceInfo(anchorIdList.get(1)).getName():anchorIdList.get(1).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                serial4_name.setText(getmAudienceInfo(anchorIdList.get(2))!=null?getmAudienceInfo(anchorIdList.get(2)).getName():anchorIdList.get(2).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                Log.e(TAG, "notifySerial: "+ anchorIdList.size() );
                break;
            case 4:
                serial1_layout.setVisibility(View.VISIBLE);
                serial2_layout.setVisibility(View.VISIBLE);
                serial3_layout.setVisibility(View.VISIBLE);
                serial4_layout.setVisibility(View.VISIBLE);
                serial1_name.setText(mRoomInfo.getCoachName());
                serial2_name.setText(getmAudienceInfo(anchorIdList.get(1))!=null?getmAudienceInfo(anchorIdList.get(1)).getName():anchorIdList.get(1).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                serial3_name.setText(getmAudienceInfo(anchorIdList.get(2))!=null?getmAudienceInfo(anchorIdList.get(2)).getName():anchorIdList.get(2).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                serial4_name.setText(getmAudienceInfo(anchorIdList.get(3))!=null?getmAudienceInfo(anchorIdList.get(3)).getName():anchorIdList.get(3).equals(SpManager.getInstence().getUserInfoDetails().getId())?SpManager.getInstence().getUserInfoDetails().getName():"");
                break;
        }
    }

    /**
     * 主播退出房间后回调
     *
     * @param userId 该主播的 userId
     */
    @Override
    public void onAnchorExit(String userId) {
        Log.e("onAnchor", "onAnchorExit: userId" + userId);
        if (isManager) {
            presenter.deleteUser(mRoomInfo.getId(),userId);
        }
        if (!mRoomInfo.getCoachId().equals(userId)) {
            if (isManager) {
                if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
                    stop_linkMic(userId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                        }
                    });
                }
            }
        }
        removeVideo(userId);
        notifySerial();
        presenter.getOnlineList(roomId);
    }

    public void removeVideo(String userId) {
        // The coach's video is never removed here, which keeps the coach at index 0 of
        // anchorIdList.
        if (userId.equals(mRoomInfo.getCoachId())) {
            return;
        }
        // The list changes and view recycling run on the UI thread, because this can be reached
        // from SDK callbacks.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                trtcVideoLayoutManager.recyclerCloudViewView(userId);
                AudienceInfo userModel = mLinkUserModelMap.remove(userId);
                if (userModel != null) {
                    mLinkUserModelList.remove(userModel);
                }
                if (anchorIdList.size() > 0) {
                    for (String id : anchorIdList) {
                        if (userId.equals(id)) {
                            // Removing inside the for-each is only sound because the loop breaks
                            // straight after; carrying on would throw
                            // ConcurrentModificationException.
                            anchorIdList.remove(id);
                            break;
                        }
                    }
                }
                //关闭过摄像头时，重新切换一次摄像头状态
                if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
                    // Toggling the camera state off and back on reapplies the closed-camera view
                    // after the video layouts have shifted.
                    if (isCloseCamera){
                        changeCamera(!isCloseCamera);
                        changeCamera(isCloseCamera);
                    }
                }
                LiveSessionManager.getInstance().setLinkMicuserId(anchorIdList);
                if (isManager){
                    if (audienceListDialog!=null){
                        if (audienceListDialog.tabLayout_contents!=null)
                            audienceListDialog.tabLayout_contents.setText("连麦用户("+(anchorIdList.size()-1)+")");
                    }
                    // A size of 1 means only the coach is left linked. The presenter is asked to
                    // stop recording if a recording was running; otherwise the local record view
                    // is reset.
                    if (anchorIdList.size()==1){
                        if (isRecord){
                            presenter.stopRecord(roomId,userId);
                        }else
                            stopRecord();
                    }
                }
                notifySerial();
            }
        });
    }

    public void removeLinkUser(String id) {
        if (mAudienceInfos == null) {
            mAudienceInfos = new ArrayList<>();
        }
        Iterator<AudienceInfo> iterator = mAudienceInfos.iterator();
        while (iterator.hasNext()) {
            AudienceInfo audienceInfo = iterator.next();
            if (audienceInfo.getId().equals(id)) {
                iterator.remove();
            }
        }
        LiveSessionManager.getInstance().setAudienceInfo(mAudienceInfos);
    }

    public void addLinkUser(String id) {
        for (AudienceInfo audienceInfo : sendLinkRequestList) {
            if (audienceInfo.getId().equals(id)) {
                mAudienceInfos.add(audienceInfo);
            }
        }
        LiveSessionManager.getInstance().setAudienceInfo(mAudienceInfos);
    }

    /**
     * 用户进入房间后的回调，以便维护成员列表
     *
     * @param userInfo 进入该房间的用户信息
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        AudienceInfo audienceInfo = new AudienceInfo();
        audienceInfo.setName(userInfo.userName);
        audienceInfo.setImageUrl(userInfo.userAvatar);
        audienceInfo.setForbidden(false);
        audienceInfo.setId(userInfo.userId);
        // A user who is already listed is ignored, so duplicate enter callbacks do not add a
        // second row.
        for (AudienceInfo existingInfo : audienceInfoList) {
            if (userInfo.userId.equals(existingInfo.getId())) {
                return;
            }
        }
        if (isManager) {
            // New audience members go after the linked users, who sit at the front of the list.
            // With anchorIdList of size 3 the new entry goes to index 2, which is size minus one
            // because the coach is not in audienceInfoList.
            if (audienceInfoList.size() > 1) {
                if (anchorIdList.size()>1){
                    audienceInfoList.add(anchorIdList.size()-1, audienceInfo);
                }else {
                    audienceInfoList.add(0, audienceInfo);
                }
                //关闭过摄像头时，重新切换一次摄像头状态
                if (isCloseCamera){
                    changeCamera(!isCloseCamera);
                    changeCamera(isCloseCamera);
                }
            } else {
                audienceInfoList.add(audienceInfo);
            }
        } else {
            if (audienceInfoList.size() > 1) {
                //插入到连麦用户之后
                if (anchorIdList.size() > 1&&audienceInfoList.size()>=anchorIdList.size()) {
                    audienceInfoList.add(anchorIdList.size() - 1, audienceInfo);
                } else {
                    audienceInfoList.add(1, audienceInfo);
                }
            } else {
                audienceInfoList.add(audienceInfo);
            }
        }
        audienceInfoAdapter.setIsManage(isManager);
        audienceInfoAdapter.setOriginalList(audienceInfoList);
        audienceInfoAdapter.replace(audienceInfoList);
        mRoomInfo.setAudienceNum(audienceInfoList.size());
        audienceInfoAdapter.notifyDataSetChanged();
        LiveSessionManager.getInstance().setAudienceInfoList(audienceInfoList);
        if (isManager) {
            // The count adds one for the coach, who is not in audienceInfoList.
            tvNumberOfPeople.setText("" + (audienceInfoList.size() + 1));
        } else {
            tvNumberOfPeople.setText("" + (audienceInfoList.size() + 1));
        }
    }

    /**
     * 用户退出房间后的回调，以便维护成员列表
     *
     * @param userInfo 退出该房间的用户信息
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isManager) {
                    // Only the manager removes the leaving user from the list and asks the
                    // presenter to reset that user's forbidden flag to 0. Other users only refresh
                    // the adapter and the count.
                    for (AudienceInfo audienceInfo : audienceInfoList) {
                        if (audienceInfo.getId().equals(userInfo.userId)) {
                            presenter.forbidden(roomId, "" + mRoomInfo.getRoomId(), userInfo.userId, 0);
                            audienceInfoList.remove(audienceInfo);
                            // The break right after remove avoids ConcurrentModificationException
                            // from the for-each.
                            break;
                        }
                    }
                }
                audienceInfoAdapter.setOriginalList(audienceInfoList);
                audienceInfoAdapter.setIsManage(isManager);
                audienceInfoAdapter.replace(audienceInfoList);
                mRoomInfo.setAudienceNum(audienceInfoList.size());
                if (isManager) {
                    tvNumberOfPeople.setText("" + (audienceInfoList.size() + 1));
                } else {
                    tvNumberOfPeople.setText("" + (audienceInfoList.size() + 1));
                }
                LiveSessionManager.getInstance().setAudienceInfoList(audienceInfoList);
            }
        });
    }

    /**
     * This returns null when the layout manager has no free view for this user. Only the local
     * user gets their name and avatar filled in here.
     */
    private TRTCVideoLayout addUserToManager(String userModel) {
        TRTCVideoLayout  videoLayout = trtcVideoLayoutManager.allocCloudVideoView(userModel);
        if (videoLayout != null) {
            if (UserInfoUtil.getUserInfo() != null && userModel.equals(UserInfoUtil.getUserInfo().getUserId())) {
                videoLayout.getUserNameTv().setText(UserInfoUtil.getUserInfo().getUserName());
                Glide.with(getContext())
                        .load(UserInfoUtil.getUserInfo().getUserImageUrl())
                        .into(videoLayout.getHeadImg());
            }
            return videoLayout;
        }
        return null;
    }

    /**
     * success() runs only after the avatar has loaded; on failure the callback is never called.
     * Both listener methods return false so that Glide still sets the image on the target.
     */
    private void setCloseCameraView(LoadViewFinish loadViewFinish) {
        TRTCVideoLayout videoLayout = trtcVideoLayoutManager.findCloudViewView(SpManager.getInstence().getUserInfoDetails().getId());
        Glide.with(getContext())
                .load(UserInfoUtil.getUserInfo().getUserImageUrl())
                .addListener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        Log.e(TAG, "onResourceReady: fails");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        videoLayout.getUserNameTv().setText(UserInfoUtil.getUserInfo().getUserName());
                        loadViewFinish.success();
                        Log.e(TAG, "onResourceReady: success");
                        return false;
                    }
                })
                .into(videoLayout.getHeadImg());
    }
    public void SDKdestroy(){
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is torn down while the room info or coach id is missing.
                if (mRoomInfo == null) {
                    return;
                }
                if (mRoomInfo.getCoachId() == null) {
                    return;
                }
                mLiveRoom.muteRemoteAudio(mRoomInfo.getCoachId(), false);
                LiveSessionManager.getInstance().setInLiveRoom(false);
                txLivePlayer.stopPlay(true);
                txLivePlayer.setPlayerView(null);

                // The manager destroys the room. A viewer stops publishing only if they are
                // linked, then exits the room. The shared instance is released in both cases
                // before the activity finishes.
                if (isManager) {
                    mLiveRoom.destroyRoom(null);
                } else {
                    if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
                        mLiveRoom.stopCameraPreview();
                        mLiveRoom.stopPublish(null);
                    }
                    mLiveRoom.exitRoom(null);
                    //退出后标记需要显示弹窗
                    LiveSessionManager.getInstance().sharon_dialog_show = true;
                }
                TRTCLiveRoom.destroySharedInstance();
                getContext().finish();
            }
        });
    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeOut) {
        Log.e(TAG, "onRequestJoinAnchor: ");
        noticeDialog.dismiss();
        // Every join request is accepted automatically with no prompt.
        mLiveRoom.responseJoinAnchor(userInfo.userId, true, "");
        // With only the coach linked, the large record panel is shown for the first link.
        if (anchorIdList.size()==1){
            llRecord.setVisibility(View.VISIBLE);
            hideRecordSmall();
        }

        show_live_btn(true);
        // This adds the local user's id, not the requester's id; the requester only gets a video
        // view.
        addLink(UserInfoUtil.getUserInfo().getUserId());
        addUserToManager(userInfo.userId);
    }

    public boolean isLink(String userId) {
        for (String id : anchorIdList) {
            if (id.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    public void addLink(String userId) {
        if (isManager){
            // Size 2 here means a second anchor is joining, so the large record panel collapses to
            // the small one.
            if (anchorIdList.size()==2&&llRecord.getVisibility()==View.VISIBLE){
                llRecord.setVisibility(View.GONE);
                showRecordSmall();
                tv_record_small.setVisibility(View.VISIBLE);
            }
        }
        // Adding is idempotent: an id that is already present returns early, without calling
        // notifySerial.
        if (anchorIdList.size() > 0) {
            for (String id : anchorIdList) {
                if (userId.equals(id)) {
                    return;
                }
            }
        }
        // The coach is always put first, because notifySerial and the audience insert index rely
        // on index 0 being the coach.
        if (userId.equals(mRoomInfo.getCoachId())) {
            anchorIdList.add(0, userId);
        } else
            anchorIdList.add(userId);
        LiveSessionManager.getInstance().setLinkMicuserId(anchorIdList);
        notifySerial();
    }

    public void deleteLink(String userId) {
        if (anchorIdList.size() > 0) {
            for (String id : anchorIdList) {
                if (userId.equals(id)) {
                    // Returning right after remove keeps the for-each from throwing
                    // ConcurrentModificationException.
                    anchorIdList.remove(id);
                    return;
                }
            }
        }
    }

    @Override
    public void onKickoutJoinAnchor() {
        mLiveRoom.stopCameraPreview();
        mLiveRoom.stopPublish(null);
        stop_link_btn.setVisibility(View.GONE);
        // Cleanup runs only if this user was linked. It drops their own view, stops every
        // non-coach stream, then switches back to the mixed stream.
        if (isLink(UserInfoUtil.getUserInfo().getUserId())) {
            removeVideo(UserInfoUtil.getUserInfo().getUserId());
            for (String id : anchorIdList) {
                if (id.equals(mRoomInfo.getCoachId())) {
                    continue;
                }
                mLiveRoom.stopPlay(id, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                    }
                });
            }
            toPlayMix(false);
            show_live_btn(false);
            if (isRecord){
                stopRecord();
            }
        }
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }
//点击返回键
    public void back() {
        // A null isManager means the role was never set, so this just leaves the screen; unboxing
        // it below would otherwise throw.
        if (isManager==null){
            getContext().finish();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        if (isManager) {
            if (isStartLive) {
                dialog.setInfo("您确定要结束直播吗？");
                dialog.show();
            } else {
                getContext().finish();
            }
        } else {
            exitRoom();
        }
        // The listener is attached even when the dialog is not shown, but it only fires on the
        // confirm button.
        dialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == com.weldeto.app.android.R.id.tvSure) {
                    exitRoom();
                }
            }
        });
    }

    //点击结束直播后
    public void exitRoom() {
        // The manager ends the live session through the presenter only after it has started. A
        // viewer always goes through the presenter's exitRoom.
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

    public void exitRoomWithSDK() {
        if (isManager) {
            Intent intent = new Intent();
            intent.putExtra("hasLiveEnd", true);
            // Result code 3 with hasLiveEnd tells the caller that the manager ended the live
            // session.
            getContext().setResult(3, intent);
        }
        mLiveRoom.exitRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG, "exitRoom Success");
                if (isManager) {

                }
            }
        });
        // Teardown does not wait for the exitRoom callback, so it runs right after the exit
        // request is sent.
        SDKdestroy();
    }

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

    /**
     * Uploads the picked media and broadcasts each result as a room message. selectPos 2 sends
     * demo messages shown in the demo list; any other value sends chat messages with the current
     * user's name, id and avatar. A type of 200 also sends an image upload as an advert.
     */
    private void setPic(Intent data, int type) {
        // 图片选择
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        // A null or empty result means nothing was picked, so no upload starts and no message is
        // sent.
        if (null == selectList || selectList.size() <= 0) {
            //图片集合为空
            return;
        }
            //压缩或者原图
            for (LocalMedia l : selectList) {
                String path;
                if (l.isCompressed()) {
                    //压缩后的图片
                    path = l.getCompressPath();
                } else {
                    //原图
                    path = l.getRealPath();
                }

                QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
                // Copied into a final local so the upload callback can read the file path to
                // measure the image.
                final String finalPath = path;
                qiNiuYunUtils.upload(path,qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                    @Override
                    public void success(String key) {
                        // Written by every upload's callback, so with several files selected it
                        // holds whichever upload finished last; the video branch below reads this
                        // field rather than the local key.
                        qiniu_img = key;
                        Boolean aBoolean = QiNiuYunUtils.isImgUrl(key);
                        // The returned key decides the branch: an image key is measured from the
                        // local file, anything else is treated as video and measured by opening
                        // the uploaded media.
                        if (aBoolean) {
                            if(selectPos==2) {
                                final DemoBean demoBean = new DemoBean();
                                demoBean.setImageUrl(key);
                                int[] imageSize = ImageUtil.getImageSize(finalPath);
                                int imgW = imageSize[0];
                                int imgH = imageSize[1];
                                demoBean.setImageHeight(imgH);
                                demoBean.setImageWidth(imgW);
                                String id = UniversalUtils.getUUid();
                                demoBean.setMsgId(id);
                                mLiveRoom.sendRoomCustomMsg("DemoImageMsg", JsonUtil.entityToJson(demoBean), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        // Type 2 marks the item as an image in the demo list; type
                                        // 3 below marks a video.
                                        demoBean.setType(2);
                                        demoFragment.addItem(demoBean);
                                    }
                                });
                            }else{
                                final SendImageInfoBean imageInfo = new SendImageInfoBean();
                                imageInfo.setImageUrl(key);
                                int[] imageSize = ImageUtil.getImageSize(finalPath);
                                int imgW = imageSize[0];
                                int imgH = imageSize[1];
                                imageInfo.setImageHeight(imgH);
                                imageInfo.setImageWidth(imgW);
                                String id = UniversalUtils.getUUid();
                                imageInfo.setMsgId(id);
                                imageInfo.setTimestamp(System.currentTimeMillis());
                                imageInfo.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                imageInfo.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                imageInfo.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                mLiveRoom.sendRoomCustomMsg("CustomImageMsg", JsonUtil.entityToJson(imageInfo), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        addMessageItem("CustomImageMsg",JsonUtil.entityToJson(imageInfo));
                                    }
                                });
                            }

                            //图片上传完成 发送广告
                            if(type == 200){
                                final SendImageInfoBean imageInfo = new SendImageInfoBean();
                                imageInfo.setImageUrl(key);
                                int[] imageSize = ImageUtil.getImageSize(finalPath);
                                int imgW = imageSize[0];
                                int imgH = imageSize[1];
                                imageInfo.setImageHeight(imgH);
                                imageInfo.setImageWidth(imgW);
                                String id = UniversalUtils.getUUid();
                                imageInfo.setMsgId(id);
                                imageInfo.setTimestamp(System.currentTimeMillis());
                                imageInfo.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                imageInfo.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                imageInfo.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                mLiveRoom.sendRoomCustomMsg("CustomAdMsg", JsonUtil.entityToJson(imageInfo), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        ToastUtils.showShort("成功发送广告");

                                    }
                                });
                            }


                        } else {
                            //视频上传完成 读取视频宽高
                            try {
                                if(selectPos==2){
                                    final DemoBean demoBean = new DemoBean();
                                    demoBean.setVideoUrl(key);
                                    MediaPlayer mp = new MediaPlayer();
                                    // The source is the upload key held in the shared field, not
                                    // the local file path; prepare() is synchronous and blocks
                                    // until the media at that location can be read, so this runs
                                    // on whatever thread delivers the upload callback.
                                    mp.setDataSource(qiniu_img);
                                    mp.prepare();
                                    int imgW = mp.getVideoWidth();
                                    int imgH = mp.getVideoHeight();
                                    // Released right after reading the size, so each video opens
                                    // one player only for measuring.
                                    mp.release();
                                    demoBean.setImageHeight(imgH);
                                    demoBean.setImageWidth(imgW);
                                    String id = UniversalUtils.getUUid();
                                    demoBean.setMsgId(id);
                                    mLiveRoom.sendRoomCustomMsg("DemoVideoMsg", JsonUtil.entityToJson(demoBean), new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            demoBean.setType(3);
                                            demoFragment.addItem(demoBean);
                                        }
                                    });
                                }else{
                                    final SendVideoInfoBean videoInfoBean = new SendVideoInfoBean();
                                    videoInfoBean.setVideoUrl(key);
                                    MediaPlayer mp = new MediaPlayer();
                                    mp.setDataSource(qiniu_img);
                                    mp.prepare();
                                    int imgW = mp.getVideoWidth();
                                    int imgH = mp.getVideoHeight();
                                    mp.release();
                                    videoInfoBean.setImageHeight(imgH);
                                    videoInfoBean.setImageWidth(imgW);
                                    String id = UniversalUtils.getUUid();
                                    videoInfoBean.setMsgId(id);
                                    videoInfoBean.setTimestamp(System.currentTimeMillis());
                                    videoInfoBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                    videoInfoBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                    videoInfoBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                    mLiveRoom.sendRoomCustomMsg("CustomVideoMsg", JsonUtil.entityToJson(videoInfoBean), new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            addMessageItem("CustomVideoMsg",JsonUtil.entityToJson(videoInfoBean));
                                        }
                                    });
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Boolean aBoolean1 = QiNiuYunUtils.isImgUrl(key);
                        Log.e("shangchuan", "success: "+qiniu_img );
                    }
                    @Override
                    public void failed(String msg) {
                        // Shown for a failed video upload as well as a failed image upload.
                        ToastUtil.showToast(getContext(),"上传图片失败");
                    }
                });

            }

    }
    /***
     * 删除公告
     */
    @Override
    public void delNotice() {
        // An empty notice is what removes the current one.
        sendNotice("");

    }
    /***
     * 新增问题
     */
    @Override
    public void addQuestionsSuccess(final AddQuestionInfo addQuestionInfo) {
        // The new question is broadcast to the room first, and the local question list is updated
        // from the send callback for any result code.
        mLiveRoom.sendRoomCustomMsg("CustomLivingAddQuestion", JsonUtil.entityToJson(addQuestionInfo), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                questionFragment.addItem(addQuestionInfo);
            }
        });

    }
    /**
     * Callback for when a view has finished loading.
     */
    public interface LoadViewFinish{
        void success();
    }
    /**
     * Callback that receives a bitmap once it has loaded.
     */
    interface BitmapListenter{
        void loadSuccess(Bitmap bitmap);
    }
}
