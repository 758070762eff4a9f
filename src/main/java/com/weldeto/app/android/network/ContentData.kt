package com.weldeto.app.android.network

/** id 与内容 */
data class ContentData(val id: String,val content:String)
