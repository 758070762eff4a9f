/*
 * Plays back a recorded session either as video in the embedded SuperPlayerView or as audio
 * through the bound MediaplayerBinderService, depending on the intent extras, with four tabbed
 * panels underneath. Startup reads the saved watch position, then requests the session details.
 * The details response builds the tab fragments and then requests the chat count and the replay
 * URL. The replay response fills in the video model and audio URL that the play button uses.
 * Broadcasts and service callbacks keep the controls in step with playback, and back() saves the
 * last position under the session id so the next visit resumes there.
 */
package com.weldeto.app.android.activity.details;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;
import com.tencent.liteav.demo.play.view.SpeedPopwindow;
import com.tencent.liteav.demo.play.view.TCPointSeekBar;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.fragment.review_chat.ReviewChatFragment;
import com.weldeto.app.android.activity.live.fragment.review_chat.ReviewDemoFragment;
import com.weldeto.app.android.activity.live.fragment.review_chat.ReviewManuscriptFragment;
import com.weldeto.app.android.activity.live.fragment.review_chat.ReviewQuestionFragment;
import com.weldeto.app.android.activity.live.weight.review.ReviewRewardListDialog;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.LiveChatEvent;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetSharonDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonPosterNewPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonReplayUrlPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSquarePosterNewPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonChatNumPresenter;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonReplayUrlResponse;
import com.weldeto.app.android.rxjava.response.SharonChatNumResponse;
import com.weldeto.app.android.rxjava.view.GetSharonDetailsView;
import com.weldeto.app.android.rxjava.view.GetSharonPosterNewView;
import com.weldeto.app.android.rxjava.view.GetSharonReplayUrlView;
import com.weldeto.app.android.rxjava.view.GetSquarePosterNewView;
import com.weldeto.app.android.rxjava.view.SharonChatNumView;
import com.weldeto.app.android.server.MediaplayerBinderService;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.SpanUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.NoScrollViewPager;
import com.weldeto.app.android.widget.PosterNewDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharonReviewActivity extends BaseActivity implements GetSharonReplayUrlView, SuperPlayerView.OnSuperPlayerViewCallback, SharonChatNumView, GetSharonDetailsView, MediaplayerBinderService.MediaListener, GetSharonPosterNewView,GetSquarePosterNewView {

    @BindView(R.id.player)
    SuperPlayerView playerView;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.seekBar_audio_layout)
    LinearLayout seekBar_audio_layout;
    /**
     * Stays empty until the replay response arrives in audio mode; go_back and fast_forward only
     * resume playback once it holds a URL.
     */
    String audio_url = "";
    @BindView(R.id.cover_img1)
    View cover_img1;
    @BindView(R.id.player_start)
    ImageView player_start;
    @BindView(R.id.switch1_tv)
    TextView switch1_tv;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.media_layout)
    RelativeLayout media_layout;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    Handler handler = new Handler();
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * These four fragments stay null until GetSharonDetailsSuccess creates them, so any code
     * touching them must run after the details response.
     */
    private ReviewChatFragment chatFragment;
    private ReviewQuestionFragment questionFragment;
    private ReviewManuscriptFragment manuscriptFragment;
    private ReviewDemoFragment demoFragment;
    String userId = "";
    /**
     * watchAt is the saved position read at startup and used for the first seek. watchAt1 is the
     * live position from the progress callbacks, and back() writes it into the map.
     */
    int watchAt = 0;
    int watchAt1 = 0;
    /**
     * True for video playback and false for audio; it picks which surface is visible and which
     * callbacks update the audio controls.
     */
    Boolean isVideo=true;
    private MediaplayerBinderService bindService;
    /**
     * Set only in onServiceConnected and cleared in unBind, so bindService() and unBind() act at
     * most once per connection.
     */
    private boolean isBindService = false;
    @BindView(R.id.media_start)
    ImageView media_start;
    @BindView(R.id.speed)
    TextView speed;
    private BroadcastReceiver playerReceiver;
    @BindView(R.id.thumb_layout)
    RelativeLayout thumb_layout;
    /**
     * back() compares these two values, and when they are equal it raises SessionManager's
     * course_dialog_show flag.
     */
    long course_progress = -1, course_progress_at = -1;
    GetSharonDetailsResponse getSharonDetailsResponse;
    /**
     * SpeedPopwindow's selection index; onMediaStart turns it into a rate of 1 + 0.25 * (4 -
     * count). For example, count 4 gives 1.0x and count 2 gives 1.5x.
     */
    int speed_count = 4;//1倍速
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.seekbar_progress)
    TCPointSeekBar seekbar_progress;
    /**
     * Holds the most recent drag position and is applied only when the touch ends. updateProgresss
     * fills the bar as a percentage of the duration.
     */
    int seekbar_change_value = 0;
    SharonChatNumResponse sharonChatNumResponse;
    @BindView(R.id.media_thumb)
    ImageView media_thumb;
    @BindView(R.id.reward_btn)
    ImageView reward_btn;
    /**
     * False only when the "type" extra is "square"; it chooses which poster presenter the share
     * button calls.
     */
    Boolean isSharon;
    /**
     * Filled by updateProgresss from the audio progress. go_back and fast_forward treat these as
     * seconds and multiply by 1000 before seeking.
     */
    long current;
    long duration;
    ReviewRewardListDialog rewardListDialog;
    @BindView(R.id.switch_layout)
    LinearLayout switch_layout;
    @BindView(R.id.review_text)
    TextView review_text;

    GetSharonDetailsPresenter getSharonDetailsPresenter;
    GetSharonReplayUrlPresenter getSharonReplayUrlPresenter;
    SharonChatNumPresenter sharonChatNumPresenter;
    GetSharonPosterNewPresenter getSharonPosterNewPresenter;
    GetSquarePosterNewPresenter squarePosterNewPresenter;
    SuperPlayerModel model2;
    /**
     * Saved positions keyed by session id, loaded from SpManager in initView and written back in
     * back().
     */
    Map<String, Integer> map;
    String url;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sharon_review;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View v) {
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEventBusCome receives events only
        // while the activity exists.
        EventBusUtils.register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Marks the review screen as showing. Every exit path in this class (back, stopMusic1,
        // switch_course) clears it again.
        SessionManager.getInstance().setSharon_review_show(true);
        // The presenters must exist before the details request below is sent.
        initPresenter();
        map = SpManager.getInstence().getSharonReview();
        // A missing entry means the session was never saved or was watched to the end, so playback
        // starts from 0.
        Object watch = map.get(getIntent().getStringExtra("shalonid"));
        if (watch != null)
            watchAt = map.get(getIntent().getStringExtra("shalonid"));
        else watchAt = 0;
        // Only the exact extra "audio" selects audio mode; any other value or a missing extra
        // selects video.
        if (getIntent().getStringExtra("audio") != null && getIntent().getStringExtra("audio").equals("audio")) {
            isVideo = false;
        } else {
            isVideo = true;
        }
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("square")) {
            isSharon = false;
        } else {
            isSharon = true;
        }
        Log.e("push", "isVideo: " + isVideo);
        Log.e("push", "audio: " + getIntent().getStringExtra("audio"));
        Log.e("push", "shalonid: " + getIntent().getStringExtra("shalonid"));
        // Only one playback surface is visible at a time: the video player or the audio controls.
        if (isVideo) {
            media_layout.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
        } else {
            media_layout.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }
        // Requests the first page of 10 with no referrer. Its success callback drives the rest of
        // the setup, including the fragments, the chat count and the replay URL.
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("shalonid"));
        getSharonDetailsRequest.setReferrerId("");
        getSharonDetailsRequest.setPage("1");
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, 0);
        playerView.setPlayerViewCallback(this);
        // When checked, the chat is filtered to the user id from the "userid" extra; when
        // unchecked, the filter is cleared. Either way the tab count is refreshed for the new
        // filter.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    userId = getIntent().getStringExtra("userid");
                    switch1_tv.setText("显示全部");
                } else {
                    userId = "";
                    switch1_tv.setText("仅显示教练留言");
                }
                sharonChatNumPresenter.get_sharon_chat_num(getIntent().getStringExtra("shalonid"), userId);
                // chatFragment is null until the details response arrives, so the refresh is
                // skipped before then.
                if (chatFragment != null)
                    chatFragment.notifyDate(userId);
            }
        });
        // Binding is asynchronous: the bindService field stays null until onServiceConnected runs.
        bindService();
        // Receives control actions sent as broadcasts: play/pause toggling, closing the screen,
        // and switching to another course.
        playerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("action", intent.getAction());
                switch (intent.getAction()) {
                    case "playMusic1":
                        // A visible cover means playback has not started yet. In that case the
                        // overlay is removed and playback starts; otherwise the press toggles the
                        // current playback.
                        if (cover_img.getVisibility() != View.GONE) {
                            cover_img.setVisibility(View.GONE);
                            cover_img1.setVisibility(View.GONE);
                            player_start.setVisibility(View.GONE);
                            review_text.setVisibility(View.GONE);
                            bindService.updateNotification();
                            // For video, the service is still told to play, with an empty URL, so
                            // its play state and notification stay in step with the video player.
                            if (isVideo) {
                                playerView.playWithModel(model2, true);
                                bindService.play("");
                            } else {
                                bindService.play(audio_url);
                                seekBar_audio_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (isVideo) {
                                if (bindService.isPause) {
                                    playerView.onPauses();
                                } else {
                                    playerView.onPauses();
                                }
                            } else {
                                bindService.playMusic();
                            }
                        }
                        // After toggling, the play/pause icon here and the service's start button
                        // are both set from the service's isPause flag.
                        if (bindService.isPause) {
                            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_play_normal));
                            if (bindService != null && MediaplayerBinderService.isStarted && bindService.start != null)
                                bindService.start.setSelected(false);
                        } else {
                            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
                            if (bindService != null && MediaplayerBinderService.isStarted && bindService.start != null)
                                bindService.start.setSelected(true);
                        }
                        break;
                    case "nextMusic1":
                        break;
                    case "stopMusic1":
                        // Removes both floating windows (the service's and the player's) before
                        // finishing, so neither outlives the activity.
                        if (bindService != null && MediaplayerBinderService.isStarted)
                            bindService.removeFloatingWindow();
                        if (playerView.mWindowManager != null && playerView.mControllerFloat != null)
                            playerView.mWindowManager.removeView(playerView.mControllerFloat);
                        finished();
                        SessionManager.getInstance().setSharon_review_show(false);
                        break;
                    case "switch_course":
                        if (bindService != null && MediaplayerBinderService.isStarted)
                            bindService.removeFloatingWindow();
                        // The same course in the same mode returns the player to window mode via
                        // onSwitchPlayMode(1). A different course closes this screen and reopens
                        // it with the broadcast's course, audio and userid extras.
                        if (intent.getStringExtra("course").equals(getIntent().getStringExtra("shalonid")) &&
                                intent.getStringExtra("audio").equals(getIntent().getStringExtra("audio"))) {
                            if (playerView.mControllerCallback != null)
                                playerView.mControllerCallback.onSwitchPlayMode(1);
                        } else {
                            if (playerView.mWindowManager != null && playerView.mControllerFloat != null)
                                playerView.mWindowManager.removeView(playerView.mControllerFloat);
                            finished();
                            SessionManager.getInstance().setSharon_review_show(false);
                            // A missing audio extra closes this screen without opening the other
                            // course.
                            if (intent.getStringExtra("audio") == null)
                                return;
                            Intent intent1 = new Intent();
                            intent1.putExtra("shalonid", intent.getStringExtra("course"));
                            intent1.putExtra("audio", intent.getStringExtra("audio"));
                            intent1.putExtra("userid", intent.getStringExtra("userid"));
                            Log.e("push", "onReceive: " + intent.getStringExtra("audio"));
                            startActivity(SharonReviewActivity.class, intent1);
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("nextMusic1");
        filter.addAction("playMusic1");
        filter.addAction("stopMusic1");
        filter.addAction("switch_course");
        // Registered here and unregistered in onDestroy; the four actions match the switch cases
        // above.
        registerReceiver(playerReceiver, filter);
        seekbar_progress.setOnSeekBarChangeListener(new TCPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(TCPointSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser) {
                seekbar_change_value = progress;
            }

            @Override
            public void onStopTrackingTouch(TCPointSeekBar seekBar) {
                // Seeks once when the finger lifts rather than on every progress change while
                // dragging.
                bindService.setSeekTo(seekbar_change_value);
            }
        });
    }

    @OnClick(R.id.go_back)
    public void go_back() {
        // Skips back 15 seconds only after more than 15 have played. For example, current 40 seeks
        // to 25000 ms. In audio mode a paused player is resumed and the icon switches to pause.
        if (current > 15) {
            bindService.setSeekToDurs((int) ((current - 15) * 1000));
            if (bindService.isPause && !audio_url.isEmpty()) {
                bindService.play(audio_url);
                media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
            }
        }
    }

    @OnClick(R.id.fast_forward)
    public void fast_forward() {
        // Skips ahead 15 seconds only when more than 15 remain. For example, current 40 of 100
        // seeks to 55000 ms.
        if (duration - current > 15) {
            bindService.setSeekToDurs((int) ((current + 15) * 1000));
            if (bindService.isPause && !audio_url.isEmpty()) {
                bindService.play(audio_url);
                media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
            }
        }
    }

    @OnClick(R.id.media_start)
    public void media_start() {
        // playMusic toggles the audio, and the icon is then chosen from the service's resulting
        // isPause state.
        bindService.playMusic();
        if (bindService.isPause) {
            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_play_normal));
        } else {
            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
        }
    }

    @OnClick(R.id.back)
    public void back() {
        // Saves watchAt1 under the session id before leaving, so reopening resumes from here.
        if (getIntent().getStringExtra("shalonid") != null) {
            map.put(getIntent().getStringExtra("shalonid"), watchAt1);
        }
        SpManager.getInstence().setSharonReview(map);
        // While media is playing, the screen moves to the background instead of finishing. In
        // audio mode the service shows a floating window; in video mode the player's controller
        // takes over. When nothing is playing, the activity finishes.
        if (!isVideo) {
            if (bindService.mediaPlayer != null && bindService.mediaPlayer.isPlaying()) {
                bindService.showFloatingWindow(getSharonDetailsResponse.getData().getId(), getSharonDetailsResponse.getData().getImageUrl(), "回放空间", getSharonDetailsResponse.getData().getName());
                moveTaskToBack(true);
                SessionManager.getInstance().setSharon_review_show(false);
            } else {
                finished();
                SessionManager.getInstance().setSharon_review_show(false);
            }
        } else {
            if (playerView.mVodPlayer != null && playerView.mVodPlayer.isPlaying()) {
                if (playerView.mControllerCallback != null)
                    playerView.mControllerCallback.onBackPressed(1);
                moveTaskToBack(true);
                SessionManager.getInstance().setSharon_review_show(false);
            } else {
                finished();
                SessionManager.getInstance().setSharon_review_show(false);
                if (course_progress == course_progress_at) {
                    SessionManager.getInstance().course_dialog_show = true;
                }
                // The course id is cleared only when the screen actually finishes, not when it is
                // moved to the background.
                SessionManager.getInstance().setCourse_id("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event != null) {
            switch (event.getCode()) {
                // For this event code, a LiveChatEvent result of 9 hides the reward button and 10
                // shows it; any other result leaves it unchanged.
                case 65298: {
                    LiveChatEvent liveChatEvent = (LiveChatEvent) event.getData();
                    switch (liveChatEvent.getResult()) {
                        case 9:
                            reward_btn.setVisibility(View.GONE);
                            break;
                        case 10:
                            reward_btn.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() runs first on a back key press, and the key is then passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.player_start)
    public void player_start() {
        if (isVideo) {
            // model2 exists only after the replay URL response, so taps before then do nothing.
            if (model2 == null)
                return;
            cover_img.setVisibility(View.GONE);
            cover_img1.setVisibility(View.GONE);
            player_start.setVisibility(View.GONE);
            review_text.setVisibility(View.GONE);
            playerView.playWithModel(model2, false);
        } else {
            // Audio mode shows the audio controls and thumbnail, hides the video player and the
            // cover, and starts playing audio_url.
            seekBar_audio_layout.setVisibility(View.VISIBLE);
            media_layout.setVisibility(View.VISIBLE);
            media_thumb.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            cover_img.setVisibility(View.GONE);
            cover_img1.setVisibility(View.GONE);
            player_start.setVisibility(View.GONE);
            review_text.setVisibility(View.GONE);
            bindService.play(audio_url);
            // The speed button is hidden on Android versions below API 23.
            if (Build.VERSION.SDK_INT < 23)
                speed.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.reward_btn)
    public void reward_btn() {
        // A new dialog is created on each tap, with the session id passed as its "id" argument.
        rewardListDialog = new ReviewRewardListDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("shalonid"));
        rewardListDialog.setArguments(bundle);
        rewardListDialog.show(getSupportFragmentManager(), "pay");
    }

    @OnClick(R.id.share_btn)
    public void share_btn() {
        // Both branches send the same id request; only the presenter differs, and it in turn
        // chooses which success callback opens the poster.
        if (isSharon) {
            GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest = new GetSharonPosterTwoCodeRequest();
            getPosterTwoCodeRequest.setId(getIntent().getStringExtra("shalonid"));
            getSharonPosterNewPresenter.get_sharon_poster_new(getPosterTwoCodeRequest);
        } else {
            GetSharonPosterTwoCodeRequest squarePosterRequest = new GetSharonPosterTwoCodeRequest();
            squarePosterRequest.setId(getIntent().getStringExtra("shalonid"));
            squarePosterNewPresenter.get_sharon_poster_new(squarePosterRequest);
        }
    }

    @Override
    public void GetSharonReplayUrlSuccess(GetSharonReplayUrlResponse baseResponse) {
        tv_name.setText(baseResponse.getData().getName());
        // audio_url is set only in audio mode, while model2 is built in both modes and used only
        // for video.
        if (!isVideo)
            audio_url = baseResponse.getData().getReplayAudioUrl();
        model2 = new SuperPlayerModel();
        model2.url = baseResponse.getData().getReplayUrl();
        // manuscriptFragment is already set here because the replay request is sent only at the
        // end of GetSharonDetailsSuccess.
        manuscriptFragment.setDate(baseResponse);
        Glide.with(getApplication()).load(baseResponse.getData().getGenreLabel().getLogoUrl()).into(logo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, then the service binding, the receiver and the EventBus
        // subscription registered in initView.
        playerView.resetPlayer();
        playerView.release();
        Intent intent = new Intent(this, MediaplayerBinderService.class);
        bindService.onUnbind(intent);
        unregisterReceiver(playerReceiver);
        unBind();
        EventBusUtils.unregister(this);
    }

    public void initPresenter() {
        getSharonReplayUrlPresenter = new GetSharonReplayUrlPresenter();
        getSharonReplayUrlPresenter.setGetSharonReplayUrlView(this);
        sharonChatNumPresenter = new SharonChatNumPresenter();
        sharonChatNumPresenter.setSharonChatNumView(this);
        getSharonDetailsPresenter = new GetSharonDetailsPresenter();
        getSharonDetailsPresenter.setGetSharonDetailsView(this);
        getSharonPosterNewPresenter = new GetSharonPosterNewPresenter();
        getSharonPosterNewPresenter.setGetSharonPosterNewView(this);
        squarePosterNewPresenter = new GetSquarePosterNewPresenter();
        squarePosterNewPresenter.setGetSquarePosterNewView(this);
    }

    @Override
    public void GetSharonReplayUrlFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onStartFullScreenPlay() {
        // Fullscreen video hides the header, the tab content and the reward button.
        layout.setVisibility(View.GONE);
        content_layout.setVisibility(View.GONE);
        reward_btn.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        layout.setVisibility(View.VISIBLE);
        content_layout.setVisibility(View.VISIBLE);
        // Restores the layout; the reward button stays hidden on the demo tab (index 2) while
        // demoFragment's isShowWord is true, as in onPageSelected.
        if (pos == 2 && demoFragment.isShowWord) {
            reward_btn.setVisibility(View.GONE);
        } else {
            reward_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public void onStartVideo() {
        // Seeks the video to the position saved from the last visit.
        playerView.updateVideoProgress(watchAt);

    }

    @Override
    public void isPause(boolean current) {
        // Passes the player's pause state to the service so its controls and notification stay in
        // step.
        bindService.setPlayMusicPause(current);
    }

    @Override
    public void onStops() {

    }

    @Override
    public void onProgress(long current, long duration) {
        // Finishing playback stores 0, so the next visit starts from the beginning rather than at
        // the end.
        watchAt1 = (int) current;
        if (current == duration) {
            watchAt1 = 0;
        }
    }

    @Override
    public void SharonChatNumSuccess(SharonChatNumResponse sharonChatNumResponse) {
        this.sharonChatNumResponse = sharonChatNumResponse;
        String contents_tv;
        // The count is capped for display; for example, 1500 shows "(999+)" and 42 shows "(42)".
        // The first tab's label is bold only while that tab is selected.
        if (sharonChatNumResponse.getData() > 999) {
            contents_tv = "互动区(999+)";
        } else {
            contents_tv = "互动区(" + sharonChatNumResponse.data + ")";
        }
        if (tabLayout.getSelectedTabPosition() == 0) {
            SpannableStringBuilder stringBuilder = SpanUtils.getBuilder("").append(this, contents_tv).setBold().create(this);
            tabLayout.getTabAt(0).setText(stringBuilder);
        } else {
            SpannableStringBuilder stringBuilder = SpanUtils.getBuilder("").append(this, contents_tv).create(this);
            tabLayout.getTabAt(0).setText(stringBuilder);
        }
    }

    @Override
    public void SharonChatNumFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Only the two-argument overload below does any work; this one is left empty.
     */
    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int type, boolean ismodify) {

    }

    /**
     * Titles in the same order as the fragments list. The first tab's text is later replaced by
     * the chat count label.
     */
    private String[] title = {"评论区", "提问区", "演示区", "文稿"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int type) {
        this.getSharonDetailsResponse = getSharonDetailsResponse;
        // Each fragment gets the session id. The chat and question fragments also get the coach id
        // from the details response.
        chatFragment = new ReviewChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("shalonid"));
        // The chat fragment marks the coach's messages; it hands the id to its adapter once built.
        bundle.putString("coachId", getSharonDetailsResponse.getData().getCoach().getId());
        chatFragment.setArguments(bundle);
        questionFragment = new ReviewQuestionFragment();
        bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("shalonid"));
        bundle.putString("coachId", getSharonDetailsResponse.getData().getCoach().getId());
        questionFragment.setArguments(bundle);
        demoFragment = new ReviewDemoFragment();
        bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("shalonid"));
        demoFragment.setArguments(bundle);
        manuscriptFragment = new ReviewManuscriptFragment();
        bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("shalonid"));
        manuscriptFragment.setArguments(bundle);
        // The list order fixes the tab indices: 0 chat, 1 questions, 2 demo, 3 manuscript. pos ==
        // 2 elsewhere refers to the demo tab.
        fragments.add(chatFragment);
        fragments.add(questionFragment);
        fragments.add(demoFragment);
        fragments.add(manuscriptFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });

        viewPager.setScroll(true);

        //设置显示的个数
        tabLayout.setxTabDisplayNum(3);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to two pages on each side of the current one alive, so with four tabs most
        // switches do not recreate views.
        viewPager.setOffscreenPageLimit(2);
        // The same image serves as the video cover and as the audio thumbnail.
        Glide.with(this).load(getSharonDetailsResponse.getData().getImageUrl()).into(cover_img);
        Glide.with(this).load(getSharonDetailsResponse.getData().getImageUrl()).into(media_thumb);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the selected tab in pos, which onStopFullScreenPlay also reads to decide
                // on the reward button.
                pos = position;
                String contents_tv;
                // Rebuilds the first tab's label so that its bold style follows the newly selected
                // tab.
                if (sharonChatNumResponse.getData() > 999) {
                    contents_tv = "互动区(999+)";
                } else {
                    contents_tv = "互动区(" + sharonChatNumResponse.data + ")";
                }
                if (tabLayout.getSelectedTabPosition() == 0) {
                    SpannableStringBuilder stringBuilder = SpanUtils.getBuilder("").append(SharonReviewActivity.this, contents_tv).setBold().create(SharonReviewActivity.this);
                    tabLayout.getTabAt(0).setText(stringBuilder);
                } else {
                    SpannableStringBuilder stringBuilder = SpanUtils.getBuilder("").append(SharonReviewActivity.this, contents_tv).create(SharonReviewActivity.this);
                    tabLayout.getTabAt(0).setText(stringBuilder);
                }
                if (pos == 2 && demoFragment.isShowWord) {
                    reward_btn.setVisibility(View.GONE);
                } else {
                    reward_btn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // These two requests are sent only after the fragments exist, because their responses
        // update the tabs and manuscriptFragment.
        sharonChatNumPresenter.get_sharon_chat_num(getIntent().getStringExtra("shalonid"), userId);
        getSharonReplayUrlPresenter.get_sharon_replay_url(getIntent().getStringExtra("shalonid"));
    }

    @Override
    public void GetSharonDetailsFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Index of the selected tab, updated on each page change; it starts at 0 for the chat tab.
     */
    int pos = 0;

    @Override
    public void onMediaProgress(long current, long duration) {
        // The service reports progress in both modes, so the saved position is updated for video
        // as well. The audio controls are updated only in audio mode.
        watchAt1 = (int) current;
        Log.e("player", "onMediaProgress: " + "current:" + current + "duration:" + duration);
        if (!isVideo)
            updateProgresss(current, duration);
    }

    @OnClick(R.id.speed)
    public void speed() {
        // The choice is applied to the service at once and kept in speed_count so that
        // onMediaStart reapplies it. A rate of 1 restores the default label; any other rate is
        // shown as, for example, "1.5x".
        SpeedPopwindow mWindow = new SpeedPopwindow(this, new SpeedPopwindow.onClickListener() {
            @Override
            public void speed_listener(float speeds, int count) {
                media_speed(speeds);
                speed_count = count;
                if (speeds == 1) {
                    speed.setText("倍速");
                } else {
                    speed.setText(speeds + "x");
                }
            }
        }, speed_count);
        speed.measure(0, 0);
        mWindow.contentView.measure(0, 0);
        int[] location = new int[2];
        speed.getLocationOnScreen(location);//这里获得的y是包含顶部导航和通知栏的距离
        // Places the popup above the button with their centers lined up. For example, a 100 px
        // button and a 160 px popup give offsetX 30, and offsetY is minus the popup height plus
        // the button height.
        int offsetX = Math.abs(speed.getWidth() - mWindow.getContentView().getMeasuredWidth()) / 2;
        int offsetY = -(mWindow.getContentView().getMeasuredHeight() + speed.getHeight());
        mWindow.showAsDropDown(speed, -offsetX, offsetY, Gravity.START);
    }

    public void updateProgresss(long currentProgress, long maxProgress) {
        current = currentProgress;
        duration = maxProgress;
        long leftProgress = currentProgress;
        // Negative values are clamped to 0 before they are formatted and turned into a percentage.
        if (currentProgress < 0) {
            leftProgress = 0;
        }
        long maxOri = maxProgress;
        if (maxOri < 0) {
            maxOri = 0;
        }
        String left = TCTimeUtil.formattedTime(leftProgress);
        String max = TCTimeUtil.formattedTime(maxOri);
        tv_current.setText(left);
        tv_duration.setText(max);
        // A zero duration leaves both bars untouched, which avoids dividing by zero. Otherwise,
        // for example, 30000 of 120000 gives 25. The service's own seek bar is updated too while
        // the service is running.
        if (maxOri != 0) {
            seekbar_progress.setProgress((int) (leftProgress * 100 / maxOri));
            if (bindService != null && bindService.seek_bar != null && MediaplayerBinderService.isStarted) {
                bindService.seek_bar.setProgress((int) (leftProgress * 100 / maxOri));
            }
        }

    }

    @Override
    public void onMediaBuffering(int buffering) {

    }

    @Override
    public void onMediaStop() {
        // When audio ends, the current time is shown as the full duration and the icon returns to
        // play.
        if (!isVideo) {
            tv_current.setText(tv_duration.getText());
            Log.e("player", "onStops: ");
            media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_play_normal));
        }
    }


    public void media_speed(float speed) {
        bindService.speed(speed);
    }

    @Override
    public void onMediaStart(Boolean isFirst) {
        // Reapplies the chosen speed at each start. Only the first start seeks to the saved
        // position.
        media_speed((float) (1 + 0.25 * (4 - speed_count)));
        if (isFirst) {
            bindService.setSeekToDur(watchAt);
        }
        media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_pause_normal));
    }

    @Override
    public void onMediaPause() {
        media_start.setBackground(getResources().getDrawable(R.drawable.ic_vod_play_normal));
    }
    @Override
    public void onVideoPlay(Boolean isPlay) {

    }

    /**
     * Service绑定
     */
    private void bindService() {
        // The "type" extra tells the service which screen bound it. BIND_AUTO_CREATE creates the
        // service if it is not already running.
        if (!isBindService) {
            Intent bindIntent = new Intent(this, MediaplayerBinderService.class);
            bindIntent.putExtra("type", "sharon");
            bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Service解绑
     */
    private void unBind() {
        // Unbinds only if a connection was made, and resets the flag so a second call does
        // nothing.
        if (isBindService) {
            unbindService(serviceConnection);
            isBindService = false;
        }
    }

    /**
     * ===============================================
     * Service连接
     * ===============================================
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        /**
         * 与服务器端交互的接口方法 绑定服务的时候被回调，在这个方法获取绑定Service传递过来的IBinder对象，
         * 通过这个IBinder对象，实现宿主和Service的交互。
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Service与activity成功绑定后可以进行交互
            MediaplayerBinderService.MediaplayerBinder binder = (MediaplayerBinderService.MediaplayerBinder) service;
            bindService = (MediaplayerBinderService) binder.getService();
            // After this, the service's onMedia* callbacks reach this activity.
            bindService.setMediaViewCallback(SharonReviewActivity.this);
            isBindService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared when the connection drops; later calls through bindService would then find
            // it null.
            bindService = null;
        }
    };

    @Override
    public void GetSharonPosterNewSuccess(GetPosterCustomizationResponse getPosterCustomizationResponse) {
        PosterNewDialog posterNewDialog = new PosterNewDialog();

        Bundle bundle = new Bundle();
        // The poster data is serialized to JSON and passed to the dialog under the "list"
        // argument.
        bundle.putString("list", JsonUtil.entityToJson(getPosterCustomizationResponse.getData()));

        posterNewDialog.setArguments(bundle);

        posterNewDialog.show(getSupportFragmentManager(), "post");
    }

    @Override
    public void GetSharonPosterNewFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetSquarePosterNewSuccess(GetPosterCustomizationResponse getPosterCustomizationResponse) {
        PosterNewDialog posterNewDialog = new PosterNewDialog();

        Bundle bundle = new Bundle();
        // Same as the other poster callback, but reached through the square poster presenter.
        bundle.putString("list", JsonUtil.entityToJson(getPosterCustomizationResponse.getData()));

        posterNewDialog.setArguments(bundle);

        posterNewDialog.show(getSupportFragmentManager(), "post");
    }

    @Override
    public void GetSquarePosterNewFailed(String message) {
        ToastUtils.showToast(message);
    }
}
