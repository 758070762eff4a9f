/*
 * Immutable receive state for a coupon type: limit, remaining and total counts, a time window,
 * ProfitRoleValidVo entries and per-user fields.
 */
package com.weldeto.app.android.vo.coupon

import com.weldeto.app.android.vo.role.ProfitRoleValidVo

data class Receive (
    val can: Boolean,
    val limitNum: Int,
    val remainNum: Int,
    val totalNum: Int,
    val startAt: Long,
    val endAt: Long,
    val roles: List<ProfitRoleValidVo>,
    val userReceivable: Boolean,
    val userReceiveNum: Int
)
