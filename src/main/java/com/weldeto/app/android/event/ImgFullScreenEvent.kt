package com.weldeto.app.android.event

/**
 * Asks the live room to show an image full screen; path is a local path or a url.
 */
data class ImgFullScreenEvent(
    val path: String
)
