package com.weldeto.app.android.vo.common

//类名 UploadVo
//用途 上传文件信息视图，用于表示上传文件时需要的凭证和文件访问地址信息
data class UploadVo(
    //上传凭证
    val token: String,
    //文件访问地址
    val url: String,
    //凭证过期日期
    val expireAt: Long,
)
