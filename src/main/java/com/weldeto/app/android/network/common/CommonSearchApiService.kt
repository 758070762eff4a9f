/*
 * Declares a Retrofit endpoint that pages through the current user's live dialogs that match a
 * search key, and returns the page wrapped in ReturnVo.
 */
package com.weldeto.app.android.network.common

import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.vo.ReturnVo
import com.weldeto.app.android.vo.common.ReturnPageVo
import com.weldeto.app.android.vo.live.LiveDialogVo

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * desc : 公共搜索相关网络请求
 */
interface CommonSearchApiService {
    /**
     * A null key is left out of the query string by Retrofit, while page and pageSize are always
     * sent.
     */
    @GET("common/search/page/my_live_dialog")
    suspend fun getLiveDialog(@Query("key") key : String?,
                              @Query("page") page : Int,
                              @Query("pageSize") pageSize: Int,
                              @Header("auth-token") token: String = BaseNetwork.TOKEN): ReturnVo<ReturnPageVo<LiveDialogVo>>
}
