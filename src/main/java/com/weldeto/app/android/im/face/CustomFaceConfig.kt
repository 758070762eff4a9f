package com.weldeto.app.android.im.face

/**
 * Where the emoji pictures live and how big they are shown: the picture for the filter key K of
 * R.array.emoji_filter_key is the asset "$assetDir/K.png", drawn at sizeDp square.
 */
class CustomFaceConfig(
    val assetDir: String = "emoji",
    val sizeDp: Int = 24
)
