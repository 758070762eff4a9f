/*
 * Declares Retrofit calls for taking part in a live session: calling the creator, adding and
 * deleting demos, and rewards. The reward calls read the wallet, list paid and income rewards for
 * an id, and add a reward, which returns order payment data. Every call carries the auth-token
 * header, which defaults to BaseNetwork.TOKEN.
 */
package com.weldeto.app.android.network.live

import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.network.LiveDemoData
import com.weldeto.app.android.network.RewardData
import com.weldeto.app.android.vo.OrderInfoVo
import com.weldeto.app.android.vo.OrderPayVo
import com.weldeto.app.android.vo.ReturnVo
import com.weldeto.app.android.vo.live.LiveDemoVo
import com.weldeto.app.android.vo.live.LiveRewardVo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * desc : 直播参与相关网络请求
 */
interface LiveParticipationService {
    /**
     * The result payload type is Any, so nothing about its shape is fixed here.
     */
    @POST("live/participation/call_creator")
    suspend fun callCreator(
        @Body data: IdData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<Any>

    /**
     * Sends LiveDemoData and gets back the created demo as LiveDemoVo.
     */
    @POST("live/participation/demo/add")
    suspend fun addDemo(
        @Body data: LiveDemoData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<LiveDemoVo>

    @POST("live/participation/demo/delete")
    suspend fun deleteDemo(
        @Body data: IdData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<Any>

    /**
     * Takes no parameter besides the token, and the wallet comes back as OrderInfoVo.
     */
    @GET("live/participation/reward/wallet")
    suspend fun rewardWallet(
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<OrderInfoVo>

    /**
     * Both reward lists take a required, non-null id query parameter and return LiveRewardVo. They
     * differ only in their path.
     */
    @GET("live/participation/reward/paid_list")
    suspend fun rewardPaid(
        @Query("id") id : String,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<LiveRewardVo>

    @GET("live/participation/reward/income_list")
    suspend fun rewardIncome(
        @Query("id") id : String,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<LiveRewardVo>

    /**
     * Returns OrderPayVo, the same result type as contract order creation in OrderCreateService.
     */
    @POST("live/participation/reward/add_android")
    suspend fun rewardAdd(
        @Body data: RewardData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<OrderPayVo>
}
