package com.weldeto.app.android.fragment.liveRoom.demo

/**
 * Argument keys; they must match the keys read back when the fragment is created.
 */
private const val IS_OWNER = "isOwner"
private const val LIVE_ID = "liveId"
