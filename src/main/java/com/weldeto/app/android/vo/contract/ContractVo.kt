package com.weldeto.app.android.vo.contract

import com.weldeto.app.android.vo.InfoVo
import com.weldeto.app.android.vo.PriceVo
import com.weldeto.app.android.vo.UserVo
import java.math.BigDecimal

//类名 ContractVo
//用途 合同详情视图，包含合同的基本信息、客户信息、时间信息、状态信息、价格信息等
data class ContractVo(
    val info: InfoVo,
    //合同的客户
    val customer: UserVo,
    val date: Long,
    //是否已支付
    var hasPaid: Boolean,
    //合同状态
    val status: Int,
    val access: Int,
    //是否是公益活动合同
    val isPublicBenefit: Boolean = false,
    val price: PriceVo,
) {
    //是否是免费合同
    val isFree: Boolean
        get() = price.origin.compareTo(BigDecimal.ZERO) == 0
}
