/*
 * Price breakdown for one order, held as BigDecimal amounts that each default to zero except
 * coinType, which the constructor always needs.
 */
package com.weldeto.app.android.vo

import java.math.BigDecimal

/**
 * Data class equality compares BigDecimal with equals, so two PriceVo values differing only in
 * scale, such as 1.0 and 1.00, are not equal.
 */
data class PriceVo(
//                                原价
                            val origin : BigDecimal = BigDecimal.ZERO,
//                                活动
                            val activity : BigDecimal = BigDecimal.ZERO,
//                                货币类型（0：星币，1：贤者币）
                            val coinType : Int,
//                                身份抵扣
                            val role : BigDecimal = BigDecimal.ZERO,
//                                优惠券
                            val coupon : BigDecimal = BigDecimal.ZERO,
//                                需要支付的星币/贤者币
                            val pay : BigDecimal = BigDecimal.ZERO,
//                                使用的星币
                            val coin : BigDecimal = BigDecimal.ZERO,
//                                赠送星豆
                            val bean : BigDecimal = BigDecimal.ZERO,
//                                差价/补品
                            val differ : BigDecimal = BigDecimal.ZERO
 )
