package com.weldeto.app.android.fragment.liveRoom.question

/**
 * Key for the creator flag; writer and reader must use this string.
 */
private const val IS_CREATOR = "isCreator"
