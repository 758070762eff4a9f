package com.weldeto.app.android.event

/**
 * Asks the live room to play a video full screen; path is a local path or a url.
 */
data class VideoFullScreenEvent(
    val path: String
)
