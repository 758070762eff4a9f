/*
 * Declares Retrofit calls for an order contract: fetch its intro, get a jump target, and cancel
 * it. Each call sends the auth-token header, which defaults to the value of BaseNetwork.TOKEN when
 * the call is made.
 */
package com.weldeto.app.android.network.common

import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.vo.JumpToVo
import com.weldeto.app.android.vo.ReturnVo
import com.weldeto.app.android.vo.contract.ContractVo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * desc : 订单合同相关网络请求
 */
interface ContractApiService {
    /**
     * The id is nullable here, and Retrofit omits the id query parameter when it is null.
     */
    @GET("user_contract/intro")
    suspend fun getIntro(@Query("id") id : String?,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<ContractVo>

    @GET("user_contract/jump_to")
    suspend fun jumpTo(@Query("id") id : String,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<JumpToVo>

    /**
     * The IdData body is serialized by the converter that Retrofit is built with.
     */
    @POST("user_contract/cancel")
    suspend fun cancel(@Body data: IdData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<Any>
}
