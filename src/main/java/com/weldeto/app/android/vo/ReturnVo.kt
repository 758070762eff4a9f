package com.weldeto.app.android.vo

/**
 * The code is kept as an Int and the message as a String. Nothing here ties either one to whether
 * data is usable. An answer may leave out the message, and data may be null or left out (the
 * Kotlin adapters read null only into a nullable type), e.g. {"code":0,"data":null}.
 */
data class ReturnVo<T>(val code : Int, val message : String = "", val data : T?)
