@file:JvmName("ImC2CAdapterKt")

package com.weldeto.app.android.fragment.privateChat.component

/**
 * Row type values for this file; nothing shown reads them.
 */
private const val TYPE_NOTICE = 1
private const val TYPE_CONTENT = 2
