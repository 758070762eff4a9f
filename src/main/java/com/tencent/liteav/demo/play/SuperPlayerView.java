/*
 * One ExoPlayer is shared between two StyledPlayerViews, the one in this layout and, while
 * floating, one inside a window added to the WindowManager; switchTargetView moves the video
 * between them without reloading. A Player.Listener turns ExoPlayer events into callback calls,
 * and a main-thread Handler runs a once-a-second progress loop only while the video plays. Every
 * mode change passes through window mode: switchPlayMode first undoes full screen or floating,
 * then enters the new mode. playWithModel must come first, since every other call does nothing
 * without a player; release frees it and the next playWithModel builds a new one.
 */
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The video player of the course, replay and photo screens: an ExoPlayer shown in a
 * StyledPlayerView with its play/pause, seek and full-screen controls.
 * <p>
 * It plays in three modes: in its place in the layout (1), full screen (2), and in a floating
 * window over other apps (3), which keeps the video going after the screen has gone to the
 * background. It reports to the screen through OnSuperPlayerViewCallback: the mode changes, the
 * start of each video (where the screen seeks to the saved position), pause and resume, the
 * position and length in seconds once a second while playing, and the end.
 */
public class SuperPlayerView extends FrameLayout {
    /**
     * Mode values also used by ControllerCallback callers; mPlayMode starts at window.
     */
    private static final int PLAYMODE_WINDOW = 1;
    private static final int PLAYMODE_FULLSCREEN = 2;
    private static final int PLAYMODE_FLOAT = 3;

    /**
     * The player; null before the first playWithModel and after release().
     */
    public ExoPlayer mVodPlayer;
    /**
     * The window manager holding the floating window, and the floating window while it is shown
     * (null otherwise).
     */
    public WindowManager mWindowManager;
    public View mControllerFloat;
    /**
     * Switches the play mode; the full-screen button and the screens use it.
     */
    public ControllerCallback mControllerCallback;

    private final StyledPlayerView mWindowPlayerView;
    /**
     * Exists only while the floating window is up; a player built in that time is attached to it.
     */
    private StyledPlayerView mFloatPlayerView;
    private OnSuperPlayerViewCallback mPlayerViewCallback;
    private int mPlayMode = PLAYMODE_WINDOW;
    /**
     * Layout height saved by enterFullScreen and put back by exitFullScreen.
     */
    private int mWindowHeight;
    /**
     * Whether onStartVideo was already reported for the video now loaded.
     */
    private boolean mStarted;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Reports once, then reposts itself every 1000 ms; the loop lasts until onIsPlayingChanged,
     * resetPlayer or release removes it.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * STATE_READY comes again after seeks and buffering, so mStarted limits onStartVideo to the
     * first ready state of each loaded video.
     */
    private final Player.Listener mPlayerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (mPlayerViewCallback == null) {
                return;
            }
            if (playbackState == Player.STATE_READY && !mStarted) {
                mStarted = true;
                mPlayerViewCallback.onStartVideo();
            } else if (playbackState == Player.STATE_ENDED) {
                // A last progress report goes out before onStops, so the screen sees the final
                // position, such as 300 of 300 seconds.
                reportProgress();
                mPlayerViewCallback.onStops();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            if (mPlayerViewCallback != null) {
                // This follows the wish to play, not actual playback, so buffering is never
                // reported as a pause.
                mPlayerViewCallback.isPause(!playWhenReady);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Removing first keeps at most one progress loop running even if playing is reported
            // true twice; stopping play ends the reports.
            mHandler.removeCallbacks(mProgressTask);
            if (isPlaying) {
                // post rather than postDelayed, so the first report comes as soon as playing
                // starts.
                mHandler.post(mProgressTask);
            }
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The in-layout view is made in code, so every constructor path gets it and the field can
        // stay final.
        mWindowPlayerView = new StyledPlayerView(context);
        mWindowPlayerView.setShowNextButton(false);
        mWindowPlayerView.setShowPreviousButton(false);
        addView(mWindowPlayerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Public and replaceable; the full-screen button and the floating window's tap both go
        // through this field, so a replacement changes their behaviour too.
        mControllerCallback = new ControllerCallback() {
            @Override
            public void onSwitchPlayMode(int playMode) {
                switchPlayMode(playMode);
            }

            @Override
            public void onBackPressed(int playMode) {
                if (playMode == PLAYMODE_FULLSCREEN) {
                    switchPlayMode(PLAYMODE_WINDOW);
                } else if (playMode == PLAYMODE_WINDOW) {
                    // When floating fails, for want of the overlay permission, switchPlayMode
                    // stays in window mode and nothing further is reported.
                    if (mVodPlayer != null && mVodPlayer.isPlaying()) {
                        switchPlayMode(PLAYMODE_FLOAT);
                    } else if (mPlayerViewCallback != null) {
                        mPlayerViewCallback.onClickSmallReturnBtn();
                    }
                }
            }
        };
        mWindowPlayerView.setFullscreenButtonClickListener(new StyledPlayerView.FullscreenButtonClickListener() {
            @Override
            public void onFullscreenButtonClick(boolean isFullScreen) {
                // The button passes the state wanted after the tap, mapped to mode 2 for full
                // screen or 1 for the layout.
                mControllerCallback.onSwitchPlayMode(isFullScreen ? PLAYMODE_FULLSCREEN : PLAYMODE_WINDOW);
            }
        });
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    /**
     * Loads the model's video and starts playing it from its beginning; a model without an
     * address is ignored. The flag makes no difference here: the screens pass either value when
     * a tap starts a video.
     */
    public void playWithModel(SuperPlayerModel model, boolean flag) {
        if (model == null || TextUtils.isEmpty(model.url)) {
            return;
        }
        // The player is built on the first load and again after release, and attached to the
        // floating view when one exists, otherwise to the layout view.
        if (mVodPlayer == null) {
            mVodPlayer = new ExoPlayer.Builder(getContext()).build();
            mVodPlayer.addListener(mPlayerListener);
            (mFloatPlayerView != null ? mFloatPlayerView : mWindowPlayerView).setPlayer(mVodPlayer);
        }
        // Cleared before loading so the next ready state reports onStartVideo for this video.
        mStarted = false;
        // setMediaItem replaces whatever was loaded; prepare and play must follow for the new
        // video to start.
        mVodPlayer.setMediaItem(MediaItem.fromUri(model.url));
        mVodPlayer.prepare();
        mVodPlayer.play();
    }

    /**
     * Seeks to second seconds into the video.
     */
    public void updateVideoProgress(long second) {
        if (mVodPlayer != null) {
            // Negative seconds clamp to 0 and the rest become milliseconds: 90 seeks to 90000 ms.
            mVodPlayer.seekTo(Math.max(0, second) * 1000);
        }
    }

    public void onPause() {
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
    }

    /**
     * Pauses a playing video and resumes a paused one.
     */
    public void onPauses() {
        if (mVodPlayer != null) {
            // Flips the wish to play; the listener then reports isPause with the new state.
            mVodPlayer.setPlayWhenReady(!mVodPlayer.getPlayWhenReady());
        }
    }

    public void stopPlay() {
        if (mVodPlayer != null) {
            // Stops only the player; the play mode and any floating window are left as they are,
            // unlike resetPlayer.
            mVodPlayer.stop();
        }
    }

    /**
     * Stops and unloads the video and closes the floating window; the view can play again.
     */
    public void resetPlayer() {
        // The progress loop goes first so no report runs against the cleared player.
        mHandler.removeCallbacks(mProgressTask);
        // closeFloatWindow gives the video back to the layout view before the mode is forced to
        // window.
        closeFloatWindow();
        mPlayMode = PLAYMODE_WINDOW;
        if (mVodPlayer != null) {
            mVodPlayer.stop();
            // Emptying the media items means the next playWithModel starts from a clean player.
            mVodPlayer.clearMediaItems();
        }
        mStarted = false;
    }

    /**
     * Frees the player; the next playWithModel makes a new one.
     */
    public void release() {
        mHandler.removeCallbacks(mProgressTask);
        if (mVodPlayer != null) {
            // The listener is removed before release so no event from the freed player reaches the
            // screen.
            mVodPlayer.removeListener(mPlayerListener);
            mVodPlayer.release();
            mVodPlayer = null;
        }
        // Both views drop their link to the freed player.
        mWindowPlayerView.setPlayer(null);
        if (mFloatPlayerView != null) {
            mFloatPlayerView.setPlayer(null);
        }
    }

    private void reportProgress() {
        // Skipped while the length is still C.TIME_UNSET, so the screen only ever receives a known
        // length.
        if (mVodPlayer == null || mPlayerViewCallback == null || mVodPlayer.getDuration() == C.TIME_UNSET) {
            return;
        }
        // Milliseconds become whole seconds by truncation: 65999 ms is reported as 65.
        mPlayerViewCallback.onProgress(mVodPlayer.getCurrentPosition() / 1000, mVodPlayer.getDuration() / 1000);
    }

    private void switchPlayMode(int playMode) {
        // Asking for the current mode does nothing, so repeated button events are absorbed.
        if (playMode == mPlayMode) {
            return;
        }
        // The current mode is left first: going from full screen to floating exits full screen,
        // then shows the window.
        if (mPlayMode == PLAYMODE_FLOAT) {
            closeFloatWindow();
        } else if (mPlayMode == PLAYMODE_FULLSCREEN) {
            exitFullScreen();
        }
        // The mode stays window unless the new mode is actually entered; a failed float leaves it
        // at window.
        mPlayMode = PLAYMODE_WINDOW;
        if (playMode == PLAYMODE_FULLSCREEN) {
            enterFullScreen();
            mPlayMode = PLAYMODE_FULLSCREEN;
        } else if (playMode == PLAYMODE_FLOAT && showFloatWindow()) {
            mPlayMode = PLAYMODE_FLOAT;
        }
    }

    private void enterFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            // The orientation is requested only when the context leads to an activity.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // Remembers the layout height so exitFullScreen restores it, a 600 px height returning
            // to 600; meanwhile the frame fills its parent.
            mWindowHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        if (mPlayerViewCallback != null) {
            mPlayerViewCallback.onStartFullScreenPlay();
        }
    }

    private void exitFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = mWindowHeight;
            setLayoutParams(params);
        }
        if (mPlayerViewCallback != null) {
            mPlayerViewCallback.onStopFullScreenPlay();
        }
    }

    /**
     * Moves the video into a small window over other apps, with a close button; a tap on the
     * window brings the screen back. Needs a loaded video and the overlay permission; false when
     * it could not be shown.
     */
    private boolean showFloatWindow() {
        // The application context carries the overlay views and the later startActivity, so they
        // do not depend on the activity, which may be in the background.
        final Context app = getContext().getApplicationContext();
        // From API level M the overlay permission must be granted at run time; below it only a
        // loaded player is needed.
        if (mVodPlayer == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(app))) {
            return false;
        }
        mWindowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        FrameLayout floatView = new FrameLayout(app);
        mFloatPlayerView = new StyledPlayerView(app);
        // The floating view shows no controls; taps go to the frame's own click listener instead.
        mFloatPlayerView.setUseController(false);
        floatView.addView(mFloatPlayerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(app);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        floatView.addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Close pauses, removes the window and sets window mode, so back in the screen the video
        // sits paused in the layout.
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                closeFloatWindow();
                mPlayMode = PLAYMODE_WINDOW;
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onClickFloatCloseBtn();
                }
            }
        });
        final Activity activity = getActivity();
        // A tap returns the video to the layout, then brings the activity that held this view back
        // to the front.
        floatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControllerCallback.onSwitchPlayMode(PLAYMODE_WINDOW);
                if (activity != null) {
                    Intent intent = new Intent(app, activity.getClass());
                    // NEW_TASK is required to start from the application context; REORDER_TO_FRONT
                    // reuses the running activity instead of creating another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    app.startActivity(intent);
                }
            }
        });
        float density = getResources().getDisplayMetrics().density;
        // A 240 by 135 dp box (16:9), 720 by 405 px at density 3, in the bottom-right corner; the
        // overlay window type is TYPE_APPLICATION_OVERLAY from API level O and TYPE_PHONE below,
        // and NOT_FOCUSABLE leaves key input to the windows underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                (int) (240 * density), (int) (135 * density),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        mWindowManager.addView(floatView, params);
        mControllerFloat = floatView;
        // The video moves from the layout view to the floating view without reloading.
        StyledPlayerView.switchTargetView(mVodPlayer, mWindowPlayerView, mFloatPlayerView);
        if (mPlayerViewCallback != null) {
            mPlayerViewCallback.onStartFloatWindowPlay();
        }
        return true;
    }

    /**
     * Takes the floating window away (the screens may have removed it already) and gives the
     * video back to the view in the layout.
     */
    private void closeFloatWindow() {
        // removeView throws IllegalArgumentException for a view no longer attached; that case is
        // ignored so a second close does nothing.
        if (mControllerFloat != null && mWindowManager != null) {
            try {
                mWindowManager.removeView(mControllerFloat);
            } catch (IllegalArgumentException alreadyRemoved) {
                // the screen removed it itself
            }
        }
        mControllerFloat = null;
        if (mFloatPlayerView != null) {
            if (mVodPlayer != null) {
                // The player moves back only if it still exists; after release there is nothing to
                // move.
                StyledPlayerView.switchTargetView(mVodPlayer, mFloatPlayerView, mWindowPlayerView);
            }
            mFloatPlayerView = null;
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps context wrappers until an Activity appears; a chain that ends in a plain context
        // gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Play modes: 1 in the layout, 2 full screen, 3 floating window.
     */
    public interface ControllerCallback {
        /**
         * Any value other than 2 or 3 still leaves the current mode and ends in window mode.
         */
        void onSwitchPlayMode(int playMode);

        /**
         * Back while in playMode: full screen returns to the layout; in the layout a playing video
         * moves to the floating window (the screen then goes to the background), otherwise
         * onClickSmallReturnBtn is reported.
         */
        void onBackPressed(int playMode);
    }

    public interface OnSuperPlayerViewCallback {
        /**
         * Called after the orientation and height changes of entering full screen.
         */
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        /**
         * The floating window's close button was tapped; the video is paused.
         */
        void onClickFloatCloseBtn();

        /**
         * Back was asked for in the layout with no video playing.
         */
        void onClickSmallReturnBtn();

        /**
         * Called only once the floating window was added and the video moved into it.
         */
        void onStartFloatWindowPlay();

        /**
         * A newly loaded video is ready and starts; the screen may seek to its saved position.
         */
        void onStartVideo();

        /**
         * The video was paused (true) or resumed (false).
         */
        void isPause(boolean isPause);

        /**
         * The video played to its end.
         */
        void onStops();

        /**
         * Position and length in seconds, once a second while playing and at the end.
         */
        void onProgress(long current, long duration);
    }
}
