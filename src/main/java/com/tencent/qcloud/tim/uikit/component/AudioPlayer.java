/*
 * A singleton that owns at most one MediaPlayer at a time; mPlayer is the current player and also
 * serves as the isPlaying flag. Every way playback can end (completion, error, a failed start or
 * stopPlay) goes through finish. finish acts only for the current player, releases it and fires
 * its callback once.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * 语音消息播放，同一时间只播放一条。
 */
public class AudioPlayer {

    private static final String TAG = AudioPlayer.class.getSimpleName();
    private static final AudioPlayer sInstance = new AudioPlayer();

    /** 当前（或最近一次）播放的地址 */
    public String url = "";

    private MediaPlayer mPlayer;
    private Callback mPlayCallback;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    /**
     * 播放 path（本地路径或网络地址），播放结束或出错时回调 callback
     */
    public void startPlay(String path, Callback callback) {
        // Any playback still running is finished first, so its callback gets false before the new
        // one starts.
        stopPlay();
        setUrl(path);
        mPlayCallback = callback;
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                // A player that was stopped or replaced before it finished preparing is not
                // started.
                if (mPlayer == mp) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(mp -> finish(mp, true));
            player.setOnErrorListener((mp, what, extra) -> {
                finish(mp, false);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "startPlay failed", e);
            // A failed setup releases the player and calls back false before startPlay returns.
            finish(player, false);
        }
    }

    /**
     * 停止当前播放；被停止的播放按未播完回调
     */
    public void stopPlay() {
        if (mPlayer != null) {
            finish(mPlayer, false);
        }
    }

    /**
     * 从调用 startPlay 到播放结束或停止之前都算在播放
     */
    public boolean isPlaying() {
        return mPlayer != null;
    }

    private void finish(MediaPlayer player, boolean success) {
        // Late events from an old player are ignored, so each callback fires at most once.
        if (player != mPlayer) {
            return;
        }
        mPlayer = null;
        Callback callback = mPlayCallback;
        mPlayCallback = null;
        player.release();
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
