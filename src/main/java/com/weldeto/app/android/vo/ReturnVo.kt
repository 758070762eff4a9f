package com.weldeto.app.android.vo

/**
 * The code is kept as an Int and the message as a String. Nothing here ties either one to whether
 * data is usable: data may be null (the Kotlin adapters read null only into a nullable type).
 */
data class ReturnVo<T>(val code : Int, val message : String, val data : T?)
