package com.weldeto.app.android.vo.coupon

import com.weldeto.app.android.vo.PriceVo
import com.weldeto.app.android.vo.UserVo
import java.math.BigDecimal

//类名 CouponInfoVo
data class CouponInfoVo(
    //优惠券类型信息
    val type: CouponTypeInfoVo,
    //优惠券id
    val id: String,
    //优惠券生效日期
    val validAt: Long,
    //优惠券失效日期
    val expireAt: Long,
    //支付信息
    val payment: PriceVo,
    //差价
    val differ: BigDecimal,
    //赠送或使用所属用户
    val user: UserVo,
    //赠送状态
    val giveStatus: Int,
    //赠送时间，表示赠送优惠券的时间戳
    val giveAt: Long,
    //优惠券状态
    val status: Int,
    //是否赠送他人
    val hasGive: Int,
)
