package com.weldeto.app.android.fragment.message.view

internal const val MAX_COUNT = 99
