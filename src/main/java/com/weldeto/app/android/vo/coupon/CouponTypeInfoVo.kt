/*
 * Holds one coupon type as an immutable value: shared info, a discount, expiry fields and nested
 * Receive state.
 */
package com.weldeto.app.android.vo.coupon

import com.weldeto.app.android.vo.InfoVo

data class CouponTypeInfoVo (
    val info: InfoVo,
    val tag: String,
    val description: String,
    val limitNum: Int,
    val discount: CouponDiscountVo,
    val expireType: Int,
    val validAt: Long,
    val expireAt: Long,
    val validDays: Int,
    val receive: Receive,
    val targetType: Int
)
