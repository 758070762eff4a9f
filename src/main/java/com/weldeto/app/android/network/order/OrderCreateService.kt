/*
 * Declares a Retrofit call that creates an order for a contract and returns its payment data as
 * OrderPayVo.
 */
package com.weldeto.app.android.network.order

import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.OrderCreateData
import com.weldeto.app.android.vo.OrderPayVo
import com.weldeto.app.android.vo.ReturnVo

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * desc : 发起订单
 */
interface OrderCreateService {
    /**
     * The header default is evaluated on each call, so the request sends whatever
     * BaseNetwork.TOKEN holds at that moment.
     */
    @POST("order/create/contract_android")
    suspend fun contractAndroid(
        @Body data: OrderCreateData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<OrderPayVo>
}
