package com.weldeto.app.android.vo.coupon

import java.math.BigDecimal

//类名 CouponDiscountVo
//用途 优惠券优惠视图，用于表示优惠券的类型和数额
data class CouponDiscountVo(
    //优惠券类型
    val type: Int,
    //数额
    val num: BigDecimal,
)
