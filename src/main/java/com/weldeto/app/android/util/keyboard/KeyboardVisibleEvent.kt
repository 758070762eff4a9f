package com.weldeto.app.android.util.keyboard

/**
 * Event payload; isVisible true when the soft keyboard has opened, false when it has closed.
 */
data class KeyboardVisibleEvent(val isVisible: Boolean)
