/*
 * Converts JSON values read as strings to BigDecimal and back, keeping exact decimal digits.
 */
package com.weldeto.app.android.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String) = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal) = value.toString()
}
