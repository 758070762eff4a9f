@file:JvmName("MessageFocusViewModelKt")

package com.weldeto.app.android.fragment.message

/**
 * Twenty items per page, the same count passed to getFans.
 */
private const val PAGE_SIZE = 20
