package com.weldeto.app.android.fragment.liveRoom

/**
 * Argument keys for the fragment's bundle; changing them breaks reading back saved arguments.
 */
private const val IS_OWNER = "isOwner"
private const val LIVE_ID = "liveId"
