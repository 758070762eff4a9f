package com.weldeto.app.android.im.face

import android.graphics.Bitmap

/**
 * One emoji face: filter is the text code put into messages (e.g. "[微笑]"), name its label, icon
 * the picture, width and height the size in px it is shown at.
 */
data class Emoji(
    val filter: String,
    val name: String,
    val icon: Bitmap,
    val width: Int,
    val height: Int
)
