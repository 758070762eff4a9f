package com.weldeto.app.android.vo

import java.math.BigDecimal

//类名 WalletBalanceVo
//用途 钱包余额视图，展示用户的金币和金豆数量
data class WalletBalanceVo(
    //金币数量
    val coin: BigDecimal,
    //金豆数量
    val bean: BigDecimal,
)
