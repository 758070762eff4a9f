/*
 * Retrofit interface for the live-room endpoints under the live/ prefix. It covers room info,
 * paged demo and question lists, entering and leaving a room, adding, modifying and deleting
 * questions, and the start/end operations for live, recording and links. Every call suspends and
 * returns its payload wrapped in ReturnVo. Request bodies are the nested data classes or IdData,
 * sent through @Body.
 */
package com.weldeto.app.android.network

import com.weldeto.app.android.vo.ReturnVo
import com.weldeto.app.android.vo.common.ReturnPageVo
import com.weldeto.app.android.vo.live.LiveDemoVo
import com.weldeto.app.android.vo.live.LiveQuestionVo
import com.weldeto.app.android.vo.live.LiveRoomVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Must be a const so it can be concatenated inside annotation arguments; each path is relative to
 * the Retrofit base URL.
 */
private const val BEGIN = "live/"

/**
 * 直播间请求接口
 */
interface LiveInfoApiService {

    /**
     * The token is passed explicitly here, unlike the demo-page calls, which default it.
     */
    @GET(BEGIN + "info/room")
    suspend fun getInfoRoom(@Header("auth-token") token: String,
                            @Query("id") id: String): ReturnVo<LiveRoomVo>

    @GET(BEGIN + "info/demo_page")
    suspend fun getDemoPage(
        @Query("id") id: String,
        @Query("seq") seq: Long?,
        @Query("pageSize") pageSize: Int,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<ReturnPageVo<LiveDemoVo>>

    /**
     * Same parameters and defaults as getDemoPage; only the endpoint path differs.
     */
    @GET(BEGIN + "info/demo_page_reverse")
    suspend fun getDemoPageReverse(
        @Query("id") id: String,
        @Query("seq") seq: Long?,
        @Query("pageSize") pageSize: Int,
        @Header("auth-token") token: String = BaseNetwork.TOKEN
    ): ReturnVo<ReturnPageVo<LiveDemoVo>>

    /**
     * Parameter order differs from the demo-page calls: the token comes first and has no default.
     */
    @GET(BEGIN + "info/question_page")
    suspend fun getQuestionPage(
        @Header("auth-token") token: String,
        @Query("id") id: String,
        @Query("seq") seq: Long?,
        @Query("pageSize") pageSize: Int
    ): ReturnVo<ReturnPageVo<LiveQuestionVo>>

    /**
     * 查看直播
     */
    @POST(BEGIN + "participation/enter")
    suspend fun enterRoom(
        @Header("auth-token") token: String,
        @Body data: IdData
    ): ReturnVo<Any>

    /**
     * 退出直播
     */
    @POST(BEGIN + "participation/leave")
    suspend fun leaveRoom(
        @Header("auth-token") token: String,
        @Body data: IdUserData
    ): ReturnVo<Any>

    /**
     * Returns the question as the server created it, wrapped in ReturnVo.
     */
    @POST(BEGIN + "participation/question/add")
    suspend fun addQuestion(
        @Header("auth-token") token: String,
        @Body data: QuestionData
    ): ReturnVo<LiveQuestionVo>

    @POST(BEGIN + "participation/question/modify")
    suspend fun modifyQuestion(
        @Header("auth-token") token: String,
        @Body data: ModifyData
    ): ReturnVo<Any>

    @POST(BEGIN + "participation/question/delete")
    suspend fun deleteQuestion(
        @Header("auth-token") token: String,
        @Body data: IdData
    ): ReturnVo<Any>

    /**
     * Unlike endLive, the payload is a Long.
     */
    @POST(BEGIN + "operation/start")
    suspend fun startLive(
        @Header("auth-token") token: String,
        @Body data: IdData
    ): ReturnVo<Long>

    @POST(BEGIN + "operation/end")
    suspend fun endLive(
        @Header("auth-token") token: String,
        @Body data: IdData
    ): ReturnVo<Any>

    /**
     * Same body and result shape as startLive, but for the recording endpoint.
     */
    @POST(BEGIN + "operation/record/start")
    suspend fun recordStart(
        @Header("auth-token") token: String,
        @Body data: IdData
    ): ReturnVo<Long>

    @POST(BEGIN + "operation/record/end")
    suspend fun recordEnd(
        @Header("auth-token") token: String,
        @Body data: IdData
    ): ReturnVo<Any>

    /**
     * linkStart and linkEnd share LinkData, so both name the room id and the target userId.
     */
    @POST(BEGIN + "operation/communication/link_start")
    suspend fun linkStart(
        @Header("auth-token") token: String,
        @Body data: LinkData
    ): ReturnVo<Any>

    @POST(BEGIN + "operation/communication/link_end")
    suspend fun linkEnd(
        @Header("auth-token") token: String,
        @Body data: LinkData
    ): ReturnVo<Any>

    /**
     * Body for leaveRoom; callers may omit userId.
     */
    data class IdUserData(
        val id: String,
        val userId: String = ""
    )

    /**
     * Body for addQuestion; it carries a productId instead of a room id.
     */
    data class QuestionData(
        val productId: String,
        val content: String
    )

    /**
     * Body for modifyQuestion: id picks the question and content replaces its text.
     */
    data class ModifyData(
        val id: String,
        val content: String,
    )

    data class LinkData(
        val id: String,
        val userId: String
    )
}
