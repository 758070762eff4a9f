/*
 * Declares Retrofit POST calls that set a live announcement from ContentData and cancel one by
 * IdData.
 */
package com.weldeto.app.android.network.live

import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.ContentData
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.vo.ReturnVo

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * desc : 直播运营相关网络请求
 */
interface LiveOperationService {
    @POST("live/operation/announce/set")
    suspend fun announceSet(
        @Body data: ContentData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<Any>

    /**
     * Posts to the announce/cancel path. Its payload is typed String, while announceSet accepts
     * any payload type.
     */
    @POST("live/operation/announce/cancel")
    suspend fun announceDelete(
        @Body data: IdData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<String>
}
