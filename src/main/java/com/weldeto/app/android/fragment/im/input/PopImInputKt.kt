package com.weldeto.app.android.fragment.im.input

/**
 * Upper limit on media items picked in one selection.
 */
private const val MAX_FILE_NUM = 9
