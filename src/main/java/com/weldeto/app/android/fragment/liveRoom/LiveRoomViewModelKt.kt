package com.weldeto.app.android.fragment.liveRoom

private const val TEST_SIZE = 16f
private const val AVATAR_WIDTH = 100
/**
 * Shared sizes for the view model; 16f and 100 match the avatar drawing values.
 */
private const val MAX_INVITE_NUM = 3
