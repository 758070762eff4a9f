package com.weldeto.app.android.constant

object BizTypeConstant {
    /**
     * 打开 Flutter 页面时传递的业务数据，整体转成 JSON 作为 initialRoute
     */
    data class PushData(
        val bizType: Int,
        val objId: String = "",
        val url: String = "",
        val title: String = "",
        val benefit: Boolean = false,
        val benefitId: String = "",
        val moneyBag: Reward? = null,
        val moneyBagState: Int = 0
    ) {
        // 红包(打赏)信息
        data class Reward(
            val id: String,
            val perMoney: Double,
            val userIds: List<String>
        )
    }
}
