/*
 * Keeps a live-room stream visible in a system overlay window while the app's live room screen is
 * not in front. onCreate prepares the video window's layout; onStartCommand gets the shared
 * TRTCLiveRoom, adds either a draggable video window or, during screen sharing, a small share
 * window, and then plays the coach's stream or starts the camera depending on whether the current
 * user is the coach and on LiveSessionManager's link-mic list. The window must be added before any
 * play or preview call, because those calls read the video view fields that showFloatingWindow
 * assigns. Tapping either window reopens LiveRoomActivity, and onDestroy removes any window still
 * shown.
 */
package com.weldeto.app.android.server;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.LiveRoomActivity;

/**
 * Binding is refused in onBind, so the service is driven by start intents, and each start runs
 * onStartCommand again.
 */
public class LiveService extends Service {
    /**
     * Window manager for the video window, obtained once in onCreate.
     */
    private WindowManager windowManager;
    private View displayView;
    FrameLayout frameLayout;
    /**
     * Created once in onCreate and then changed by FloatingOnTouchListener while dragging, so a
     * video window shown again after hideFloatingWindow reappears where it was last dragged.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Main view: the coach's stream for viewers, or the host's own camera preview.
     */
    private TXCloudVideoView mCloudVideoView;
    /**
     * Side view that shows a link-mic viewer's own camera next to the host stream.
     */
    private TXCloudVideoView mCloudVideoViewPk;
    WindowManager shareWindowManager;
    public Boolean isInLiveRoom = false;
    /**
     * Null until onStartCommand compares the coach id with the current user id; the click handler
     * unboxes it, so it must be assigned before a click arrives.
     */
    public Boolean isManager;
    public Boolean isPk = false;
    private TRTCLiveRoom mTRTCLiveRoom;
    View mFloatingWindow;
    /**
     * Rebuilt on every showShareFloatingWindow call, so any vertical drag offset is lost each time
     * the share window is shown again.
     */
    WindowManager.LayoutParams shareLayoutParams;
    public Boolean isShowFloat = false;
    /**
     * Room snapshot taken from LiveSessionManager in onStartCommand; the click handler reads its
     * coach id later.
     */
    RoomInfo mRoomInfo;
    private String TAG ="LiveService";

    public LiveService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a field because the drag listener and the click handler use the same manager
        // that added the view.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888; // 背景透明
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP; // 重力对齐方式

        // Touches outside the window go to the app behind it, and the window never takes key
        // focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // A 16:9 box of 800 by 450 pixels; with LEFT|TOP gravity, x and y are pixel offsets from
        // the screen's top-left corner.
        layoutParams.width = 800;
        layoutParams.height = 450;
        layoutParams.x = 800;
        layoutParams.y = 300;
    }
    public void showFloatingWindow() {
        // Below API 23, or without the overlay permission, no window is added and the video view
        // fields stay unassigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                // The shared session flag records that a floating window is shown; the click
                // handler clears it again.
                LiveSessionManager.getInstance().isShowFloat=true;
                displayView = LayoutInflater.from(this)
                        .inflate(R.layout.live_room_display_float, null);
                frameLayout = displayView.findViewById(R.id.frame_layout_push);
                mCloudVideoView = displayView.findViewById(R.id.txCloudView);
                mCloudVideoViewPk = displayView.findViewById(R.id.txCloudViewPk);
                // The touch listener drags the window and treats a quick tap as reopening the
                // room, while the click listener tears the window down.
                displayView.setOnTouchListener(new FloatingOnTouchListener());
                windowManager.addView(displayView, layoutParams);

                displayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The view is removed first and its reference cleared, so
                        // hideFloatingWindow will not try to remove it a second time.
                        windowManager.removeView(displayView);
                        displayView = null;
                        LiveSessionManager.getInstance().setShowFloat(false);
                        // Host path: stop playing the link-mic users, then stop the host's own
                        // camera.
                        if (isManager){
                            // The link-mic streams are stopped only when more than one id is
                            // listed; for example, with a single id, no stopPlay call is made.
                            if (LiveSessionManager.getInstance().getLinkMicuserId() != null&&!LiveSessionManager.getInstance().getLinkMicuserId().isEmpty()&&LiveSessionManager.getInstance().getLinkMicuserId().size()>1) {
                                for (String userId : LiveSessionManager.getInstance().getLinkMicuserId()
                                ) {
                                    mTRTCLiveRoom.stopPlay(userId, new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                        }
                                    });
                                }
                            }

                            mTRTCLiveRoom.stopCameraPreview();
                        }else {
                            // Viewer path: a viewer on the link-mic list stops its own camera,
                            // while any other viewer stops each link-mic stream.
                            if (LiveSessionManager.getInstance().getLinkMicuserId() != null &&!LiveSessionManager.getInstance().getLinkMicuserId().isEmpty()) {
                                if (LiveSessionManager.getInstance().getLinkMicuserId().
                                        contains(UserInfoUtil.getUserInfo().getUserId())) {
                                    mTRTCLiveRoom.stopCameraPreview();
                                } else {
                                    for (String userId : LiveSessionManager.getInstance().getLinkMicuserId()
                                    ) {
                                        mTRTCLiveRoom.stopPlay(userId, new TRTCLiveRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                            }
                                        });
                                    }

                                }
                            }

                            // Every viewer stops the coach's stream, whatever the link-mic state.
                            mTRTCLiveRoom.stopPlay(mRoomInfo.getCoachId(), new TRTCLiveRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                }
                            });
                        }

                        // Hands display back to the full live room screen after the streams are
                        // stopped.
                        LiveRoomActivity.startLiveRoomActivity(getApplicationContext());

                    }
                });
            }
        }
    }

    private void showShareFloatingWindow() {
        // Sets the same session flag as the video window, so other code sees a floating window
        // whichever kind is shown.
        LiveSessionManager.getInstance().isShowFloat=true;
        LayoutInflater inflater = LayoutInflater.from(this);
        // An existing view is reused; hideFloatingWindow clears the field so the next call
        // inflates a new one.
        if (mFloatingWindow == null) {
            mFloatingWindow = inflater.inflate(R.layout.meeting_screen_capture_floating_window, null, false);
        }
        if (null == mFloatingWindow) {
            return;
        }
        shareWindowManager = (WindowManager) mFloatingWindow.getContext().getSystemService(WINDOW_SERVICE);
        if (null == shareWindowManager) {
            return;
        }

        int type;
        // For example, API 25 gets TYPE_PHONE and API 24 or lower gets TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }

        shareLayoutParams = new WindowManager.LayoutParams(type);
        shareLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        shareLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable, so key input stays with the app behind; FLAG_WATCH_OUTSIDE_TOUCH adds
        // outside-touch events, which the listener's default branch ignores.
        shareLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        shareLayoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        shareLayoutParams.format = PixelFormat.TRANSLUCENT;
        // Only horizontal gravity is given, so the window sits at the right edge.
        shareLayoutParams.gravity = Gravity.RIGHT;
        mFloatingWindow.setOnTouchListener(new ShareOnTouchListener());

        // The share window shows no video view, so mCloudVideoView and mCloudVideoViewPk are not
        // assigned on this path.
        shareWindowManager.addView(mFloatingWindow, shareLayoutParams);
    }

    public void hideFloatingWindow() {
        // Both checks together make the method safe to call when no video window is shown, as
        // onDestroy does.
        if (windowManager != null && displayView != null) {
            WindowManager manager = (WindowManager) displayView.getContext().getSystemService(WINDOW_SERVICE);
            if (null != manager) {
                // removeViewImmediate detaches the view synchronously, before the reference is
                // dropped.
                manager.removeViewImmediate(displayView);
            }
            displayView = null;
        }
        if (shareWindowManager != null && mFloatingWindow != null) {
            WindowManager manager = (WindowManager) mFloatingWindow.getContext().getSystemService(WINDOW_SERVICE);
            if (null != manager) {
                shareWindowManager.removeViewImmediate(mFloatingWindow);
            }
            // Clearing the field makes showShareFloatingWindow inflate a new view next time.
            mFloatingWindow = null;
        }
    }
    /**
     * Drags the share window vertically and turns a quick tap into a return to LiveRoomActivity.
     */
    private class ShareOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        long  downTime;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The press time and the raw screen position are the baseline for the tap test
                    // and the drag deltas.
                    downTime =  System.currentTimeMillis();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    long upTime =  System.currentTimeMillis();
                    // A press shorter than 100 ms counts as a tap; for example, down at 1000 and
                    // up at 1080 gives 80, which opens the room, while 150 ms only ends a drag.
                    if ((upTime-downTime)<100){
                        Log.e(TAG, "onTouch: "+ (upTime-downTime));
                        LiveRoomActivity.startLiveRoomActivity(getApplicationContext());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Screen coordinates are used so the delta does not shift as the window itself
                    // moves; x is tracked but not applied.
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    // the share window is only dragged vertically
                    shareLayoutParams.y = shareLayoutParams.y + movedY;
                    shareWindowManager.updateViewLayout(v, shareLayoutParams);
                    break;
                default:
                    break;
            }

            // Returning false leaves the event to the view's own touch handling.
            return false;
        }
    }

    /**
     * Drags the video window in both axes through the shared layoutParams and opens the room on a
     * quick tap.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        long  downTime;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downTime =  System.currentTimeMillis();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    long upTime =  System.currentTimeMillis();
                    if ((upTime-downTime)<100){
                        Log.e(TAG, "onTouch: "+ (upTime-downTime));
                        LiveRoomActivity.startLiveRoomActivity(getApplicationContext());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // For example, moving from (500, 600) to (520, 590) gives deltas of 20 and
                    // -10, so the window at (800, 300) moves to (820, 290).
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    // The same layoutParams object is written back, so the new position survives a
                    // hide and a later show.
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                default:
                    break;

            }
            // Because the event is not consumed, the view's own handling still runs, so the click
            // listener set in showFloatingWindow also receives taps.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any window still attached is removed so it does not outlive the service.
        hideFloatingWindow();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so this service cannot be bound, only started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The shared room instance is fetched on each start; the delegate set below receives this
        // service's room events.
        mTRTCLiveRoom = TRTCLiveRoom.sharedInstance(this);

        mTRTCLiveRoom.setDelegate(new TRTCLiveRoomDelegate() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onWarning(int warningCode, String warningMsg) {

            }

            @Override
            public void onDebugLog(String logMsg) {

            }

            @Override
            public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {

            }

            @Override
            public void onRoomDestroy(String roomId) {

            }

            // When a host joins, its stream is played into the main view, if the window is shown.
            @Override
            public void onAnchorEnter(String userId) {
                if (mCloudVideoView == null) {
                    return;
                }
                mCloudVideoView.setVisibility(View.VISIBLE);
                // 观众播放主播视频
                mTRTCLiveRoom.startPlay(userId, mCloudVideoView, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        // A code of 0 means playback started; any other code is logged with its
                        // message.
                        if (code == 0) {
                            Log.e(TAG, "onCallback: startPlay success");
                        } else {
                            Log.e(TAG, "onCallback: startPlay error" +code+msg);
                        }
                    }
                });
            }


            @Override
            public void onAnchorExit(String userId) {

            }

            @Override
            public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {


            }

            @Override
            public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {


            }

            @Override
            public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeOut) {


            }

            @Override
            public void onKickoutJoinAnchor() {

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

            @Override
            public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

            }
        });
        // The session's screen-share flag picks which window is shown: the share window or the
        // video window.
        if (LiveSessionManager.getInstance().getScreenShare()) {
            showShareFloatingWindow();
        } else {
            showFloatingWindow();
        }
        Log.e("ob", "mTRTCLiveRoom: " + mTRTCLiveRoom.toString());
        // Room data is read after the window is added; the click handler then uses both this value
        // and isManager.
        mRoomInfo = LiveSessionManager.getInstance().getmRoomInfo();
        // The coach is the room's manager; for example, coach id "7" with current user "7" makes
        // this user the host.
        isManager = mRoomInfo.getCoachId().equals(UserInfoUtil.getUserInfo().getUserId());
        // For the host, only status 2 without screen sharing starts the camera preview, and only
        // into a shown video window. Status 1, screen sharing and no window leave the camera off.
        if (isManager) {
            int roomStatus = mRoomInfo.getStatus();
            if (roomStatus == 1) {
            } else if (roomStatus == 2) {
                if (LiveSessionManager.getInstance().getScreenShare()) {
                } else {
                    if (LiveSessionManager.getInstance().getLinkMicuserId() != null && !LiveSessionManager.getInstance().getLinkMicuserId().isEmpty()) {
                        int count = LiveSessionManager.getInstance().getLinkMicuserId().size();
                    }
                    startPreview();
                }
            }
        } else {
            if (LiveSessionManager.getInstance().getLinkMicuserId() != null && !LiveSessionManager.getInstance().getLinkMicuserId().isEmpty()) {
                // A viewer with link-mic users plays the host stream first. Only after it
                // succeeds, only if the video window is shown and only if the link-mic check
                // matches the current user, does it show its own camera in the side view.
                mTRTCLiveRoom.startPlay(mRoomInfo.getCoachId(), mCloudVideoView, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            if (mCloudVideoViewPk != null && LiveSessionManager.getInstance().getLinkMicuserId().
                                    contains(UserInfoUtil.getUserInfo().getUserId())) {
                                mCloudVideoViewPk.setVisibility(View.VISIBLE);
                                // Moves the main frame's right edge to guideline_v so the side
                                // view has room beside the host stream.
                                adjustFullScreenVideoView(false);
                                mTRTCLiveRoom.startCameraPreview(true, mCloudVideoViewPk, new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        Log.e(TAG, "onCallback: code:"+code+"msg:"+msg );
                                    }
                                });
                            }
                        } else {
                            Log.e(TAG, "onCallback: startPlay error" +code+msg);
                        }
                    }
                });

            } else {
                // A viewer with no link-mic users only plays the coach's stream into the main view
                // and logs failures.
                mTRTCLiveRoom.startPlay(mRoomInfo.getCoachId(), mCloudVideoView, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            Log.e(TAG, "onCallback: startPlay error" +code+msg);
                        }
                    }
                });
            }

        }
        // Service's default implementation returns its standard start mode.
        return super.onStartCommand(intent, flags, startId);


    }
    /**
     * Re-anchors the right edge of frameLayout for full-screen or split layout; it needs the video
     * window to be shown, because frameLayout is assigned there.
     */
    private void adjustFullScreenVideoView(boolean isFullScreen) {
        TXCloudVideoView videoView = mCloudVideoViewPk;
        // The cast requires frameLayout's parent in the inflated layout to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        if (isFullScreen) {
            // -1 clears the rightToLeft constraint, and the right edge then takes the same anchor
            // as the top edge.
            params.rightToLeft = -1;
            params.rightToRight = params.topToTop;
            // Full screen uses larger right and bottom log margins (80, 60) than the split layout
            // (35, 12).
            videoView.setLogMargin(12, 12, 80, 60);
        } else {
            params.rightToRight = -1;
            // The split layout ends the frame at the vertical guideline, leaving the side view
            // beside it.
            params.rightToLeft = R.id.guideline_v;
            videoView.setLogMargin(12, 12, 35, 12);
        }
        frameLayout.setLayoutParams(params);
    }

    /**
     * Shows the host's own camera in the main view; it does nothing when the video window was
     * never shown.
     */
    protected void startPreview() {
        if (mCloudVideoView == null) {
            return;
        }
        mCloudVideoView.setVisibility(View.VISIBLE);
        mTRTCLiveRoom.startCameraPreview(true, mCloudVideoView, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.e(TAG, "onCallback: code:"+code+"msg:"+msg );
            }
        });
    }
    protected void enterRoom() {
        // Joins the room by its id and reports the result with a start-playing or
        // enter-room-failed toast.
        mTRTCLiveRoom.enterRoom(mRoomInfo.getRoomId(), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    ToastUtils.showLong("开始播放");
                } else {
                    ToastUtils.showLong("进入房间失败");
                }

            }
        });

    }

    /**
     * The camera preview, if the window is shown, starts before publishing. enterRoom runs only
     * after publishing succeeds, and on failure the room is never entered.
     */
    protected void createRoom() {
        TRTCLiveRoomDef.TRTCCreateRoomParam createRoomParam = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        createRoomParam.roomName = mRoomInfo.getName();
        createRoomParam.coverUrl = mRoomInfo.getImageUrl();
        startPreview();
        // The stream id joins the room id and the user id; for example, room "1001" and user "42"
        // give "1001_42".
        mTRTCLiveRoom.startPublish(mRoomInfo.getRoomId() + "_" + UserInfoUtil.getUserInfo().getUserId(), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    // Entering the room is chained in the success callback, so it happens only
                    // after publishing succeeds.
                    enterRoom();
                    Log.d(TAG, "开播成功");
                } else {
                    Log.e(TAG, "开播失败" + msg);
                }
            }
        });

    }
}
