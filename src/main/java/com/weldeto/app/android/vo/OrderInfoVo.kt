/*
 * Order summary pairing a name with a PriceVo breakdown and a WalletBalanceVo; coupons and prices
 * default to empty lists, isPaid to false.
 */
package com.weldeto.app.android.vo

import com.weldeto.app.android.vo.coupon.CouponInfoVo
import java.math.BigDecimal

data class OrderInfoVo(
//    基础信息
        val name : String ,
//    价格信息
        val payment : PriceVo,
//    账户余额
        val balance : WalletBalanceVo,
//    可用优惠券
        val coupons : List<CouponInfoVo> = ArrayList(),
//    支付标识
        val isPaid : Boolean = false,
//    支付金额
        val prices : List<BigDecimal> = ArrayList()
)
