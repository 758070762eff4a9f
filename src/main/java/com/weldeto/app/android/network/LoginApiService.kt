/*
 * Declares one Retrofit call that fetches login profile info, authorized by the auth-token header.
 */
package com.weldeto.app.android.network

import com.weldeto.app.android.vo.LoginVo
import com.weldeto.app.android.vo.ReturnVo
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * 登录信息接口 api
 */
interface LoginApiService {

    @GET("user/profile/info_login")
    suspend fun getInfoLogin(@Header("auth-token") token: String): ReturnVo<LoginVo>

}
