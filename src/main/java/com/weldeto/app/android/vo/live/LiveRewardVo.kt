/*
 * Carries a gift leaderboard: a total amount and its list of entries.
 */
package com.weldeto.app.android.vo.live

import java.math.BigDecimal

/**
 * 礼物排行榜
 */
data class LiveRewardVo(
    val total: BigDecimal,
    val records: List<ItemVo>,
) {
    /**
     * Each entry pairs a BigDecimal money amount with a name and an avatar URL.
     */
    data class ItemVo(
        val money: BigDecimal,
        val name: String,
        val avatarUrl: String
    )
}
