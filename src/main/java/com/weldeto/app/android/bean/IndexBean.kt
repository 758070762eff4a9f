/*
 * Data class holding a single Int index, with value equality.
 */
package com.weldeto.app.android.bean

data class IndexBean(val idx: Int)
