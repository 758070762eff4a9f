package com.weldeto.app.android.im

private const val CONVERSATION_COUNT = 100
private const val MSG_COUNT = 20
/**
 * 24 * 3600 = 86400 seconds, one day.
 */
private const val MUTE_LAST = 24 * 3600 // 单位秒
