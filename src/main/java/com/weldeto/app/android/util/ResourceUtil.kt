/*
 * Reads resources through the application context. readInteger parses a string resource, so
 * non-numeric text throws, and readPx converts a dimension to whole pixels.
 */
package com.weldeto.app.android.util

import com.weldeto.app.android.MainApplication

class ResourceUtil {
    companion object {
        fun readString(id: Int): String = MainApplication.context.getString(id)
        fun readInteger(id: Int): Int = MainApplication.context.getString(id).toInt()
        fun readColor(id: Int): Int = MainApplication.context.getColor(id)
        fun readPx(id: Int): Int = MainApplication.context.resources.getDimensionPixelSize(id)
    }
}
