/*
 * Declares the Retrofit suspend calls for user features: unread counts, follow and unfollow, read
 * markers, comments, fans and relation lookup. Each call wraps its result in ReturnVo and sends an
 * auth-token header. The header defaults to BaseNetwork.TOKEN, read anew on each call, so callers
 * normally pass only the body or query values. The paged calls take page and pageSize as query
 * parameters.
 */
package com.weldeto.app.android.network.user

import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.network.TypeData
import com.weldeto.app.android.vo.ReturnVo
import com.weldeto.app.android.vo.common.ReturnPageVo
import com.weldeto.app.android.vo.user.CommentToUserEntity
import com.weldeto.app.android.vo.user.FollowerVo
import com.weldeto.app.android.vo.user.UserUnreadNumVo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Prepended to every path below, so each endpoint resolves under "user/" of the Retrofit base URL.
 */
private const val BEGIN = "user/"

interface UserApiService {
    @GET("${BEGIN}unread_num")
    suspend fun getUnreadNum(
        @Header("auth-token") authToken : String = BaseNetwork.TOKEN
    ): ReturnVo<UserUnreadNumVo>;

    @POST("${BEGIN}follow")
    suspend fun follow(
        @Body data: IdData,
        @Header("auth-token") authToken : String = BaseNetwork.TOKEN
    ): ReturnVo<Any>;

    @POST("${BEGIN}follow_cancel")
    suspend fun followCancel(
        @Body data: IdData,
        @Header("auth-token") authToken : String = BaseNetwork.TOKEN
    ): ReturnVo<Any>;

    /**
     * The star projection means callers can check code but cannot read data as a typed value.
     */
    @POST("${BEGIN}update/readAt")
    suspend fun updateReadAt(
        @Body data: TypeData,
        @Header("auth-token") authToken : String = BaseNetwork.TOKEN
    ): ReturnVo<*>;

    @GET("${BEGIN}comment")
    suspend fun getComments(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Header("auth-token") authToken: String = BaseNetwork.TOKEN
    ): ReturnVo<ReturnPageVo<CommentToUserEntity>>

    @GET("${BEGIN}fans")
    suspend fun getFans(
        @Query("userId") userId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Header("auth-token") authToken: String = BaseNetwork.TOKEN
    ): ReturnVo<ReturnPageVo<FollowerVo>>

    /**
     * A lookup sent as POST with an IdData body; the nullable Any result leaves casting to the
     * caller.
     */
    @POST("${BEGIN}relation")
    suspend fun getRelation(
        @Body data: IdData,
        @Header("auth-token") authToken : String = BaseNetwork.TOKEN
    ): ReturnVo<Any?>;
}
