package com.weldeto.app.android.constant

object DataConstant {
    // 币种：1 为教练币，其余为云豆
    enum class CoinType(val value: Int, val label: String) {
        COACH_COIN(1, "教练币"),
        CLOUD_BEAN(2, "云豆");

        companion object {
            fun find(value: Int): CoinType {
                return if (COACH_COIN.value == value) COACH_COIN else CLOUD_BEAN
            }
        }
    }
}
