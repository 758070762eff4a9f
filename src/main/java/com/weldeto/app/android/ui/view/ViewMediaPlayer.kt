/*
 * Every constructor does the same setup: inflate the player layout, build a player, attach it to
 * the view and configure the controller. The player and the released flag are shared by
 * playFromUri and onDetachedFromWindow. Detaching releases the player, and the next playFromUri
 * sees the flag, builds a new player and attaches it before loading media.
 */
package com.weldeto.app.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.MediaPlayerBinding

/**
 * Wraps an ExoPlayer in a player view. Each instance builds its own player, releases it when
 * detached from its window and builds a new one when it next plays.
 */
class ViewMediaPlayer : ConstraintLayout {
    private val binding: MediaPlayerBinding
    private var player: ExoPlayer
    /**
     * True once the current player has been released. It is checked before playing and before
     * releasing again.
     */
    private var released = false

    constructor(context: Context) : super(context) {
        binding = MediaPlayerBinding.bind(View.inflate(getContext(), R.layout.media_player, this))
        player = ExoPlayer.Builder(getContext()).build()
        binding.clPlayer.player = player
        binding.clPlayer.setShowNextButton(false)
        binding.clPlayer.setShowPreviousButton(false)
        // The playback controls auto-hide after 2000 ms without interaction.
        binding.clPlayer.setControllerShowTimeoutMs(2000)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MediaPlayerBinding.bind(View.inflate(getContext(), R.layout.media_player, this))
        player = ExoPlayer.Builder(getContext()).build()
        binding.clPlayer.player = player
        binding.clPlayer.setShowNextButton(false)
        binding.clPlayer.setShowPreviousButton(false)
        binding.clPlayer.setControllerShowTimeoutMs(2000)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = MediaPlayerBinding.bind(View.inflate(getContext(), R.layout.media_player, this))
        player = ExoPlayer.Builder(getContext()).build()
        binding.clPlayer.player = player
        binding.clPlayer.setShowNextButton(false)
        binding.clPlayer.setShowPreviousButton(false)
        binding.clPlayer.setControllerShowTimeoutMs(2000)
    }

    /**
     * Each call replaces the current media item with the one built from this URI, then prepares it
     * and starts playback immediately.
     */
    fun playFromUri(uri: String) {
        if (released) {
            player = ExoPlayer.Builder(getContext()).build()
            binding.clPlayer.player = player
            released = false
        }
        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    /**
     * Only pauses, so the player keeps its media item and position and can resume.
     */
    fun stop() {
        player.pause()
    }

    /**
     * The view drops its reference before the player is released. The flag makes repeated detaches
     * release the same player only once.
     */
    override fun onDetachedFromWindow() {
        binding.clPlayer.player = null
        if (!released) player.release()
        released = true
        super.onDetachedFromWindow()
    }
}
