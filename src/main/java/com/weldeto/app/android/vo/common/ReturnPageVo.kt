package com.weldeto.app.android.vo.common

//类名 ReturnPageVo
//用途 分页返回数据视图，用于表示分页查询结果，包含总条数、总页数和当前页数据列表
data class ReturnPageVo<T>(
    val total: Long = 0,
    val totalPage: Long = 0,
    val items: List<T>,
)
