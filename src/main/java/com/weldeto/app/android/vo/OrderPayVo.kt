package com.weldeto.app.android.vo

// 支付返回
data class OrderPayVo(val isSucceed : Boolean, val jumpTo : JumpToVo = JumpToVo())
