/*
 * Declares the Retrofit endpoints under the common path prefix, each relative to the base URL set
 * in BaseNetwork. Every call is a suspend function returning a ReturnVo wrapper. Most methods
 * default the auth-token header to BaseNetwork.TOKEN, which is read at call time, so the token
 * must be set before calling.
 */
package com.weldeto.app.android.network

import com.weldeto.app.android.vo.JumpToVo
import com.weldeto.app.android.vo.ReturnVo
import com.weldeto.app.android.vo.UserVo
import com.weldeto.app.android.vo.common.ReturnPageVo
import com.weldeto.app.android.vo.common.UploadVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description 网络请求开头
 */
private const val BEGIN = "common"

/**
 * @Description 网络请求的接口
 */
interface CommonApiService {

    /** 获取用户直播公告模板 */
    @GET("$BEGIN/live_announce/template")
    suspend fun getLiveAnnounceTemplate(
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<List<String>>

    /**
     * 获取我的直播公告(分页)
     */
    @GET("$BEGIN/live_announce/mine")
    suspend fun getLiveAnnounceMine(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<ReturnPageVo<String>>

    /**
     * Unlike the other methods, the token has no default here and must be passed explicitly.
     */
    @GET("$BEGIN/upload_token")
    suspend fun getUploadToken(
        @Header("auth-token") token: String
    ): ReturnVo<UploadVo>

    /** 解析链接 */
    @POST("$BEGIN/parse_url")
    suspend fun parseUrl(
        @Body data: UrlData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<JumpToVo>

    /**
     * 精确搜索用户id(主播uid 用户id)
     */
    @GET("$BEGIN/search/user_accurate")
    suspend fun searchUserAccurate(
        @Query("id") id: String,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<UserVo>

    /** 自定义举报 */
    @POST("$BEGIN/tip_off")
    suspend fun tipOff(
        @Body data: ReportData,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<Any>

    /**
     * The body is a plain String, so Moshi serializes it as a quoted, escaped JSON string literal
     * rather than sending the raw text.
     */
    @POST("$BEGIN/error_log")
    suspend fun errorLog(
        @Body data: String,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<Any>
}
