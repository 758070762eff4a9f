/*
 * Shows one course for study and plays its sections. It first loads the course details, then the
 * chapter and section tree, then the content of one section. Each section plays in the embedded
 * SuperPlayerView or through the bound MediaplayerBinderService, depending on the course media
 * type. Presenter callbacks form the data path: GetCourseDetailsSuccess requests contents,
 * CourseContentsSuccess requests a section, and GetCourseSectionSuccess loads it. Saving progress
 * chains the material, tool and study-record calls, and a finished section's success advances to
 * the next one. The current section (itemsBean), the last position (current, duration) and the
 * running totals (course_progress, course_progress_at) are shared by player callbacks, service
 * callbacks and broadcasts, and they drive the circular progress bar and the closing thank-you
 * dialog.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;
import com.tencent.liteav.demo.play.view.SpeedPopwindow;
import com.tencent.liteav.demo.play.view.TCPointSeekBar;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.CommentActivity;
import com.weldeto.app.android.adapter.BaseExpandableRecyclerViewAdapter;
import com.weldeto.app.android.adapter.VideoNewStudyAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.VideoChildBean;
import com.weldeto.app.android.bean.VideoGroupBean;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CourseContentsPresenter;
import com.weldeto.app.android.rxjava.presenter.CourseMaterialPresenter;
import com.weldeto.app.android.rxjava.presenter.CourseToolPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCourseDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCourseSectionPresenter;
import com.weldeto.app.android.rxjava.presenter.SectionStudyPresenter;
import com.weldeto.app.android.rxjava.request.GetCourseDetailsRequest;
import com.weldeto.app.android.rxjava.request.SectionStudyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCourseSectionResponse;
import com.weldeto.app.android.rxjava.response.SectionStudyResponse;
import com.weldeto.app.android.rxjava.view.CourseContentsView;
import com.weldeto.app.android.rxjava.view.CourseMaterialView;
import com.weldeto.app.android.rxjava.view.CourseToolView;
import com.weldeto.app.android.rxjava.view.GetCourseDetailsView;
import com.weldeto.app.android.rxjava.view.GetCourseSectionView;
import com.weldeto.app.android.rxjava.view.SectionStudyView;
import com.weldeto.app.android.server.MediaplayerBinderService;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.TimerUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.CircleProgress;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.MImageGetter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance receives the callbacks of six presenters, the embedded player and the bound
 * service, so they all read and write the same fields below and run in whatever order the network
 * and players report.
 */
public class VideoNewStudyActivity extends BaseActivity implements GetCourseDetailsView, OnRefreshListener, CourseContentsView, GetCourseSectionView, SuperPlayerView.OnSuperPlayerViewCallback, SectionStudyView, CourseMaterialView, CourseToolView, MediaplayerBinderService.MediaListener {
    /**
     * Presenters are built in initPresenter, which initView calls before issuing any request; each
     * reports back to this activity through its view interface.
     */
    GetCourseDetailsPresenter getCourseDetailsPresenter;
    CourseContentsPresenter courseContentsPresenter;
    GetCourseSectionPresenter getCourseSectionPresenter;
    @BindView(R.id.player)
    SuperPlayerView playerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    /**
     * Tab handles created in initView; position 0 shows the manuscript text and position 1 shows
     * the contents list.
     */
    XTabLayout.Tab tabLayout_manuscript;
    XTabLayout.Tab tabLayout_contents;
    @BindView(R.id.manuscript)
    TextView manuscript;
    @BindView(R.id.contents)
    RecyclerView contents;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.study_type)
    TextView study_type;
    @BindView(R.id.course_title)
    TextView course_title;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.player_layout)
    RelativeLayout player_layout;
    @BindView(R.id.thumb_layout)
    RelativeLayout thumb_layout;
    /**
     * Adapter for the contents list; besides rendering, it holds its own itemsBean that the
     * activity falls back to whenever its own itemsBean is still null.
     */
    VideoNewStudyAdapter videoNewStudyAdapter;
    /**
     * Section currently selected or playing. Many methods lazily fill it from
     * videoNewStudyAdapter.itemsBean when it is null, so it can stay null until
     * CourseContentsSuccess has set the adapter's copy.
     */
    CourseContentsResponse.DataBean.ItemsBean itemsBean;
    /**
     * The same list object is handed to the adapter, so CourseContentsSuccess clears and refills
     * it in place instead of replacing it, and the adapter sees the new groups.
     */
    ArrayList<VideoGroupBean> videoGroupBeans;
    /**
     * Latest course details; null until the first details request succeeds. The one-second
     * runnable reads the coach id from it.
     */
    GetCourseDetailsResponse getSharonDetailsResponse;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.media_layout)
    RelativeLayout media_layout;
    @BindView(R.id.media_thumb)
    ImageView media_thumb;
    @BindView(R.id.media_start)
    ImageView media_start;
    @BindView(R.id.seekbar_progress)
    TCPointSeekBar seekbar_progress;
    @BindView(R.id.seekBar_audio_layout)
    LinearLayout seekBar_audio_layout;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.progress_bar)
    CircleProgress progress_bar;

    /**
     * Set only in onServiceConnected and cleared in onServiceDisconnected. Several click handlers
     * and callbacks call it directly, so they rely on the asynchronous binding having completed.
     */
    private MediaplayerBinderService bindService;
    private BroadcastReceiver playerReceiver;
    private final int LOAD_TYPE_MORE = 0;
    /**
     * Tag passed with every details request, both the first load in initView and pull-to-refresh.
     */
    private final int LOAD_TYPE_REFRESH = 1;
    /**
     * Section payload from the last GetCourseSectionSuccess; bindService.play receives it to start
     * audio, and it holds the video URL and manuscript HTML.
     */
    public GetCourseSectionResponse.DataBean dataBean;
    /**
     * Last position and length reported by whichever player matches isMediaFlag. They are added to
     * watchAt and Date2s totals, so they share that unit; go_back and fast_forward step them by
     * 15.
     */
    long current;
    long duration;
    /**
     * Watched amount and total length of the whole course, as computed in CourseContentsSuccess.
     * Both start at -1, so before contents arrive they compare equal in back().
     */
    long course_progress = -1;
    long course_progress_at = -1;
    /**
     * True when the course media type is anything other than "1", which sends playback through the
     * service's audio player; false uses the embedded video player.
     */
    boolean isMediaFlag = false;
    /**
     * Last seek bar position as a 0 to 100 percentage, matching the scale updateProgresss writes;
     * it is applied only when the user lifts the finger.
     */
    int seekbar_change_value = 0;
    @BindView(R.id.parent)
    NestedScrollView parent;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    /**
     * Index of the chosen speed in SpeedPopwindow, default 4. onMediaStart turns it into a rate as
     * 1.0 + 0.25 * (4 - count): 4 gives 1.0x, 3 gives 1.25x, 2 gives 1.5x and 0 gives 2.0x.
     */
    int speed_count = 4;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_video_study;
    }

    /**
     * A single model object reused for every video section; GetCourseSectionSuccess replaces its
     * url before each play.
     */
    SuperPlayerModel model2;

    /**
     * 绑定MediaplayerBinderService服务的标志符
     */
    private boolean isBindService;

    /**
     * 播放位置
     */
    int aa;

    /**
     * Left empty; the setup for this screen is done in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    /**
     * Order matters here: the course id goes into the session, presenters are built before any
     * request, the tabs and adapter are wired before contents can arrive, then the details request
     * starts the load chain, and finally the service is bound and the receiver registered.
     */
    @Override
    public void initView() {
        // The session's course id is cleared to an empty string when back() or the float close
        // button ends the screen.
        SessionManager.getInstance().setCourse_id(getIntent().getStringExtra("id"));
        useThemestatusBarColor = true;
        setStatusBar();
        initPresenter();
        // Keeps the display awake for as long as this window is shown, so long playback is not cut
        // by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        model2 = new SuperPlayerModel();
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; it reloads the whole details-contents-section chain.
        mRefreshLayout.setEnableLoadMore(false);
        playerView.setPlayerViewCallback(this);
        tabLayout_manuscript = tabLayout.newTab();
        tabLayout_contents = tabLayout.newTab();
        // Clears any existing tabs before adding the two fixed ones, so positions 0 and 1 match
        // the switch in the listener below; the manuscript tab starts selected.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout_manuscript.setText("文稿"), true);
        tabLayout.addTab(tabLayout_contents.setText("目录"), false);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        manuscript.setVisibility(View.VISIBLE);
                        contents.setVisibility(View.GONE);
                        break;
                    case 1:
                        manuscript.setVisibility(View.GONE);
                        contents.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Vertical scrolling of the list is turned off so the enclosing NestedScrollView scrolls
        // the whole page and the list lays out at full height.
        contents.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        videoGroupBeans = new ArrayList<>();
        videoNewStudyAdapter = new VideoNewStudyAdapter(this, videoGroupBeans);
        contents.setAdapter(videoNewStudyAdapter);
        videoNewStudyAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<VideoGroupBean, VideoChildBean>() {
            @Override
            public boolean onGroupLongClicked(VideoGroupBean groupItem) {
                return false;
            }

            @Override
            public boolean onInterceptGroupExpandEvent(VideoGroupBean groupItem, boolean isExpand) {
                return false;
            }

            // A click on a chapter group. A childless group that is already the current section is
            // ignored. Otherwise the selection highlight is updated, the position of the section
            // being left is saved with switch_course(false), and a childless group is loaded as a
            // section in its own right.
            @Override
            public void onGroupClicked(VideoGroupBean groupItem) {
                if (groupItem.getItemsBean().getItems().size() == 0) {
                    if (itemsBean != null) {
                        if (groupItem.getItemsBean().getId().equals(itemsBean.getId())) {
                            return;
                        }
                    }
                }
                videoNewStudyAdapter.setSelectedChildBeanBac(groupItem);
                // Only a group without children is itself a playable section; a click on a group
                // with children loads nothing here.
                if (groupItem.getChildCount() == 0) {
                    switch_course(false);
                    // A finished section restarts from 0. Any other section resumes at its
                    // watchAt, with an empty string read as 0; for example, "125.5" is passed as
                    // 125.5.
                    if (groupItem.getItemsBean().getIsFinished() == 1) {
                        getCourseSectionPresenter.get_course_section(groupItem, null, getIntent().getStringExtra("id"), groupItem.getItemsBean().getId(), true, 0);
                    } else {
                        double aa = "".equals(groupItem.getItemsBean().getWatchAt()) ? 0 : Double.parseDouble(groupItem.getItemsBean().getWatchAt());
                        getCourseSectionPresenter.get_course_section(groupItem, null, getIntent().getStringExtra("id"), groupItem.getItemsBean().getId(), true, aa);
                    }
                }
            }

            // A click on a section inside a chapter. The current position is saved first, then the
            // section is requested with tag true so it starts playing at once, from 0 when
            // finished or blank and from watchAt otherwise.
            @Override
            public void onChildClicked(VideoGroupBean groupItem, VideoChildBean childItem) {
                switch_course(false);
                if (childItem.getItemsBean().getIsFinished() == 1) {
                    getCourseSectionPresenter.get_course_section(groupItem, childItem, getIntent().getStringExtra("id"), childItem.getItemsBean().getId(), true, 0);
                } else if ("".equals(childItem.getItemsBean().getWatchAt())) {
                    getCourseSectionPresenter.get_course_section(groupItem, childItem, getIntent().getStringExtra("id"), childItem.getItemsBean().getId(), true, 0);
                } else {
                    getCourseSectionPresenter.get_course_section(groupItem, childItem, getIntent().getStringExtra("id"), childItem.getItemsBean().getId(), true, Double.parseDouble(childItem.getItemsBean().getWatchAt()));
                }
                // Redraws the list so the selection change is visible before the section response
                // arrives.
                videoNewStudyAdapter.notifyDataSetChanged();
            }
        });
        // The first details request starts the load chain that ends with a section being prepared
        // for the cover play button.
        GetCourseDetailsRequest getCourseDetailsRequest = new GetCourseDetailsRequest();
        getCourseDetailsRequest.setCourseId(getIntent().getStringExtra("id"));
        getCourseDetailsPresenter.get_course_details(getCourseDetailsRequest, LOAD_TYPE_REFRESH);
        // Binding is asynchronous, so bindService stays null until onServiceConnected runs.
        bindService();

        // Handles four custom actions that control playback from outside this screen, such as the
        // service's notification or floating window, while the activity may be in the background.
        playerReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("action", intent.getAction());
                switch (intent.getAction()) {
                    // Accepted by the filter but has no effect.
                    case "nextMusic1":
                        break;
                    // If the cover is still visible, this is the first play: hide the cover, show
                    // the audio seek row and start either the video or the audio for the current
                    // section. Otherwise it toggles the running playback.
                    case "playMusic1":
                        if (thumb_layout.getVisibility() != View.GONE) {
                            thumb_layout.setVisibility(View.GONE);
                            seekBar_audio_layout.setVisibility(View.VISIBLE);
                            if (itemsBean == null) {
                                itemsBean = videoNewStudyAdapter.itemsBean;
                            }
                            if (itemsBean != null) {
                                bindService.setItemsBean(itemsBean);
                                // Video mode starts the embedded player and also calls the
                                // service's play with the same section data; audio mode shows only
                                // the audio controls.
                                if (!isMediaFlag) {
                                    playerView.playWithModel(model2, true);
                                    bindService.play(dataBean);
                                    media_layout.setVisibility(View.GONE);
                                    player_layout.setVisibility(View.VISIBLE);
                                } else {
                                    media_layout.setVisibility(View.VISIBLE);
                                    player_layout.setVisibility(View.GONE);
                                    bindService.play(dataBean);
                                }
                            }
                        } else {
                            // In video mode both branches call onPauses; in audio mode the
                            // service's playMusic toggles play and pause.
                            if (!isMediaFlag) {
                                if (bindService.isPause) {
                                    playerView.onPauses();
                                } else {
                                    playerView.onPauses();
                                }
                            } else {
                                bindService.playMusic();
                            }
                        }
                        // After either branch, the activity's play icon and the floating window's
                        // start button are synced to bindService.isPause; a selected start button
                        // means playback is running.
                        if (bindService.isPause) {
                            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_play_normal));
                            if (bindService != null) {
                                if (bindService.isStarted) {
                                    if (bindService.start != null) {
                                        bindService.start.setSelected(false);
                                    }
                                }
                            }
                        } else {
                            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
                            if (bindService != null) {
                                if (bindService.isStarted) {
                                    if (bindService.start != null) {
                                        bindService.start.setSelected(true);
                                    }
                                }
                            }
                        }
                        break;
                    // Closes playback from outside: removes the service's floating window and the
                    // player's floating controller view, finishes the screen, and records a
                    // pending course dialog when progress reached 100 without the dialog having
                    // been shown.
                    case "stopMusic1":
                        if (bindService != null) {
                            if (bindService.isStarted) {
                                bindService.removeFloatingWindow();
                            }
                        }
                        // The float controller is removed from the window manager only when both
                        // exist, since it is attached only while the player is in floating mode.
                        if (playerView.mWindowManager != null && playerView.mControllerFloat != null) {
                            playerView.mWindowManager.removeView(playerView.mControllerFloat);
                        }
                        finished();
                        if (!isshowCourseFlag) {
                            if (progress_bar.getValue() == 100) {
                                SessionManager.getInstance().course_dialog_show = true;
                            }
                        }
                        break;
                    // A request to open a course. For another course this screen closes and,
                    // unless an "audio" extra is present, opens a fresh instance for that course
                    // id; for the same course the player is switched to mode 1 through its
                    // controller callback.
                    case "switch_course":
                        if (bindService != null) {
                            if (bindService.isStarted) {
                                bindService.removeFloatingWindow();
                            }
                        }
                        // Expects the "course" extra to be present, since equals is called on it
                        // directly.
                        if (!intent.getStringExtra("course").equals(getIntent().getStringExtra("id"))) {
                            if (playerView.mWindowManager != null && playerView.mControllerFloat != null) {
                                playerView.mWindowManager.removeView(playerView.mControllerFloat);
                            }
                            finished();
                            if (intent.getStringExtra("audio") != null) {
                                return;
                            }
                            Intent intent1 = new Intent();
                            intent1.putExtra("id", intent.getStringExtra("course"));
                            startActivity(VideoNewStudyActivity.class, intent1);
                        } else {
                            if (playerView.mControllerCallback != null) {
                                playerView.mControllerCallback.onSwitchPlayMode(1);
                            }
                        }
                        break;
                }
            }
        };
        //添加接收者接收广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("nextMusic1");
        intentFilter.addAction("playMusic1");
        intentFilter.addAction("stopMusic1");
        intentFilter.addAction("switch_course");
        // On the newer branch the receiver is registered with RECEIVER_NOT_EXPORTED, which
        // restricts delivery to broadcasts from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(playerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(playerReceiver, intentFilter);
        }
        // Progress is only remembered while the thumb moves; the seek is sent to the service once,
        // when tracking stops, as a 0 to 100 percentage.
        seekbar_progress.setOnSeekBarChangeListener(new TCPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser) {
                seekbar_change_value = progress;
            }

            @Override
            public void onStartTrackingTouch(TCPointSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TCPointSeekBar seekBar) {
                bindService.setSeekTo(seekbar_change_value);
            }
        });
    }

    /**
     * 绑定服务
     */
    private void bindService() {
        // Binds once; isBindService becomes true only in onServiceConnected, so it guards against
        // rebinding after the connection is up.
        if (!isBindService) {
            Intent intent = new Intent(this, MediaplayerBinderService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 取消绑定服务
     */
    private void unBind() {
        // Unbinds only when a connection was made, and resets the flag so a later bindService call
        // can bind again.
        if (isBindService) {
            unbindService(serviceConnection);
            isBindService = false;
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to the service's local binder class, which works only when the
            // service runs in this app's process.
            MediaplayerBinderService.MediaplayerBinder binder = (MediaplayerBinderService.MediaplayerBinder) service;
            bindService = (MediaplayerBinderService) binder.getService();
            //接口回传的关键
            bindService.setMediaViewCallback(VideoNewStudyActivity.this);
            isBindService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After the service dies the field is null until a new connection arrives.
            bindService = null;
        }
    };

    /**
     * Every presenter is created and given this activity as its view; all must exist before the
     * first request in initView and before switch_course runs.
     */
    public void initPresenter() {
        getCourseDetailsPresenter = new GetCourseDetailsPresenter();
        getCourseDetailsPresenter.setGetCourseDetailsView(this);
        courseContentsPresenter = new CourseContentsPresenter();
        courseContentsPresenter.setCourseContentsView(this);
        getCourseSectionPresenter = new GetCourseSectionPresenter();
        getCourseSectionPresenter.setGetCourseSectionView(this);
        sectionStudyPresenter = new SectionStudyPresenter();
        sectionStudyPresenter.setSectionStudyView(this);
        courseMaterialPresenter = new CourseMaterialPresenter();
        courseMaterialPresenter.setCourseMaterialView(this);
        courseToolPresenter = new CourseToolPresenter();
        courseToolPresenter.setCourseToolView(this);
    }

    /**
     * Opens the speed picker preselected at speed_count and places it centred above the speed
     * label.
     */
    @OnClick(R.id.speed)
    public void speed() {
        SpeedPopwindow mWindow = new SpeedPopwindow(this, new SpeedPopwindow.onClickListener() {
            @Override
            public void speed_listener(float speeds, int count) {
                // Applies the rate to the service and keeps the chosen index. The label reads "倍速"
                // at normal speed and otherwise shows the rate, for example "1.5x".
                media_speed(speeds);
                speed_count = count;
                if (speeds == 1.0f) {
                    speed.setText("倍速");
                } else {
                    speed.setText("" + speeds + "x");
                }
            }
        }, speed_count);
        // Both views are measured first so their sizes are known before the popup offsets are
        // computed.
        speed.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        speed.getLocationOnScreen(location);
        // For example, a 60 px wide label and a 200 px popup give |60 - 200| / 2 = 70, and the -70
        // shift centres the popup over the label. A 300 px popup and a 40 px label give ypos =
        // -340, which places the popup above the label.
        int xpos = (Math.abs(speed.getWidth() - mWindow.getContentView().getMeasuredWidth())) / 2;
        int ypos = 0 - (mWindow.getContentView().getMeasuredHeight() + speed.getHeight());
        mWindow.showAsDropDown(speed, -xpos, ypos, Gravity.START);
    }

    /**
     * Speed is applied only through the service, so it needs the connection to be up.
     */
    public void media_speed(float speed) {
        bindService.speed(speed);
    }

    /**
     * Becomes true once the thank-you dialog has been shown, or when the course was already
     * complete on load, so the dialog appears at most once per contents load.
     */
    public boolean isshowCourseFlag = false;

    /**
     * Created with the activity on the main thread, so the runnable's UI work runs there.
     */
    Handler handler = new Handler();
    /**
     * Polls once a second until course progress reaches 100, then shows the thank-you dialog once.
     * If the user is the course coach the condition does not hold, so it keeps rescheduling until
     * removeCallbacks is called.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            // It is posted only from CourseContentsSuccess, which follows a successful details
            // load, so the details response is already set.
            if (!getSharonDetailsResponse.getData().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())
                    && !isshowCourseFlag
                    && progress_bar.getValue() == 100) {
                isshowCourseFlag = true;
                DialogUI.getInstance().ToCommentDialog(VideoNewStudyActivity.this, "感谢您，观看本次课程!", new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {
                    }

                    // The negative button opens the comment screen for this course with type 2;
                    // the positive button adds no action here.
                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        Intent intent = new Intent();
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        intent.putExtra("type", 2);
                        startActivity(CommentActivity.class, intent);
                    }
                }).show();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Request code checked in onRequestPermissionsResult against the single-entry list below.
     */
    private static final int VIDEO_PERMISSIONS_CODE = 1;                    // 请求码

    private static final String[] VIDEO_PERMISSIONS = {
            Manifest.permission.SYSTEM_ALERT_WINDOW
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Leaving while media plays moves the app to the back and keeps playing in a floating window,
     * so overlay permission is checked first. On M and later a missing permission opens the system
     * settings page and the screen stays open; on older versions a failed check shows a toast.
     */
    @OnClick(R.id.back)
    public void back() {
        //获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                return;
            }
        } else {
            //6.0 以下
            if (!checkOp(this, 24)) {
                Toast.makeText(this, "进入设置页面失败,请手动开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Audio mode: if the service player is playing, show its floating window and move the task
        // to the back with the activity alive. Otherwise finish, flag the pending dialog when
        // progress is 100, and clear the session's course id.
        if (isMediaFlag) {
            if (bindService.mediaPlayer != null) {
                if (bindService.mediaPlayer.isPlaying()) {
                    bindService.showFloatingWindow();
                    moveTaskToBack(true);
                } else {
                    finished();
                    if (!isshowCourseFlag) {
                        if (progress_bar.getValue() == 100) {
                            SessionManager.getInstance().course_dialog_show = true;
                        }
                    }
                    SessionManager.getInstance().setCourse_id("");
                }
            } else {
                finished();
                if (!isshowCourseFlag) {
                    if (progress_bar.getValue() == 100) {
                        SessionManager.getInstance().course_dialog_show = true;
                    }
                }
                SessionManager.getInstance().setCourse_id("");
            }
        } else {
            // Video mode: a playing video hands the back press to the player controller with mode
            // 1 and keeps the activity alive in the background. Otherwise the screen closes and
            // the dialog flag is set when the watched total equals the course total.
            if (playerView.mVodPlayer != null) {
                if (playerView.mVodPlayer.isPlaying()) {
                    if (playerView.mControllerCallback != null) {
                        playerView.mControllerCallback.onBackPressed(1);
                    }
                    moveTaskToBack(true);
                } else {
                    finished();
                    if (course_progress == course_progress_at) {
                        SessionManager.getInstance().course_dialog_show = true;
                    }
                    SessionManager.getInstance().setCourse_id("");
                }
            } else {
                finished();
                if (course_progress == course_progress_at) {
                    SessionManager.getInstance().course_dialog_show = true;
                }
                SessionManager.getInstance().setCourse_id("");
            }
        }
    }

    // 检查悬浮窗权限
    private boolean checkOp(Context context, int op) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                return AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                Log.e("tag", Log.getStackTraceString(e));
            }
        }
        return true;
    }

    /**
     * Shows a denial toast if any result is not granted when the result count matches the request
     * list; when the counts differ it shows the "已授权" toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == VIDEO_PERMISSIONS_CODE) {
            if (grantResults.length == VIDEO_PERMISSIONS.length) {
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "请求权限被拒绝", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            } else {
                Toast.makeText(this, "已授权", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * The media type decides the playback path for the whole screen: "1" uses the video player and
     * any other value the audio service. The course name goes to the title and the session, then
     * the contents are requested by the returned course id.
     */
    @Override
    public void GetCourseDetailsSuccess(GetCourseDetailsResponse getSharonDetailsResponse, int tag) {
        this.getSharonDetailsResponse = getSharonDetailsResponse;
        isMediaFlag = "1".equals(getSharonDetailsResponse.getData().getMediaType()) ? false : true;
        title.setText(getSharonDetailsResponse.getData().getName());
        SessionManager.getInstance().setCourse_title(getSharonDetailsResponse.getData().getName());
        courseContentsPresenter.get_course_contents(getSharonDetailsResponse.getData().getId());
    }

    @Override
    public void GetCourseDetailsFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Pull-to-refresh repeats the first load; the spinner is stopped in CourseContentsSuccess or
     * CourseContentsFailed.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        GetCourseDetailsRequest getCourseDetailsRequest = new GetCourseDetailsRequest();
        getCourseDetailsRequest.setCourseId(getIntent().getStringExtra("id"));
        getCourseDetailsPresenter.get_course_details(getCourseDetailsRequest, LOAD_TYPE_REFRESH);
    }

    /**
     * Rebuilds the chapter list, recomputes watched and total time, restarts the dialog poller
     * when needed, and chooses the section to prepare, either the first one or the one flagged as
     * last watched.
     */
    @Override
    public void CourseContentsSuccess(CourseContentsResponse baseResponse) {
        videoGroupBeans.clear();
        // A finished section adds its full length to course_time, an unfinished one adds its
        // watchAt, and every section adds its length to course_time_at. For example, two 600 s
        // sections, the first finished and the second at "150", give 750 of 1200, and the bar
        // shows 750 * 100 / 1200 = 62.
        long course_time = 0;
        long course_time_at = 0;
        for (int i = 0; i < baseResponse.getData().getItems().size(); i++) {
            List<VideoChildBean> videoChildBeans = new ArrayList<>();
            if (baseResponse.getData().getItems().get(i).getItems().size() > 0) {
                for (int j = 0; j < baseResponse.getData().getItems().get(i).getItems().size(); j++) {
                    VideoChildBean videoChildBean = new VideoChildBean();
                    videoChildBean.setIndex(j);
                    videoChildBean.setItemsBean(baseResponse.getData().getItems().get(i).getItems().get(j));
                    videoChildBeans.add(videoChildBean);
                    if (baseResponse.getData().getItems().get(i).getItems().get(j).getIsFinished() == 1) {
                        course_time += TimerUtils.Date2s(baseResponse.getData().getItems().get(i).getItems().get(j).getHourStr());
                    } else {
                        if (!"".equals(baseResponse.getData().getItems().get(i).getItems().get(j).getWatchAt())) {
                            // The compound assignment narrows the sum back to long, so any
                            // fractional part of watchAt is dropped from the running total.
                            course_time += Double.parseDouble(baseResponse.getData().getItems().get(i).getItems().get(j).getWatchAt());
                        }
                    }
                    course_time_at += TimerUtils.Date2s(baseResponse.getData().getItems().get(i).getItems().get(j).getHourStr());
                }
            } else {
                if (baseResponse.getData().getItems().get(i).getIsFinished() == 1) {
                    course_time += TimerUtils.Date2s(baseResponse.getData().getItems().get(i).getHourStr());
                } else {
                    if (!"".equals(baseResponse.getData().getItems().get(i).getWatchAt())) {
                        course_time += Double.parseDouble(baseResponse.getData().getItems().get(i).getWatchAt());
                    }
                }
                course_time_at += TimerUtils.Date2s(baseResponse.getData().getItems().get(i).getHourStr());
            }
            VideoGroupBean videoGroupBean = new VideoGroupBean(videoChildBeans, baseResponse.getData().getItems().get(i));
            videoGroupBeans.add(videoGroupBean);
        }
        course_progress = course_time;
        course_progress_at = course_time_at;
        if (course_progress_at > 0) {
            // A zero total shows 0 rather than dividing by zero; the percentage uses integer
            // division.
            progress_bar.setValue(course_progress * 100 / course_progress_at);
        } else {
            progress_bar.setValue(0);
        }
        // Any pending poll is removed before one may be reposted, so repeated refreshes do not
        // stack several pollers.
        handler.removeCallbacks(runnable);
        // A course already at 100 on load is marked as shown, so no thank-you dialog appears for
        // it.
        if (course_progress_at > 0 && course_progress * 100 / course_progress_at == 100) {
            isshowCourseFlag = true;
        } else {
            handler.postDelayed(runnable, 1000);
            isshowCourseFlag = false;
        }
        // Nothing watched yet: the first chapter, or its first section, is labelled as a start and
        // requested with tag false. The content and cover are prepared, and playback waits for the
        // play button. This branch reads item 0, so it expects a non-empty list.
        if (course_progress == 0) {
            if (baseResponse.getData().getItems().get(0).getItems().size() == 0) {
                show_study_type(0, "第1章   " + baseResponse.getData().getItems().get(0).getName());
                videoNewStudyAdapter.itemsBean = baseResponse.getData().getItems().get(0);
                videoNewStudyAdapter.notifyDataSetChanged();
                getCourseSectionPresenter.get_course_section(null, null, getIntent().getStringExtra("id"), baseResponse.getData().getItems().get(0).getId(), false, 0);
            } else {
                show_study_type(0, baseResponse.getData().getItems().get(0).getNo() > 9 ? baseResponse.getData().getItems().get(0).getNo() + " " : "0" + baseResponse.getData().getItems().get(0).getNo() + " 第" + 1 + "节  " + baseResponse.getData().getItems().get(0).getItems().get(0).getName());
                videoNewStudyAdapter.itemsBean = baseResponse.getData().getItems().get(0).getItems().get(0);
                videoNewStudyAdapter.notifyDataSetChanged();
                getCourseSectionPresenter.get_course_section(null, null, getIntent().getStringExtra("id"), baseResponse.getData().getItems().get(0).getItems().get(0).getId(), false, 0);
            }
        } else {
            // Otherwise every entry flagged isLastWatched is labelled as a continue and requested
            // with its saved watchAt. If several are flagged each issues a request; if none is, no
            // section is requested.
            for (int i = 0; i < baseResponse.getData().getItems().size(); i++) {
                if (baseResponse.getData().getItems().get(i).getItems().size() > 0) {
                    for (int j = 0; j < baseResponse.getData().getItems().get(i).getItems().size(); j++) {
                        if (baseResponse.getData().getItems().get(i).getItems().get(j).isIsLastWatched()) {
                            show_study_type(1, baseResponse.getData().getItems().get(i).getNo() > 9 ? "" + baseResponse.getData().getItems().get(i).getNo() : "0" + baseResponse.getData().getItems().get(i).getNo() + " 第" + (j + 1) + "节  " + baseResponse.getData().getItems().get(i).getItems().get(j).getName());
                            videoNewStudyAdapter.itemsBean = baseResponse.getData().getItems().get(i).getItems().get(j);
                            videoNewStudyAdapter.notifyDataSetChanged();
                            if ("".equals(baseResponse.getData().getItems().get(i).getItems().get(j).getWatchAt())) {
                                getCourseSectionPresenter.get_course_section(null, null, getIntent().getStringExtra("id"), baseResponse.getData().getItems().get(i).getItems().get(j).getId(), false, 0);
                            } else {
                                getCourseSectionPresenter.get_course_section(null, null, getIntent().getStringExtra("id"), baseResponse.getData().getItems().get(i).getItems().get(j).getId(), false, Double.parseDouble(baseResponse.getData().getItems().get(i).getItems().get(j).getWatchAt()));
                            }
                        }
                    }
                } else {
                    if (baseResponse.getData().getItems().get(i).isIsLastWatched()) {
                        show_study_type(1, "第" + (i + 1) + "章  " + baseResponse.getData().getItems().get(i).getName());
                        videoNewStudyAdapter.itemsBean = baseResponse.getData().getItems().get(i);
                        videoNewStudyAdapter.notifyDataSetChanged();
                        if ("".equals(baseResponse.getData().getItems().get(i).getWatchAt())) {
                            getCourseSectionPresenter.get_course_section(null, null, getIntent().getStringExtra("id"), baseResponse.getData().getItems().get(i).getId(), false, 0);
                        } else {
                            getCourseSectionPresenter.get_course_section(null, null, getIntent().getStringExtra("id"), baseResponse.getData().getItems().get(i).getId(), false, Double.parseDouble(baseResponse.getData().getItems().get(i).getWatchAt()));
                        }
                    }
                }
            }
        }
        mRefreshLayout.finishRefresh();
    }

    /**
     * Type 0 shows "开始学习" and any other type shows "继续学习", with the given section title beside it.
     */
    public void show_study_type(int type, String title) {
        study_type.setVisibility(View.VISIBLE);
        study_type.setText(type == 0 ? "开始学习" : "继续学习");
        course_title.setVisibility(View.VISIBLE);
        course_title.setText(title);
    }

    /**
     * The cover's play button. It hides the cover and starts the current section, falling back to
     * the adapter's choice, either in the video player with the URL prepared by
     * GetCourseSectionSuccess or through the service. The service must already be connected.
     */
    @OnClick(R.id.player_start)
    public void player_start() {
        thumb_layout.setVisibility(View.GONE);
        if (itemsBean == null) {
            itemsBean = videoNewStudyAdapter.itemsBean;
        }
        if (itemsBean != null) {
            bindService.setItemsBean(itemsBean);
            if (!isMediaFlag) {
                playerView.setVisibility(View.VISIBLE);
                playerView.playWithModel(model2, true);
                seekBar_audio_layout.setVisibility(View.GONE);
                media_layout.setVisibility(View.GONE);
                player_layout.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.VISIBLE);
            } else {
                seekBar_audio_layout.setVisibility(View.VISIBLE);
                media_layout.setVisibility(View.VISIBLE);
                player_layout.setVisibility(View.GONE);
                bindService.play(dataBean);
                // Below Android M the speed control is hidden on the audio path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    speed.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * playMusic toggles the service, and the icon is then set from the resulting isPause state.
     */
    @OnClick(R.id.media_start)
    public void media_start() {
        bindService.playMusic();
        if (bindService.isPause) {
            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_play_normal));
        } else {
            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
        }
    }

    /**
     * Rewinds by 15 through a percentage seek. For example, current 100 and duration 400 give (100
     * - 15) * 100 / 400 = 21, a seek to 21%, so the step is rounded to whole percent of the
     * length. A paused player is resumed afterwards.
     */
    @OnClick(R.id.go_back)
    public void go_back() {
        if (current > 15) {
            bindService.setSeekTo((int) (100 * (current - 15) / duration));
            if (bindService.isPause) {
                if (dataBean != null) {
                    bindService.play(dataBean);
                    media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
                }
            }
        }
    }

    /**
     * Skips ahead by 15 when more than 15 remain. For example, current 100 and duration 400 give
     * 115 * 100 / 400 = 28%, and a paused player is resumed.
     */
    @OnClick(R.id.fast_forward)
    public void fast_forward() {
        if (duration - current > 15) {
            bindService.setSeekTo((int) (100 * (current + 15) / duration));
            if (bindService.isPause) {
                if (dataBean != null) {
                    bindService.play(dataBean);
                    media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
                }
            }
        }
    }

    @Override
    public void CourseContentsFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
        mRefreshLayout.finishRefresh();
    }

    /**
     * Tag true means the section was chosen for immediate play and becomes the current section and
     * selection. Tag false only prepares the content, thumbnail and video URL for the cover's play
     * button. In both cases the manuscript and thumbnails are refreshed.
     */
    @Override
    public void GetCourseSectionSuccess(VideoGroupBean groupItem, VideoChildBean childItem, GetCourseSectionResponse getCourseSectionResponse, boolean tag, int watch_at, String courseId, String sectionId) {
        dataBean = getCourseSectionResponse.getData();
        if (!isMediaFlag) {
            // The running video is released before the model URL is replaced, so the next
            // playWithModel starts the new section.
            playerView.release();
            model2.url = getCourseSectionResponse.getData().getVideoUrl();
            if (tag) {
                playerView.playWithModel(model2, true);
                thumb_layout.setVisibility(View.GONE);
                // Starts the new video at the resume point passed with the request.
                playerView.updateVideoProgress(watch_at);
                if (childItem != null) {
                    itemsBean = childItem.getItemsBean();
                    videoNewStudyAdapter.setSelectedChildBean(groupItem, childItem);
                } else {
                    itemsBean = groupItem.getItemsBean();
                    videoNewStudyAdapter.setSelectedChildBean(groupItem);
                }
                // The service is told the current section, which it uses for its notification and
                // floating window.
                bindService.setItemsBean(itemsBean);
            }
        } else {
            if (tag) {
                //设置状态栏上的信息（第一次先设置成当前状态）
                bindService.updateinitNotification(itemsBean.getName(), itemsBean.getContent());
                playerView.setVisibility(View.GONE);
                thumb_layout.setVisibility(View.GONE);
                media_layout.setVisibility(View.VISIBLE);
                seekBar_audio_layout.setVisibility(View.VISIBLE);
                // A new lesson starts from its own source, not the paused one.
                bindService.isPause = false;
                bindService.play(dataBean);
                if (childItem != null) {
                    itemsBean = childItem.getItemsBean();
                    videoNewStudyAdapter.setSelectedChildBean(groupItem, childItem);
                } else {
                    itemsBean = groupItem.getItemsBean();
                    videoNewStudyAdapter.setSelectedChildBean(groupItem);
                }
                bindService.setItemsBean(itemsBean);
            }
        }
        // The manuscript is rendered from section HTML, with MImageGetter loading embedded images
        // into the TextView. Both thumbnails fall back to the default background if loading fails.
        manuscript.setText(Html.fromHtml(getCourseSectionResponse.getData().getContent(), new MImageGetter(manuscript, VideoNewStudyActivity.this), null));
        Glide.with(getApplicationContext()).load(getCourseSectionResponse.getData().getImageUrl()).error(R.mipmap.sharon_default_bg).into(thumb);
        Glide.with(getApplicationContext()).load(getCourseSectionResponse.getData().getImageUrl()).error(R.mipmap.sharon_default_bg).into(media_thumb);
    }

    /**
     * Saves the current section's progress. Flag true marks it finished and resets watchAt to "0";
     * false stores the current position and updates course_progress. Nothing is adjusted until a
     * player has reported a duration. The save then runs as a chain: material first if the section
     * has a material URL, then the tool, then the study record, each success calling the next
     * step.
     */
    public void switch_course(boolean flag) {
        if (itemsBean == null) {
            itemsBean = videoNewStudyAdapter.itemsBean;
        }
        if (itemsBean != null) {
            if (duration > 0) {
                if (flag) {
                    itemsBean.setWatchAt("0");
                } else {
                    if (itemsBean.getIsFinished() != 1) {
                        // The old watchAt is replaced by the new position in the total. For
                        // example, course_progress 750, old watchAt "150" and current 300 give 750
                        // - 150 + 300 = 900.
                        int aa = "".equals(itemsBean.getWatchAt()) ? 0 : (int) Double.parseDouble(itemsBean.getWatchAt());
                        course_progress = course_progress - aa + current;
                    }
                    // The new position is stored as a string, for example "300", which is what the
                    // study record sends.
                    itemsBean.setWatchAt(current + "");
                }
            }
            if (!"".equals(itemsBean.getMaterialUrl())) {
                courseMaterialPresenter.course_material(getIntent().getStringExtra("id"), itemsBean.getId(), flag);
            } else if (!"".equals(itemsBean.getToolUrl())) {
                courseToolPresenter.course_tool(getIntent().getStringExtra("id"), itemsBean.getId(), flag);
            } else {
                SectionStudyRequest sectionStudyRequest = new SectionStudyRequest();
                sectionStudyRequest.setFinished(flag ? 1 : 0);
                sectionStudyRequest.setSectionId(itemsBean.getId());
                sectionStudyRequest.setWatchAt(itemsBean.getWatchAt());
                sectionStudyPresenter.section_study(sectionStudyRequest, flag);
            }
        }
    }

    /**
     * After the base finish, the service's floating window is removed if it is showing; this needs
     * the service connection to exist.
     */
    @Override
    public void finish() {
        super.finish();
        if (bindService.mediaPlayer != null) {
            if (bindService.isStarted) {
                bindService.removeFloatingWindow();
            }
        }
    }

    @Override
    public void GetCourseSectionFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Stops the dialog poller, releases the video player, calls the service's onUnbind directly,
     * unregisters the broadcast receiver and finally drops the binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        playerView.resetPlayer();
        playerView.release();
        Intent intent = new Intent(this, MediaplayerBinderService.class);
        bindService.onUnbind(intent);
        unregisterReceiver(playerReceiver);
        unBind();
    }

    @Override
    public void onStartFullScreenPlay() {
        parent.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        layout1.setVisibility(View.GONE);
        useThemestatusBarColor = false;
        setStatusBar();
    }

    @Override
    public void onStopFullScreenPlay() {
        parent.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.VISIBLE);
        useThemestatusBarColor = true;
        setStatusBar();
    }

    @Override
    public void onClickFloatCloseBtn() {
        finished();
        if (!isshowCourseFlag) {
            if (progress_bar.getValue() == 100) {
                SessionManager.getInstance().course_dialog_show = true;
            }
        }
        SessionManager.getInstance().setCourse_id("");
    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    /**
     * The video resumes at the saved watchAt, truncated to whole units. A section saved exactly at
     * its full length restarts from 0: with length 600, "600" gives 0 and "250.9" gives 250.
     */
    @Override
    public void onStartVideo() {
        if (itemsBean == null) {
            itemsBean = videoNewStudyAdapter.itemsBean;
        }
        int aa = "".equals(itemsBean.getWatchAt()) ? 0 : (int) Double.parseDouble(itemsBean.getWatchAt());
        if (TimerUtils.Date2s(itemsBean.getHourStr()) == aa) {
            aa = 0;
        }
        playerView.updateVideoProgress(aa);
    }

    @Override
    public void isPause(boolean isPause) {
        bindService.setPlayMusicPause(isPause);
    }

    /**
     * The video reached its end: the section is marked finished and saved with flag true, and on
     * success SectionStudySuccess advances to the next section.
     */
    @Override
    public void onStops() {
        if (itemsBean == null) {
            itemsBean = videoNewStudyAdapter.itemsBean;
        }
        itemsBean.setIsFinished(1);
        switch_course(true);
        Log.e("player", "onStops: ");
    }

    /**
     * Saves the position each time the activity leaves the foreground, including when back() moves
     * the task to the back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        switch_course(false);
    }

    /**
     * Video progress. The bar swaps the section's saved watchAt for the live position:
     * course_progress 750, watchAt 150, current 300 and total 1200 give (750 + 300 - 150) * 100 /
     * 1200 = 75. At the end the section's full length is added once and it is marked finished,
     * which stops further bar updates for it.
     */
    @Override
    public void onProgress(long current, long duration) {
        if (!isMediaFlag) {
            this.current = current;
            this.duration = duration;
            if (itemsBean == null) {
                itemsBean = videoNewStudyAdapter.itemsBean;
            }
            if (itemsBean != null) {
                if (itemsBean.getIsFinished() != 1) {
                    aa = "".equals(itemsBean.getWatchAt()) ? 0 : (int) Double.parseDouble(itemsBean.getWatchAt());
                    if (duration > 0) {
                        progress_bar.setValue((course_progress + current - aa) * 100 / course_progress_at);
                    }
                }
                if (current == duration) {
                    if (duration > 0) {
                        if (itemsBean.getIsFinished() != 1) {
                            course_progress = course_progress + TimerUtils.Date2s(itemsBean.getHourStr());
                            itemsBean.setIsFinished(1);
                        }
                    }
                }
            }
            Log.e("player", "current == duration: " + (current == duration ? "true" : "false"));
            Log.e("player", "course_progress_all: " + (course_progress * 100 / course_progress_at));
            Log.e("player", "course_progress: " + course_progress);
            Log.e("player", "aa: " + aa);
            Log.e("player", "course_progress_at: " + course_progress_at);
            Log.e("player", "current: " + current + ",duration:" + duration);
        }
    }

    /**
     * Runs after every study record save, but only a finished save (flag true) moves on. The
     * adapter picks the next section; nothing happens at the end of the course or when no group is
     * returned. Otherwise the new section becomes current and is requested with tag true, so it
     * plays at once.
     */
    @Override
    public void SectionStudySuccess(SectionStudyResponse sectionStudyResponse, boolean flag) {
        if (flag) {
            VideoGroupBean videoGroupBean = videoNewStudyAdapter.swtich_course();
            if (videoNewStudyAdapter.isEnd) {
                return;
            }
            if (videoGroupBean == null) {
                return;
            }
            videoNewStudyAdapter.notifyDataSetChanged();
            itemsBean = videoNewStudyAdapter.itemsBean;
            // Finds the child whose section is the new current one; when none matches, or the
            // group has no children, the group is passed with a null child and treated as the
            // section itself.
            VideoChildBean videoChildBean1 = null;
            if (videoGroupBean.getChildCount() > 0) {
                for (VideoChildBean videoChildBean : videoGroupBean.getSub_list()) {
                    if (videoChildBean.getItemsBean().getId() == itemsBean.getId()) {
                        videoChildBean1 = videoChildBean;
                    }
                }
            }
            // The next section starts at 0 if already finished, otherwise at its saved watchAt.
            if (itemsBean.getIsFinished() == 1) {
                getCourseSectionPresenter.get_course_section(videoGroupBean, videoChildBean1, getIntent().getStringExtra("id"), itemsBean.getId(), true, 0);
            } else {
                double a = "".equals(itemsBean.getWatchAt()) ? 0 : Double.parseDouble(itemsBean.getWatchAt());
                getCourseSectionPresenter.get_course_section(videoGroupBean, videoChildBean1, getIntent().getStringExtra("id"), itemsBean.getId(), true, a);
            }
        }
    }

    @Override
    public void SectionStudyFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Created in initPresenter and used as the last step of every save chain.
     */
    SectionStudyPresenter sectionStudyPresenter;

    /**
     * Second step of the save chain after the material call: it goes on to the tool call when a
     * tool URL exists, otherwise straight to the study record, passing the same finished flag
     * along.
     */
    @Override
    public void CourseMaterialSuccess(BaseResponse baseResponse, boolean flag) {
        if (!"".equals(itemsBean.getToolUrl())) {
            courseToolPresenter.course_tool(getIntent().getStringExtra("id"), itemsBean.getId(), flag);
        } else {
            SectionStudyRequest sectionStudyRequest = new SectionStudyRequest();
            sectionStudyRequest.setFinished(flag ? 1 : 0);
            sectionStudyRequest.setSectionId(itemsBean.getId());
            sectionStudyRequest.setWatchAt(itemsBean.getWatchAt());
            sectionStudyPresenter.section_study(sectionStudyRequest, flag);
        }
    }

    @Override
    public void CourseMaterialFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    CourseMaterialPresenter courseMaterialPresenter;

    /**
     * Final step after the tool call; it sends the study record with the finished flag and watchAt
     * of the current section.
     */
    @Override
    public void CourseToolSuccess(BaseResponse baseResponse, boolean flag) {
        SectionStudyRequest sectionStudyRequest = new SectionStudyRequest();
        sectionStudyRequest.setFinished(flag ? 1 : 0);
        sectionStudyRequest.setSectionId(itemsBean.getId());
        sectionStudyRequest.setWatchAt(itemsBean.getWatchAt());
        sectionStudyPresenter.section_study(sectionStudyRequest, flag);
    }

    @Override
    public void CourseToolFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    CourseToolPresenter courseToolPresenter;

    /**
     * Audio counterpart of onProgress. It is ignored in video mode; otherwise it refreshes the
     * time labels and seek bars and updates the course bar with the same formula. At the end it
     * adds the section's full length once and marks it finished.
     */
    @Override
    public void onMediaProgress(long current, long duration) {
        Log.e("player", "onMediaProgress: current:" + current + "duration:" + duration);
        if (isMediaFlag) {
            this.current = current;
            this.duration = duration;
            updateProgresss(current, duration);
            if (itemsBean == null) {
                itemsBean = videoNewStudyAdapter.itemsBean;
            }
            if (itemsBean != null) {
                if (itemsBean.getIsFinished() != 1) {
                    aa = "".equals(itemsBean.getWatchAt()) ? 0 : (int) Double.parseDouble(itemsBean.getWatchAt());
                    progress_bar.setValue((course_progress + current - aa) * 100 / course_progress_at);
                }
                if (current == duration) {
                    if (duration > 0) {
                        if (itemsBean.getIsFinished() != 1) {
                            course_progress = course_progress + TimerUtils.Date2s(itemsBean.getHourStr());
                            itemsBean.setIsFinished(1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMediaBuffering(int mBufferPercent) {

    }

    /**
     * Negative inputs are shown as zero. The percentage is skipped for a zero length to avoid
     * dividing by zero: position 90 of 360 gives 25. The floating window's seek bar is updated as
     * well while the service window is shown.
     */
    public void updateProgresss(long position, long mDuration) {
        if (position < 0) {
            position = 0;
        }
        if (mDuration < 0) {
            mDuration = 0;
        }
        tv_current.setText(TCTimeUtil.formattedTime(position));
        tv_duration.setText(TCTimeUtil.formattedTime(mDuration));
        if (mDuration != 0) {
            seekbar_progress.setProgress((int) (position * 100 / mDuration));
            if (bindService != null && bindService.seek_bar != null && bindService.isStarted) {
                bindService.seek_bar.setProgress((int) (position * 100 / mDuration));
            }
        }
    }

    /**
     * Audio reached its end: the elapsed label is set to the total, the play icon is shown, and an
     * unfinished section's length is added to the course total once. The section is then marked
     * finished and saved with flag true, which advances to the next section on success.
     */
    @Override
    public void onMediaStop() {
        if (isMediaFlag) {
            tv_current.setText(tv_duration.getText());
            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_play_normal));
            if (itemsBean == null) {
                itemsBean = videoNewStudyAdapter.itemsBean;
            }
            if (itemsBean.getIsFinished() != 1) {
                course_progress = course_progress + TimerUtils.Date2s(itemsBean.getHourStr());
                progress_bar.setValue(100 * course_progress / course_progress_at);
            }
            itemsBean.setIsFinished(1);
            switch_course(true);
            Log.e("player", "onStops: ");
        }
    }

    /**
     * On each start the chosen speed is reapplied from speed_count. On the first start a non-empty
     * watchAt is turned into a percentage of the section length: watchAt "90" on a 360 length
     * gives 100 * 90 / 360 = 25.
     */
    @Override
    public void onMediaStart(Boolean isFirstStart) {
        media_speed(1.0f + 0.25f * (4.0f - this.speed_count));
        if (itemsBean == null) {
            itemsBean = videoNewStudyAdapter.itemsBean;
        }
        if (!"".equals(itemsBean.getWatchAt())) {
            if (isFirstStart) {
                bindService.setSeekTo((100 * (int) Double.parseDouble(itemsBean.getWatchAt())) / (int) TimerUtils.Date2s(itemsBean.getHourStr()));
            }
        }
        // The button shows the pause icon while audio plays; onMediaPause and onMediaStop switch
        // it back to the play icon.
        media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
    }

    @Override
    public void onMediaPause() {
        media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_play_normal));
    }

    @Override
    public void onVideoPlay(Boolean mPlay) {

    }
}
