/*
 * Converts between JSON strings and Date using one shared SimpleDateFormat, which is not
 * thread-safe, so each parse and format holds the object's lock.
 */
package com.weldeto.app.android.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateAdapter {
    var formatter = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        Locale.getDefault()
    )

    @FromJson
    fun fromJson(string: String) = synchronized(this) { formatter.parse(string) }

    @ToJson
    fun toJson(value: Date) = synchronized(this) { formatter.format(value) }
}
