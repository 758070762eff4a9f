/*
 * Declares the app's HTTP API as one Retrofit interface, so no request logic lives here. Retrofit
 * builds the implementation from the annotations: each method sends a GET or POST to a relative
 * path, which is resolved against the Retrofit instance's base URL. The server reply is decoded
 * into the given response type and delivered through an RxJava 2 Observable. Query values come
 * from @Query or @QueryMap, @Path fills a {placeholder}, and @Body sends a request object through
 * the configured converter. The calls share no state, and no method has to run before another, so
 * callers may invoke them in any order.
 */
package com.weldeto.app.android.rxjava;

import com.weldeto.app.android.rxjava.request.AddNoticeRequest;
import com.weldeto.app.android.rxjava.request.AddSharonAccessRequest;
import com.weldeto.app.android.rxjava.request.BenefitListRequest;
import com.weldeto.app.android.rxjava.request.BindZhifubaoRequest;
import com.weldeto.app.android.rxjava.request.CheckSecretKeyRequest;
import com.weldeto.app.android.rxjava.request.ClientDeleteRequst;
import com.weldeto.app.android.rxjava.request.CoachAddCommentRequest;
import com.weldeto.app.android.rxjava.request.CoachCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachPosterRequest;
import com.weldeto.app.android.rxjava.request.CoachReplyLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachSettleRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentAddRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentReplyRequest;
import com.weldeto.app.android.rxjava.request.CodeLoginRequest;
import com.weldeto.app.android.rxjava.request.ContentRemarksRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsAgreeRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsDeleteRequst;
import com.weldeto.app.android.rxjava.request.ConveyLightsPosterRequest;
import com.weldeto.app.android.rxjava.request.CouponGiveRequest;
import com.weldeto.app.android.rxjava.request.CouponUseRequest;
import com.weldeto.app.android.rxjava.request.CourseAddCommentRequest;
import com.weldeto.app.android.rxjava.request.CourseCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CourseCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.DeletQuestionRequest;
import com.weldeto.app.android.rxjava.request.DeleteCoachCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DeleteCourseCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonAccessRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkDeleteRequst;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkRequst;
import com.weldeto.app.android.rxjava.request.DemandCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.DemandSpaceRequst;
import com.weldeto.app.android.rxjava.request.EditNewContentractRequest;
import com.weldeto.app.android.rxjava.request.GenerateReportRequest;
import com.weldeto.app.android.rxjava.request.GetCoursePosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetDailySettingRequest;
import com.weldeto.app.android.rxjava.request.GetPosterGroundRequest;
import com.weldeto.app.android.rxjava.request.GetPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentAddRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentReplyAddRequest;
import com.weldeto.app.android.rxjava.request.GroundLikeRequest;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.request.LogoutRequest;
import com.weldeto.app.android.rxjava.request.MineModifyPwdRequest;
import com.weldeto.app.android.rxjava.request.ModifyEmailRequest;
import com.weldeto.app.android.rxjava.request.ModifyNewCellphoneRequest;
import com.weldeto.app.android.rxjava.request.ModifyPwdRequest;
import com.weldeto.app.android.rxjava.request.ModifyQuestionRequest;
import com.weldeto.app.android.rxjava.request.NewContentractRequest;
import com.weldeto.app.android.rxjava.request.OfflineCoursePosterRequest;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.request.PaySignRequest;
import com.weldeto.app.android.rxjava.request.PwdLoginRequest;
import com.weldeto.app.android.rxjava.request.PwdVerifyCellponeRequest;
import com.weldeto.app.android.rxjava.request.ReleaseChatSharonRequest;
import com.weldeto.app.android.rxjava.request.ReleaseDemandRequest;
import com.weldeto.app.android.rxjava.request.ReleaseGroundRequest;
import com.weldeto.app.android.rxjava.request.ReleaseGymRequest;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.request.ReleaseSquareRequest;
import com.weldeto.app.android.rxjava.request.ReleaseWelfareRequest;
import com.weldeto.app.android.rxjava.request.SaveUserInfoRequest;
import com.weldeto.app.android.rxjava.request.SectionStudyRequest;
import com.weldeto.app.android.rxjava.request.SharonAddCommentRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.SharonRewardRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateStartRequest;
import com.weldeto.app.android.rxjava.request.SquareCancelIdentityRequest;
import com.weldeto.app.android.rxjava.request.SquareDeleteRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinModifyRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinRequest;
import com.weldeto.app.android.rxjava.request.SquareModifyRequest;
import com.weldeto.app.android.rxjava.request.SquarePosterRequest;
import com.weldeto.app.android.rxjava.request.TranslateOrderRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.request.UserReportRequest;
import com.weldeto.app.android.rxjava.request.VerifyCellphoneRequest;
import com.weldeto.app.android.rxjava.request.WechatBindPhoneRequest;
import com.weldeto.app.android.rxjava.request.WechatBindRequest;
import com.weldeto.app.android.rxjava.request.WechatLoginRequest;
import com.weldeto.app.android.rxjava.request.WithdrawWechatRequest;
import com.weldeto.app.android.rxjava.request.WithdrawZhifubaoRequest;
import com.weldeto.app.android.rxjava.response.AccountBalanceListResponse;
import com.weldeto.app.android.rxjava.response.AdvertisingResponse;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.BenefitApplyResultResponse;
import com.weldeto.app.android.rxjava.response.BenefitListResponse;
import com.weldeto.app.android.rxjava.response.BillResponse;
import com.weldeto.app.android.rxjava.response.BuyRecordResponse;
import com.weldeto.app.android.rxjava.response.BuyVipResponse;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.response.CheckCellphoneResponse;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.response.ClientDeleteResponse;
import com.weldeto.app.android.rxjava.response.ClientDetailsResponse;
import com.weldeto.app.android.rxjava.response.ClientResponse;
import com.weldeto.app.android.rxjava.response.ClientTrainReSponse;
import com.weldeto.app.android.rxjava.response.CoachCommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CoachContractResponse;
import com.weldeto.app.android.rxjava.response.CoachCourseMoreResponse;
import com.weldeto.app.android.rxjava.response.CoachDetailsCommentCountResponse;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;
import com.weldeto.app.android.rxjava.response.CoachGetLicenceResponse;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.response.CoachPosterResponse;
import com.weldeto.app.android.rxjava.response.CoachSharonMoreResponse;
import com.weldeto.app.android.rxjava.response.CoachStudioV2PageResponse;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;
import com.weldeto.app.android.rxjava.response.CoachV2CommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CoachV2CommentReplyResponse;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;
import com.weldeto.app.android.rxjava.response.CommonUserResponse;
import com.weldeto.app.android.rxjava.response.ContentRemarksResponse;
import com.weldeto.app.android.rxjava.response.ContractDetailsAgreeRespone;
import com.weldeto.app.android.rxjava.response.ContractDetailsDeleteRespone;
import com.weldeto.app.android.rxjava.response.ContractDetailsInfoRespone;
import com.weldeto.app.android.rxjava.response.ContractDetailsRespone;
import com.weldeto.app.android.rxjava.response.ConveyLightDateResponse;
import com.weldeto.app.android.rxjava.response.ConveyLightsPosterResponse;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;
import com.weldeto.app.android.rxjava.response.CourseCommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;
import com.weldeto.app.android.rxjava.response.CoustomerAgreesRespone;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkDeleteRespne;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkRespone;
import com.weldeto.app.android.rxjava.response.DemandDetailsPageRespone;
import com.weldeto.app.android.rxjava.response.DemandDetailsResponse;
import com.weldeto.app.android.rxjava.response.DemandSpaceRespone;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;
import com.weldeto.app.android.rxjava.response.GetCertListResponse;
import com.weldeto.app.android.rxjava.response.GetChatSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetClassifyListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;
import com.weldeto.app.android.rxjava.response.GetCouponListResponse;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCourseListResponse;
import com.weldeto.app.android.rxjava.response.GetCourseSectionResponse;
import com.weldeto.app.android.rxjava.response.GetCustomerServiceResponse;
import com.weldeto.app.android.rxjava.response.GetDailyListResponse;
import com.weldeto.app.android.rxjava.response.GetDailyPointResponse;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.response.GetGiveCouponListResponse;
import com.weldeto.app.android.rxjava.response.GetLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetMianDailyListResponse;
import com.weldeto.app.android.rxjava.response.GetMyCustomerListResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.GetPayRechargeListResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.response.GetRobotIdResponse;
import com.weldeto.app.android.rxjava.response.GetSelectSharonResponse;
import com.weldeto.app.android.rxjava.response.GetSharonCoachResponse;
import com.weldeto.app.android.rxjava.response.GetSharonCoinListResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonListResponse;
import com.weldeto.app.android.rxjava.response.GetSharonReleaseLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonReplayUrlResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.response.GetSharonStatusResponse;
import com.weldeto.app.android.rxjava.response.GetUserAttentionResponse;
import com.weldeto.app.android.rxjava.response.GetUserCommentListResponse;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;
import com.weldeto.app.android.rxjava.response.GetUserInfoWechatResponse;
import com.weldeto.app.android.rxjava.response.GetUserInfoZhifubaoResponse;
import com.weldeto.app.android.rxjava.response.GetUserStatusResponse;
import com.weldeto.app.android.rxjava.response.GetVersonResponse;
import com.weldeto.app.android.rxjava.response.GetVipDescResponse;
import com.weldeto.app.android.rxjava.response.GetWithdrawHistoryResponse;
import com.weldeto.app.android.rxjava.response.GroundCommentAllResponse;
import com.weldeto.app.android.rxjava.response.GroundCommentResponse;
import com.weldeto.app.android.rxjava.response.GroundInfoResponse;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.response.GroundSquareResponse;
import com.weldeto.app.android.rxjava.response.InvitedCustomersResponse;
import com.weldeto.app.android.rxjava.response.InvitedResponse;
import com.weldeto.app.android.rxjava.response.LiveDemoHistoryResponse;
import com.weldeto.app.android.rxjava.response.LiveWordResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.response.LookRecordResponse;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;
import com.weldeto.app.android.rxjava.response.MainPageLabelResponse;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.response.MineOrderResponse;
import com.weldeto.app.android.rxjava.response.MinePageResponse;
import com.weldeto.app.android.rxjava.response.MyNoticeResponse;
import com.weldeto.app.android.rxjava.response.MyRewardListResponse;
import com.weldeto.app.android.rxjava.response.MyStudioResponse;
import com.weldeto.app.android.rxjava.response.NewContentractResponse;
import com.weldeto.app.android.rxjava.response.NoticeRecommendResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseDetailsResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseLabelResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;
import com.weldeto.app.android.rxjava.response.OfflineCoursePosterResponse;
import com.weldeto.app.android.rxjava.response.OriginLabelsResponse;
import com.weldeto.app.android.rxjava.response.OriginLabelsTreeResponse;
import com.weldeto.app.android.rxjava.response.ParsingUrlResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.response.PosterRespone;
import com.weldeto.app.android.rxjava.response.PromptPaidResponse;
import com.weldeto.app.android.rxjava.response.PublicBenefitAdvertisingResponse;
import com.weldeto.app.android.rxjava.response.PublicBenefitInfoResponse;
import com.weldeto.app.android.rxjava.response.RankGenreMineResponse;
import com.weldeto.app.android.rxjava.response.RankGenreResponse;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineGymResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineSharonResponse;
import com.weldeto.app.android.rxjava.response.ReleaseSquareResponse;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareInfoResponse;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;
import com.weldeto.app.android.rxjava.response.ReviewRewardPersonalResponse;
import com.weldeto.app.android.rxjava.response.RewardRecordResponse;
import com.weldeto.app.android.rxjava.response.ScheduleDayListResponse;
import com.weldeto.app.android.rxjava.response.ScheduleMonthListResponse;
import com.weldeto.app.android.rxjava.response.SectionStudyResponse;
import com.weldeto.app.android.rxjava.response.SelectOnlineSpaceRespone;
import com.weldeto.app.android.rxjava.response.SharonChatHistoryResponse;
import com.weldeto.app.android.rxjava.response.SharonChatNumResponse;
import com.weldeto.app.android.rxjava.response.SharonCommentLikeResponse;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;
import com.weldeto.app.android.rxjava.response.SharonRewardPayInfoResponse;
import com.weldeto.app.android.rxjava.response.SharonTranslateInfoResponse;
import com.weldeto.app.android.rxjava.response.SquareDailyListResponse;
import com.weldeto.app.android.rxjava.response.SquareDailyPlannedResponse;
import com.weldeto.app.android.rxjava.response.SquareInfoModifyResponse;
import com.weldeto.app.android.rxjava.response.SquareInfoResponse;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.rxjava.response.SquarePageSingleResponse;
import com.weldeto.app.android.rxjava.response.SquarePayInfoResponse;
import com.weldeto.app.android.rxjava.response.SquarePosterResponse;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;
import com.weldeto.app.android.rxjava.response.TranslateInfoResponse;
import com.weldeto.app.android.rxjava.response.TranslatePriceResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.response.WechatBindResponse;
import com.weldeto.app.android.rxjava.response.WithdrawInfoResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RestfulService {

    /**
     * 获取验证码
     *
     * @param cellphone 手机号
     */
    @GET("user/login/verifyCode")
    Observable<BaseResponse> get_code(@Query("cellphone") String cellphone);

    /**
     * 获取修改验证码
     *
     * @param cellphone 手机号
     */
    @GET("user/modify/verifyCode")
    Observable<BaseResponse> get_modify_code(@Query("cellphone") String cellphone);

    /**
     * 获取注销验证码
     */
    @GET("user/unregister/verifyCode")
    Observable<BaseResponse> get_user_unregister_verifyCode();

    /**
     * 密码登录
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/login")
    Observable<LoginResponse> pwd_login(@Body PwdLoginRequest request);


    /**
     * 验证码登录
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/login/cellphone")
    Observable<LoginResponse> login_data(@Body CodeLoginRequest request);

    /**
     * 微信登录
     */
    @POST("third-party/we-chat/login")
    Observable<LoginResponse> wechat_login(@Body WechatLoginRequest request);

    /**
     * Posts a WechatBindPhoneRequest to the WeChat login bind path. The reply is decoded as a
     * LoginResponse, the same type that wechat_login, pwd_login and login_data return. As a
     * result, a caller can process the outcome of this call with the same code it uses for any
     * other login path.
     */
    @POST("third-party/we-chat/login/bind")
    Observable<LoginResponse> wechat_bind_phone(@Body WechatBindPhoneRequest request);

    /**
     * 校验手机号
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/verify/cellphone")
    Observable<BaseResponse> verify_cellphone(@Body VerifyCellphoneRequest request);

    /**
     * 修改邮箱
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/modify/email")
    Observable<BaseResponse> modify_email(@Body ModifyEmailRequest request);

    /**
     * 校验原手机号
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/verify/passport")
    Observable<BaseResponse> pwd_verify_cellphone(@Body PwdVerifyCellponeRequest request);

    /**
     * 修改绑定手机号
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/modify/newCellphone")
    Observable<BaseResponse> modify_new_cellphone(@Body ModifyNewCellphoneRequest request);

    /**
     * 修改密码
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/modify/resetPassword")
    Observable<BaseResponse> modify_pwd(@Body ModifyPwdRequest request);

    /**
     * 我的页面修改密码
     */
    @POST("user/modify/password")
    Observable<BaseResponse> mine_modify_pwd(@Body MineModifyPwdRequest request);

    /**
     * 注销校验
     *
     * @return 返回信息
     */
    @POST("user/unregister/verify")
    Observable<BaseResponse> unregister_verify(@Body LogoutRequest request);

    /**
     * 注销账号
     *
     * @return 返回信息
     */
    @POST("user/unregister")
    Observable<BaseResponse> logout();

    /**
     * 获取报名人列表
     *
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/buy_record")
    Observable<BuyRecordResponse> buy_record(@QueryMap HashMap<String, Object> params);

    /**
     * 获取购买记录
     */
    @GET("user/buy_record")
    Observable<BaseResponse> get_user_buy_content_history(@QueryMap HashMap<String, Object> params);

    /**
     * 获取用户信息
     *
     * @return 返回信息
     */
    @GET("user/info")
    Observable<GetPersonalBasicInfoResponse> get_personal_basic_info();

    /**
     * 获取七牛上传token
     */
    @GET("file/qiNiuUploadToken")
    Observable<GetQiniuTokenResponse> get_qiniu_token(@Header("x-auth-token") String token);


    /**
     * 获取客服信息
     *
     * @return 返回信息
     */
    @GET("common/customer_service")
    Observable<GetCustomerServiceResponse> customer_service();

    /**
     * 获取系统广告
     *
     * @return 返回信息
     */
    @GET("advertisement/main")
    Observable<AdvertisingResponse> get_advertising();

    /**
     * 公益活动banner
     *
     * @return 返回信息
     */
    @GET("public_benefit/banner")
    Observable<PublicBenefitAdvertisingResponse> public_benefit_advertising();

    /**
     * 获取注册用户信息
     *
     * @param cellphone 手机号
     * @return 返回信息
     */
    @GET("common/user")
    Observable<CommonUserResponse> common_user(@Query("cellphone") String cellphone);

    /**
     * 获取校验手机号
     *
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/login/check/cellphone")
    Observable<CheckCellphoneResponse> check_cellphone(@QueryMap HashMap<String, Object> params);

    /**
     * 查询课程详情
     *
     * @param courseId 课程ID
     * @param params   课程体
     * @return 课程详情
     */
    @GET("course/{courseId}/info")
    Observable<GetCourseDetailsResponse> get_course_details(@Path("courseId") String courseId, @QueryMap HashMap<String, Object> params);

    /**
     * 查询课程列表
     *
     * @param params 请求体
     * @return 课程列表
     */
    @GET("course/list")
    Observable<GetCourseListResponse> get_course_list(@QueryMap HashMap<String, Object> params);


    /**
     * 查询课程章节
     *
     * @param courseId  课程ID
     * @param sectionId 章节ID
     * @return 课程章节信息
     */
    @GET("course/section/{courseId}/{sectionId}")
    Observable<GetCourseSectionResponse> get_course_section(@Path("courseId") String courseId, @Path("sectionId") String sectionId);

    /**
     * 查询课程章节学习素材
     *
     * @param courseId  课程ID
     * @param sectionId 章节ID
     * @return 课程章节详情
     */
    @GET("course/section/{courseId}/{sectionId}/material")
    Observable<BaseResponse> course_material(@Path("courseId") String courseId, @Path("sectionId") String sectionId);

    /**
     * 查询课程章节工具
     *
     * @param courseId  课程ID
     * @param sectionId 章节ID
     * @return 课程章节工具
     */
    @GET("course/section/{courseId}/{sectionId}/tool")
    Observable<BaseResponse> course_tool(@Path("courseId") String courseId, @Path("sectionId") String sectionId);

    /**
     * 上传课程视频进度
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("course/finish/sectionStudy")
    Observable<SectionStudyResponse> section_study(@Body SectionStudyRequest request);

    /**
     * 课程视频评论
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("course/add/comment")
    Observable<BaseResponse> course_add_comment(@Body CourseAddCommentRequest request);

    /**
     * 课程视频评论回复
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("course/add/comment/reply")
    Observable<BaseResponse> course_comment_reply(@Body CourseCommentReplyRequest request);

    /**
     * 课程视频评论点赞
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("course/like/comment")
    Observable<CourseCommentLikeResponse> course_comment_like(@Body CourseCommentLikeRequest request);

    /**
     * 课程视频评论删除
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("course/delete/comment")
    Observable<BaseResponse> delete_course_comment_id(@Body DeleteCourseCommentIdRequest request);

    /**
     * 获取用户信息
     *
     * @return 返回信息
     */
    @GET("user/detail")
    Observable<MineInfoResponse> get_mine_info();

    /**
     * 获取用户主页
     */
    @GET("user/mainPage")
    Observable<MinePageResponse> mine_page(@QueryMap HashMap<String, Object> params);

    /**
     * 获取账单列表
     *
     * @return 返回信息
     */
    @GET("wallet/all/list")
    Observable<AccountBalanceListResponse> get_account_balance_list(@QueryMap HashMap<String, Object> params);

    /**
     * 获取账单流水
     *
     * @return 返回信息
     */
    @GET("wallet/flow")
    Observable<MineOrderResponse> mine_order(@QueryMap HashMap<String, Object> params);

    /**
     * 修改个人信息
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/modify/info")
    Observable<BaseResponse> save_user_info(@Body SaveUserInfoRequest request);

    /**
     * 获取用户评价
     *
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/comment")
    Observable<GetUserCommentListResponse> get_user_comment(@QueryMap HashMap<String, Object> params);

    /**
     * 获取我关注的人
     *
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/followers")
    Observable<GetUserAttentionResponse> get_user_attention(@QueryMap HashMap<String, Object> params);

    /**
     * 获取用户关注的人
     *
     * @param userId 用户ID
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/followers/{userId}")
    Observable<GetUserAttentionResponse> get_user_attention(@Path("userId") String userId, @QueryMap HashMap<String, Object> params);


    /**
     * 获取我的粉丝
     *
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/fans")
    Observable<GetUserFansListResponse> get_mine_fans(@QueryMap HashMap<String, Object> params);

    /**
     * 获取用户的粉丝
     *
     * @param userId 用户ID
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/fans/{userId}")
    Observable<GetUserFansListResponse> get_user_fans(@Path("userId") String userId, @QueryMap HashMap<String, Object> params);

    /**
     * 关注
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/follow")
    Observable<UserFollowResponse> user_follow(@Body UserFollowRequest request);

    /**
     * 获取微信用户信息
     *
     * @return 获取微信用户信息
     */
    @GET("user/info/wechat")
    Observable<GetUserInfoWechatResponse> user_info_wechat();

    /**
     * 获取支付宝信息
     *
     * @return 获取支付宝信息
     */
    @GET("user/info/alipay")
    Observable<GetUserInfoZhifubaoResponse> user_info_zhifubao();

    /**
     * 获取日记
     *
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/v2/daily/main_list")
    Observable<GetMianDailyListResponse> get_main_daily_list(@QueryMap HashMap<String, Object> params);

    /**
     * 获取日记列表
     *
     * @param params 请求体
     * @return 返回信息
     */
    @GET("user/v2/daily/list")
    Observable<GetDailyListResponse> get_daily_list(@QueryMap HashMap<String, Object> params);

    /**
     * 查询目标日计划
     *
     * @param params 请求体
     * @return 返回目标日计划
     */
    @GET("user/v2/daily/plan")
    Observable<GetDailyPointResponse> get_daily_point(@QueryMap HashMap<String, Object> params);

    /**
     * 查询日记设置
     *
     * @return 返回日记设置
     */
    @GET("common/v2/get_setting")
    Observable<GetDailySettingResponse> get_daily_setting();

    /**
     * 设置日记设置
     *
     * @return 返回日记设置
     */
    @POST("common/v2/set_setting")
    Observable<BaseResponse> set_daily_setting(@Body GetDailySettingRequest requst);

    /**
     * 获取我的小工作室
     *
     * @return 返回我的小工作室列表
     */
    @GET("user/v2/workspace/main")
    Observable<MyStudioResponse> my_studio();

    /**
     * 获取小工作室列表
     *
     * @param params 课程体
     * @return 返回小工作室列表
     */
    @GET("user/v2/workspace/list_group")
    Observable<CoachStudioV2Response> coach_studio_v2(@QueryMap HashMap<String, Object> params);

    /**
     * 获取小工作室页面类型
     *
     * @param params 课程体
     * @return 返回小工作室页面类型
     */
    @GET("user/v2/workspace/page")
    Observable<CoachStudioV2PageResponse> coach_studio_v2_page(@QueryMap HashMap<String, Object> params);

    /**
     * 获取搜索标签
     *
     * @return 返回标签
     */
    @GET("origin/search/labels")
    Observable<GetLabelsResponse> get_labels();

    /**
     * 获取在线课程点播列表
     *
     * @param params 课程体
     * @return 返回课程
     */
    @GET("sharon/list")
    Observable<GetSharonListResponse> get_sharon_list(@QueryMap HashMap<String, Object> params);

    /**
     * 查询放课详情
     *
     * @param sharonId 放课ID
     * @param params   课程体
     * @return 放课详情
     */
    @GET("sharon/{sharonId}/info")
    Observable<GetSharonDetailsResponse> get_sharon_details(@Path("sharonId") String sharonId, @QueryMap HashMap<String, Object> params);

    /**
     * 检查是否验证秘钥
     *
     * @param request 请求体
     */
    @POST("sharon/check/secretKey")
    Observable<BaseResponse> check_secret_key(@Body CheckSecretKeyRequest request);

    /**
     * 放课点赞
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("sharon/like/comment")
    Observable<SharonCommentLikeResponse> sharon_comment_like(@Body SharonCommentLikeRequest request);

    /**
     * 放课评论
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("sharon/add/comment")
    Observable<BaseResponse> sharon_add_comment(@Body SharonAddCommentRequest request);

    /**
     * 放课评论回复
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("sharon/add/comment/reply")
    Observable<BaseResponse> sharon_comment_reply(@Body SharonCommentReplyRequest request);

    /**
     * 放课评论删除
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("sharon/delete/comment")
    Observable<BaseResponse> delete_sharon_comment_id(@Body DeleteSharonCommentIdRequest request);

    /**
     * 生成课程笔记
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("sharon/generate_report")
    Observable<BaseResponse> generate_reply(@Body GenerateReportRequest request);

    /**
     * 获取音频放课邮箱
     *
     * @param sharonId 放课ID
     * @return 返回信息
     */
    @GET("sharon/{sharonId}/audio_union/email")
    Observable<BaseResponse> audio_emails(@Path("sharonId") String sharonId);

    /**
     * 获取对话子放课邮箱
     *
     * @param sharonId 放课ID
     * @return 返回信息
     */
    @GET("sharon/{sharonId}/dialogue_union/email")
    Observable<BaseResponse> send_email(@Path("sharonId") String sharonId);

    /**
     * 放课状态
     *
     * @param sharonId 放课ID
     * @return 查询放课状态
     */
    @GET("sharon/{sharonid}/status")
    Observable<GetSharonStatusResponse> get_sharon_status(@Path("sharonid") String sharonId);

    /**
     * 获取教练搜索
     *
     * @param params 课程体
     * @return 返回信息
     */
    @GET("coach/searchForKeyword")
    Observable<CoachForkeywordResponse> coach_for_keyword(@QueryMap HashMap<String, Object> params);

    /**
     * 获取需求详情
     *
     * @param params 课程体
     * @return 返回需求详情
     */
    @GET("coach/requestDetail")
    Observable<DemandDetailsResponse> demand_details(@QueryMap HashMap<String, Object> params);


    /**
     * 评论回复
     *
     * @param request 需求请求体
     * @return 返回信息
     */
    @POST("coach/add/replyRequest")
    Observable<BaseResponse> demand_comment_reply(@Body DemandCommentReplyRequest request);

    /**
     * 获取热门教练列表
     *
     * @param params 课程体
     * @return 返回热门教练列表
     */
    @GET("coach/coachHotList")
    Observable<GetCoachHotListResponse> get_coach_hot_list(@QueryMap HashMap<String, Object> params);

    /**
     * 获取热门需求列表
     *
     * @param params 课程体
     * @return 返回热门需求列表
     */
    @GET("coach/requestHotList")
    Observable<GetCoachTabelsHotListResponse> get_coach_tables_hot_list(@QueryMap HashMap<String, Object> params);

    /**
     * 获取教练分类
     *
     * @return 返回教练分类
     */
    @GET("common/labels/coach")
    Observable<GetCoachLabelsResponse> get_coach_labels();

    /**
     * 获取所有教练分类
     *
     * @return 返回所有教练分类
     */
    @GET("coach/allLabels")
    Observable<GetCoachAllLabelsResponse> get_coach_all_labels_list(@Query("level") String level);

    /**
     * 查询教练详情
     *
     * @param params 课程体
     * @return 教练详情
     */
    @GET("coach/coachDetail")
    Observable<GetCoachDetailsResponse> get_coach_details(@QueryMap HashMap<String, Object> params);

    /**
     * 获取放课分类
     *
     * @return 返回放课分类
     */
    @GET("sharon/allLabels")
    Observable<GetClassifyListResponse> get_all_labels_list();

    /**
     * 获取我的放课标签
     */
    @GET("sharon/my_labels")
    Observable<SharonLabelsResponse> sharon_labels();

    /**
     * 获取发布放课标签
     */
    @GET("origin/label/coach_sharon")
    Observable<GetSharonReleaseLabelsResponse> get_sharon_release_labels();

    /**
     * 获取放课Bnanner
     *
     * @return 返回Bnanner分类
     */
    @GET("sharon/banners")
    Observable<GetBannerListResponse> get_banner_list();

    /**
     * 获取教练的放课
     *
     * @param coachId 教练ID
     * @param params  课程体
     * @return 返回放课列表
     */
    @GET("sharon/{coachId}/list")
    Observable<GetSharonCoachResponse> get_sharon_coach_list(@Path("coachId") String coachId, @QueryMap HashMap<String, Object> params);

    /**
     * 搜索放课
     *
     * @param params 课程体
     * @return 返回放课列表
     */
    @GET("sharon/searchForKeyword")
    Observable<GetSharonSearchResponse> get_sharon_search(@QueryMap HashMap<String, Object> params);

    /**
     * 获取教练Banner
     *
     * @return 返回Banner
     */
    @GET("coach/banners")
    Observable<GetBannerListResponse> get_coach_banner_list();

    /**
     * 获取教练状态
     *
     * @return 返回教练状态
     */
    @GET("coach/getLicence")
    Observable<CoachGetLicenceResponse> get_coach_licence();

    /**
     * 提交教练申请
     *
     * @param request 请求体
     */
    @POST("coach/applyForLicense")
    Observable<BaseResponse> coach_settle(@Body CoachSettleRequest request);

    /**
     * 取消教练申请
     *
     */
    @POST("coach/apply_cancel")
    Observable<BaseResponse> coach_apply_cancel();

    /**
     * 添加教练需求
     *
     * @param request 添加教练需求
     */
    @POST("coach/add/newRequest")
    Observable<BaseResponse> release_demand(@Body ReleaseDemandRequest request);

    /**
     * 添加支付宝
     *
     * @param request 添加支付宝
     */
    @POST("user/set_alipay")
    Observable<BaseResponse> bind_zhifubao(@Body BindZhifubaoRequest request);

    /**
     * 需求点赞
     *
     * @param request 请求体
     */
    @POST("coach/like/request")
    Observable<CoachLikeResponse> coach_like(@Body CoachLikeRequest request);

    /**
     * 需求回复点赞
     *
     * @param request 请求体
     */
    @POST("coach/like/requestReply")
    Observable<CoachLikeResponse> coach_reply_like(@Body CoachReplyLikeRequest request);

    /**
     * 教练评论
     */
    @POST("coach/add/coachComment")
    Observable<BaseResponse> coach_add_comment(@Body CoachAddCommentRequest request);

    /**
     * 教练评论点赞
     */
    @POST("coach/like/coachComment")
    Observable<CoachCommentLikeResponse> coach_comment_like(@Body CoachCommentLikeRequest request);

    /**
     * 教练评论回复
     */
    @POST("coach/add/coachComment/reply")
    Observable<BaseResponse> coach_comment_reply(@Body CoachCommentReplyRequest request);

    /**
     * 教练评论删除
     */
    @POST("coach/delete/coachComment")
    Observable<BaseResponse> delete_coach_comment_id(@Body DeleteCoachCommentIdRequest request);

    /**
     * 查询放课回放信息
     *
     * @param sharonId 回放ID
     * @return 查询放课回放地址
     */
    @GET("sharon/{sharonid}/replay")
    Observable<GetSharonReplayUrlResponse> get_sharon_replay_url(@Path("sharonid") String sharonId);

    /**
     * 教练统计邮件
     */
    @GET("coach/statistic/email")
    Observable<BaseResponse> coach_statistic_email();

    /**
     * 发布放课
     *
     * @param request 发布放课请求体
     * @return 返回发布放课请求体
     */
    @POST("sharon/newSharon")
    Observable<ReleaseOnlineSharonResponse> release_online_sharon(@Body ReleaseOnlineSharonRequest request);

    /**
     * 修改发布放课
     *
     * @param request 修改发布放课
     * @return 返回修改发布放课
     */
    @POST("sharon/modifySharon")
    Observable<BaseResponse> modify_sharon_details(@Body ReleaseOnlineSharonRequest request);

    /**
     * 删除放课
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("sharon/delete")
    Observable<BaseResponse> delete_sharon_id(@Body DeleteSharonRequest request);

    /**
     * 优惠券列表
     *
     * @param params 课程体
     * @return 优惠券列表
     */
    @GET("coupon/page")
    Observable<GetCouponListResponse> get_coupon_list(@QueryMap HashMap<String, Object> params);

    /**
     * 可赠送优惠券列表
     *
     * @param params 课程体
     * @return 优惠券列表
     */
    @GET("coupon/page/give")
    Observable<GetGiveCouponListResponse> get_give_coupon_list(@QueryMap HashMap<String, Object> params);

    /**
     * 优惠券数量
     *
     * @param params 课程体
     * @return 优惠券数量
     */
    @GET("coupon/num")
    Observable<GetCouponNumResponse> get_coupon_num(@QueryMap HashMap<String, Object> params);

    /**
     * 赠送优惠券
     *
     * @param request 请求体
     */
    @POST("coupon/give")
    Observable<BaseResponse> coupon_give(@Body CouponGiveRequest request);

    /**
     * 使用优惠券
     */
    @POST("coupon/use")
    Observable<BaseResponse> coupon_use(@Body CouponUseRequest request);

    /**
     * 获取证书列表
     *
     * @param params 课程体
     * @return 获取证书列表
     */
    @GET("cert/page")
    Observable<GetCertListResponse> get_cert_list(@QueryMap HashMap<String, Object> params);

    /**
     * 查询提现额度
     *
     * @return 提现信息
     */
    @GET("wallet/withdraw/quota")
    Observable<WithdrawInfoResponse> withdraw_info();

    /**
     * 提现记录
     */
    @GET("wallet/withdraw/list")
    Observable<GetWithdrawHistoryResponse> get_withdraw_history(@QueryMap HashMap<String, Object> params);

    /**
     * 提现验证码
     */
    @GET("wallet/withdraw/code")
    Observable<BaseResponse> withdraw_code();

    /**
     * 提现到支付宝
     */
    @POST("wallet/withdraw/alipay")
    Observable<BaseResponse> withdraw_alipay(@Body WithdrawZhifubaoRequest request);

    /**
     * 提现到微信
     */
    @POST("wallet/withdraw/wechat")
    Observable<BaseResponse> withdraw_wechat(@Body WithdrawWechatRequest request);

    /**
     * 提交举报
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("user/report")
    Observable<BaseResponse> user_report(@Body UserReportRequest request);

    /**
     * 获取教练评论
     *
     * @param params 课程体
     * @return 返回
     */
    @GET("coach/v2/comment/page")
    Observable<CoachV2DetailsCommentResponse> coach_details_comment_page(@QueryMap HashMap<String, Object> params);

    /**
     * 获取需求空间
     *
     * @return 返回信息
     */
    @GET("my_customer/request/page")
    Observable<DemandDetailsPageRespone> setdemandDetailspage(@QueryMap HashMap<String, Object> params);

    /**
     * 获取我的客户
     *
     * @return 返回信息
     */
    @GET("my_customer/page")
    Observable<ClientResponse> setClient(@QueryMap HashMap<String, Object> params);

    /**
     * 获取客户列表
     */
    @GET("user/info/customer")
    Observable<GetMyCustomerListResponse> my_customer_list(@QueryMap HashMap<String, Object> params);

    /**
     * 获取客户详情
     *
     * @param params 课程体
     * @return 返回信息
     */
    @GET("my_customer/info")
    Observable<ClientDetailsResponse> setClientDetails(@QueryMap HashMap<String, Object> params);

    /**
     * 客户删除
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("my_customer/delete")
    Observable<ClientDeleteResponse> setClientDelete(@Body ClientDeleteRequst request);

    /**
     * 教练评价数量
     *
     * @return 返回信息
     */
    @GET("coach/v2/comment/num")
    Observable<CoachDetailsCommentCountResponse> coach_details_comment_count(@QueryMap HashMap<String, Object> params);

    /**
     * 更新备注
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("my_customer/set_content")
    Observable<ContentRemarksResponse> setContentRemarks(@Body ContentRemarksRequst request);

    /**
     * 添加评论
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("coach/v2/comment/add")
    Observable<BaseResponse> coach_v2_comment_add(@Body CoachV2CommentAddRequest request);


    /**
     * 删除评论
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("coach/v2/comment/delete")
    Observable<BaseResponse> coach_v2_comment_delete(@Body CoachV2CommentDeleteRequest request);

    /**
     * 点赞评论
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("coach/v2/comment/like")
    Observable<CoachV2CommentLikeResponse> coach_v2_comment_like(@Body CoachV2CommentLikeRequest request);

    /**
     * 回复评论
     *
     * @param request 请求体
     * @return 返回信息
     */
    @POST("coach/v2/comment/reply")
    Observable<CoachV2CommentReplyResponse> coach_v2_comment_reply_add(@Body CoachV2CommentReplyRequest request);

    /**
     * 教练首页
     *
     * @param params 课程体
     * @return 返回信息
     */
    @GET("coach/v2/relative/main_page")
    Observable<CoachDetailsContentResponse> coach_details_content(@QueryMap HashMap<String, Object> params);


    /**
     * 教练信息
     *
     * @param params 课程体
     * @return 返回教练信息
     */
    @GET("coach/v2/info")
    Observable<CoachV2DetailsResponse> coach_details_v2(@QueryMap HashMap<String, Object> params);

    /**
     * 教练更多放课
     *
     * @param params 请求体
     * @return 返回信息
     */
    @GET("coach/v2/relative/page/sharon")
    Observable<CoachSharonMoreResponse> coach_sharon_more(@QueryMap HashMap<String, Object> params);

    /**
     * 教练更多课程
     *
     * @param params 课程体
     * @return 返回信息
     */
    @GET("coach/v2/relative/page/course")
    Observable<CoachCourseMoreResponse> coach_course_more(@QueryMap HashMap<String, Object> params);

    /**
     * 获取合约列表
     *
     * @return 返回信息
     */
    @GET("my_customer/contract/page")
    Observable<ContractDetailsRespone> setRespone(@QueryMap HashMap<String, Object> params);

    /**
     * 获取心愿需求空间
     *
     */
    @GET("my_customer/sharon/page_link")
    Observable<SelectOnlineSpaceRespone> setSelectOnlineSPace(@QueryMap HashMap<String, Object> params);

    /**
     * 取消需求链接
     *
     */
    @POST("my_customer/request/cancel_link")
    Observable<DemandCancelClinkRespone> setdemand_cancel_clink(@Body DemandCancelClinkRequst requst);

    /**
     * 获取客户邀请和客户需求
     *
     */
    @GET("my_customer/invite/info")
    Observable<InvitedCustomersResponse> set_invited_customers(@QueryMap HashMap<String, Object> params);


    /**
     * 获取海报信息
     */
    @GET("my_customer/request/poster")
    Observable<PosterRespone> setPoster(@QueryMap HashMap<String, Object> params);


    /**
     * 增加需求空间
     */
    @POST("my_customer/request/set_link")
    Observable<DemandSpaceRespone> setdemandSpace(@Body DemandSpaceRequst requst);

    /**
     * 拒绝邀请
     */
    @POST("my_customer/invite/refuse")
    Observable<InvitedResponse> setinvited_refuse(@Body InvitedCustomersRequest requst);


    /**
     * 接受邀请
     */
    @POST("my_customer/invite/accept")
    Observable<InvitedResponse> setinvited_accept(@Body InvitedCustomersRequest requst);

    /**
     * 接受合拱
     */
    @GET("my_customer/contract/info_qr")
    Observable<CoustomerAgreesRespone> setCoustomerAgreesRespone(@QueryMap HashMap<String, Object> params );
    /**
     * 客户点击同意合拱
     */
    @POST("my_customer/contract/agree")
    Observable<ContractDetailsAgreeRespone> setContractDetailsAgree(@Body ContractDetailsAgreeRequst requst );

    /**
     * 老拱到期点击新合拱
     */
    @GET("my_customer/contract/info_page")
    Observable<ContractDetailsInfoRespone> setContractDetailsInfoRespone(@QueryMap HashMap<String, Object> params );

/**
 *
 * 添加新的 合拱
 */
    @POST("my_customer/contract/add")
    Observable<NewContentractResponse> setContractadd(@Body NewContentractRequest requst );

    /**
     * 编辑新的合拱
     */
    @POST("my_customer/contract/modify")
    Observable<NewContentractResponse> setContractDetailsModify(@Body EditNewContentractRequest requst );

    /**
     * 删除合拱
     */
    @POST("my_customer/contract/delete")
    Observable<ContractDetailsDeleteRespone> setContractDetailsDelete(@Body ContractDetailsDeleteRequst requst );

    /**
     * 客户训练
     */
    @GET("my_customer/sharon/page")
    Observable<ClientTrainReSponse> setClientTrain(@QueryMap HashMap<String, Object> params);

    /**
     * 删除需求
     */
    @POST("my_customer/request/delete")
    Observable<DemandCancelClinkDeleteRespne> setDemandCancelClinkDelete(@Body DemandCancelClinkDeleteRequst requst );

    /**
     * 获取合约海报
     */
    @GET("my_customer/contract/poster")
    Observable<CoachContractResponse> setposter(@QueryMap HashMap<String, Object> params);

    /**
     * 获取用户信息
     */
    @GET("common/user_id")
    Observable<GetUserStatusResponse> get_user_status(@QueryMap HashMap<String, Object> params );

    /**
     * 放课白名单添加
     */
    @POST("sharon/v2/white_list/add")
    Observable<BaseResponse> sharon_access_add(@Body AddSharonAccessRequest request);

    /**
     * 放课白名单删除
     */
    @POST("sharon/v2/white_list/delete_list")
    Observable<BaseResponse> sharon_access_delete(@Body DeleteSharonAccessRequest request);

    /**
     * 获取时间表 日
     */
    @GET("sharon/appointment/schedule/day")
    Observable<ScheduleDayListResponse> schedule_day(@Query("date") String date);

    /**
     * 获取时间表 月
     */
    @GET("sharon/appointment/schedule/month")
    Observable<ScheduleMonthListResponse> schedule_month();

    /**
     * 获取直播间历史
     */
    @GET("message/sharonChatHistory/{sharonId}")
    Observable<SharonChatHistoryResponse> sharon_chat_history(@Path("sharonId") String sharonId, @QueryMap HashMap<String, Object> params);

    /**
     * 预约
     */
    @POST("sharon/appointment/schedule/appoint")
    Observable<ReleaseOnlineGymResponse> release_gym(@Body ReleaseGymRequest request);

    /**
     * 获取直播间人数
     */
    @GET("message/sharonChatHistory/{sharonId}/num")
    Observable<SharonChatNumResponse> sharon_chat_num(@Path("sharonId") String sharonId, @QueryMap HashMap<String, Object> params);

    /**
     * 直播演示历史
     */
    @GET("message/sharonChatHistory/{sharonId}/demo")
    Observable<LiveDemoHistoryResponse> live_demo_history(@Path("sharonId") String sharonId, @QueryMap HashMap<String, Object> params);

    /**
     * 获取问题列表
     */
    @GET("sharon/v2/question/page")
    Observable<ChatQuestionsResponse> chat_questions(@QueryMap HashMap<String, Object> params);

    /**
     * 直播对话列表
     */
    @GET("sharon/v2/live/dialog/page")
    Observable<LiveWordResponse> live_word(@QueryMap HashMap<String, Object> params);

    /**
     * 问题删除
     */
    @POST("sharon/v2/question/delete")
    Observable<BaseResponse> delete_question(@Body DeletQuestionRequest request);

    /**
     * 问题修改
     */
    @POST("sharon/v2/question/modify")
    Observable<BaseResponse> modify_question(@Body ModifyQuestionRequest request);

    /**
     * 获取日排名表
     */
    @GET("square/daily_list")
    Observable<SquareDailyListResponse> square_daily_list(@QueryMap HashMap<String, Object> params);

    /**
     * 获取单页 广场
     */
    @GET("square/page/single")
    Observable<SquarePageSingleResponse> sqaure_page_single(@QueryMap HashMap<String, Object> params);

    /**
     * 获取反馈结果的通知信息
     */
    @GET("public_benefit/apply/notice_msg")
    Observable<BenefitApplyResultResponse> benefit_apply_result();

    /**
     * 解除微信绑定
     */
    @POST("third-party/we-chat/cancel-bind")
    Observable<BaseResponse> wechat_unbind();

    /**
     * 绑定微信
     */
    @POST("third-party/we-chat/bind")
    Observable<WechatBindResponse> wechat_bind(@Body WechatBindRequest request);

    /**
     * 公用标签
     */
    @GET("common/attach_labels")
    Observable<AttachLabelsResponse> attach_labels();

    /**
     * 解析链接
     */
    @POST("common/v2/parse_url")
    Observable<ParsingUrlResponse> parsing_url(@Body ParsingUrlRequest request);

    /**
     * 获取传灯信息
     */
    @GET("pay/convey_lights")
    Observable<ConveyLightDateResponse> convey_light();

    /**
     * 生成海报
     */
    @POST("poster/profit_role")
    Observable<ConveyLightsPosterResponse> convey_light_poster(@Body ConveyLightsPosterRequest request);

    /**
     * 标签树查询
     */
    @GET("origin/labels_tree")
    Observable<OriginLabelsTreeResponse> origin_labels_tree();

    /**
     * 标签查询
     */
    @GET("origin/labels")
    Observable<OriginLabelsResponse> origin_labels(@QueryMap HashMap<String, Object> params);

    /**
     * 标签内容分页
     */
    @GET("origin/label/page")
    Observable<ClassifyContentResponse> classify_content(@QueryMap HashMap<String, Object> params);

    /**
     * 查询优惠券可用类型
     */
    @GET("coupon/types/use")
    Observable<CouponTypeResponse> coupon_types(@QueryMap HashMap<String, Object> params);

    /**
     * vip描述文档
     */
    @GET("profit_role/v2/vip")
    Observable<GetVipDescResponse> getVipDesRespone();

    /**
     * 公益主页信息查询
     */
    @GET("public_benefit/info")
    Observable<PublicBenefitInfoResponse> public_benefit_info();

    /**
     * 查询对话放课详情
     */
    @GET("sharon/v2/info_chat")
    Observable<GetChatSharonDetailsResponse> get_chat_sharon_details(@QueryMap HashMap<String, Object> params);

    /**
     * 客户邀请海报查询
     */
    @GET("my_customer/invite/poster")
    Observable<BillResponse> bill_response();

    /**
     * 查询安卓版本
     */
    @GET("common/version/android")
    Observable<GetVersonResponse> get_verson();

    /**
     * 获取课程海报二维码
     */
    @POST("poster/course/app")
    Observable<GetPosterTwoCodeResponse> get_course_poster_two_code(@Body GetCoursePosterTwoCodeRequest request);

    /**
     * 获取定制课程海报
     */
    @POST("poster/customization/course")
    Observable<GetPosterCustomizationResponse> get_course_poster_new(@Body GetSharonPosterTwoCodeRequest request);

    /**
     * 获取定制线下课程海报
     */
    @POST("poster/customization/offline_course")
    Observable<GetPosterCustomizationResponse> get_course_offline_poster_new(@Body GetSharonPosterTwoCodeRequest request);

    /**
     * 发起转写
     */
    @POST("sharon/translate/start")
    Observable<BaseResponse> translate_start(@Body SharonTranslateStartRequest request);

    /**
     * 查询转写状态
     */
    @GET("sharon/translate/info")
    Observable<SharonTranslateInfoResponse> sharon_translate_info(@QueryMap HashMap<String, Object> params);

    /**
     * 查询课程目录
     */
    @GET("course/{courseId}/catalogue")
    Observable<CourseContentsResponse> get_course_contents(@Path("courseId") String courseId);

    /**
     * 获取广场
     */
    @GET("square/main")
    Observable<SquareMainResponse> square_main();

    /**
     * 获取画像标签
     */
    @GET("user/mainPage/label")
    Observable<MainPageLabelResponse> main_page(@QueryMap HashMap<String, Object> params);

    /**
     * 获取机器人id
     */
    @GET("message/customer/info")
    Observable<GetRobotIdResponse> get_robot_id();

    /**
     * 获取放课海报二维码
     */
    @POST("poster/sharon")
    Observable<GetPosterTwoCodeResponse> get_shaorn_poster_two_code(@Body GetSharonPosterTwoCodeRequest request);

    /**
     * 获取定制放课海报
     */
    @POST("poster/customization/sharon")
    Observable<GetPosterCustomizationResponse> get_shaorn_poster_new(@Body GetSharonPosterTwoCodeRequest request);

    /**
     * 获取定制广场海报
     */
    @POST("poster/customization/square")
    Observable<GetPosterCustomizationResponse> get_square_poster_new(@Body GetSharonPosterTwoCodeRequest request);

    /**
     * 获取个人海报
     */
    @POST("poster/personal")
    Observable<GetPosterTwoCodeResponse> my_poster();

    /**
     * 搜索放课
     */
    @GET("origin/search/sharon/page")
    Observable<ClassifyContentResponse> get_origin_sharon_more(@QueryMap HashMap<String, Object> params);

    /**
     * 搜索课程
     */
    @GET("origin/search/course/page")
    Observable<ClassifyContentResponse> get_origin_course_more(@QueryMap HashMap<String, Object> params);

    /**
     * 创建广场
     */
    @POST("square/add_from_android")
    Observable<ReleaseSquareResponse> release_sequare(@Body ReleaseSquareRequest request);

    /**
     * 支付信息查询
     */
    @GET("square/pay_info")
    Observable<SquarePayInfoResponse> square_pay_info();

    /**
     * 查询支付信息
     */
    @GET("pay/payInfo")
    Observable<GetPayInfoResponse> get_pay_info(@QueryMap HashMap<String, Object> params);

    /**
     * 充值价格列表
     */
    @GET("pay/rechargePrices")
    Observable<GetPayRechargeListResponse> get_pay_recharge_list();

    /**
     * 查询海报地址
     */
    @POST("poster/square")
    Observable<SquarePosterResponse> square_poster(@Body SquarePosterRequest request);

    /**
     * 支付购买vip查询
     */
    @GET("pay/vipPirce")
    Observable<BuyVipResponse> buy_vip();

    /**
     * 付费提示
     */
    @GET("common/prompt/paid")
    Observable<PromptPaidResponse> prompt_paid();

    /**
     * 支付签名
     */
    @POST("pay/sign")
    Observable<BaseResponse> pay_sign(@Body PaySignRequest request);

    /**
     * 创建对话放课
     */
    @POST("sharon/v2/add_from_chat")
    Observable<ReleaseChatSharonResponse> release_chat_sharon(@Body ReleaseChatSharonRequest request);

    /**
     * 修改对话放课
     */
    @POST("sharon/v2/modify_from_chat")
    Observable<ReleaseChatSharonResponse> modify_chat_sharon(@Body ReleaseChatSharonRequest request);

    /**
     * 查询修改信息
     */
    @GET("square/info_modify")
    Observable<SquareInfoModifyResponse> square_info_modify(@QueryMap HashMap<String, Object> params);

    /**
     * 查询排名信息
     */
    @GET("square/rank_master/info")
    Observable<SquareRankMasterInfoResponse> square_master_info(@QueryMap HashMap<String, Object> params);

    /**
     * 查询打赏记录
     */
    @GET("sharon/reward/list_given")
    Observable<RewardRecordResponse> reward_record(@QueryMap HashMap<String, Object> params);

    /**
     * 查询我收到的打赏
     */
    @GET("sharon/reward/list")
    Observable<MyRewardListResponse> my_reward(@QueryMap HashMap<String, Object> params);

    /**
     * 打赏价格列表
     */
    @GET("sharon/reward/prices")
    Observable<GetSharonCoinListResponse> get_sharon_coin_list();

    /**
     * 下单
     */
    @POST("pay/order")
    Observable<PayOrderResponse> pay_order(@Body PayOrderRequest request);

    /**
     * 查询排名
     */
    @GET("square/rank_master/page")
    Observable<SquareRankMasterResponse> square_rank_master(@QueryMap HashMap<String, Object> params);

    /**
     * 广场标签列表
     */
    @GET("square/label/list")
    Observable<SquareLabelListResponse> square_label_list();

    /**
     * 查询分类排行
     */
    @GET("square/rank_genre/page")
    Observable<RankGenreResponse> rank_genre(@QueryMap HashMap<String, Object> params);

    /**
     * 查询我的分类排行
     */
    @GET("square/rank_genre/mine")
    Observable<RankGenreMineResponse> rank_genre_mine();

    /**
     * 加入广场
     */
    @POST("square/join_as_customer")
    Observable<BaseResponse> square_join_as_customer(@Body SquareJoinRequest request);

    /**
     * 加入广场
     */
    @POST("square/join_as_coach")
    Observable<BaseResponse> square_join_as_coach(@Body SquareJoinRequest request);

    /**
     * 修改加入广场信息
     */
    @POST("square/modify_customer")
    Observable<BaseResponse> square_join_modify_as_customer(@Body SquareJoinModifyRequest request);

    /**
     * 加入广场
     */
    @POST("square/join_as_feedback")
    Observable<BaseResponse> square_join_as_feedback(@Body SquareJoinRequest request);

    /**
     * 修改加入广场信息
     */
    @POST("square/modify_feedback")
    Observable<BaseResponse> square_join_modify_as_feedback(@Body SquareJoinModifyRequest request);

    /**
     * 加入广场
     */
    @POST("square/join")
    Observable<BaseResponse> square_join(@Body SquareJoinRequest request);

    /**
     * 修改加入广场信息
     */
    @POST("square/modify_coach")
    Observable<BaseResponse> square_join_modify_as_coach(@Body SquareJoinModifyRequest request);

    /**
     * 查询广场圈子banner
     */
    @GET("square/v2/circle/banner")
    Observable<GroundSquareResponse> ground_square_banner();

    /**
     * 查询广场列表
     */
    @GET("square/page")
    Observable<SquarePageResponse> square_page(@QueryMap HashMap<String, Object> params);

    /**
     * 删除广场
     */
    @POST("square/delete")
    Observable<BaseResponse> square_delete(@Body SquareDeleteRequest request);

    /**
     * 修改广场
     */
    @POST("square/modify")
    Observable<BaseResponse> square_modify(@Body SquareModifyRequest request);

    /**
     * 退出广场
     */
    @POST("square/cancel_identity")
    Observable<BaseResponse> square_cancel_identity(@Body SquareCancelIdentityRequest request);

    /**
     * 获取广场详情
     */
    @GET("square/info")
    Observable<SquareInfoResponse> square_info(@QueryMap HashMap<String, Object> params);

    /**
     * 查询日计划
     */
    @GET("square/daily_planned")
    Observable<SquareDailyPlannedResponse> square_daily(@QueryMap HashMap<String, Object> params);

    /**
     * 查询转写价格
     */
    @GET("translate/calc_price")
    Observable<TranslatePriceResponse> translate_price(@QueryMap HashMap<String, Object> params);

    /**
     * 查询转写信息
     */
    @GET("translate/info")
    Observable<TranslateInfoResponse> translate_info();

    /**
     * 转写下单
     */
    @POST("translate/order")
    Observable<BaseResponse> translate_order(@Body TranslateOrderRequest request);

    /**
     * 打赏查询
     */
    @GET("sharon/reward/pay_info")
    Observable<SharonRewardPayInfoResponse> sharon_reward_pay_info();

    /**
     * 发起打赏
     */
    @POST("sharon/reward/add_from_android")
    Observable<PayOrderResponse> sharon_reward(@Body SharonRewardRequest request);

    /**
     * 查询转写记录
     */
    @GET("translate/records")
    Observable<LookRecordResponse> look_record(@QueryMap HashMap<String, Object> params);

    /**
     * 分类首页
     */
    @GET("origin/main_page")
    Observable<MainClassifyResponse> main_classify(@QueryMap HashMap<String, Object> params);

    /**
     * 搜索线下课程
     */
    @GET("origin/search/offline_course/page")
    Observable<ClassifyContentResponse> get_origin_offline_course_more(@QueryMap HashMap<String, Object> params);

    /**
     * 线下课程详情
     */
    @GET("offline_course/{courseId}/info")
    Observable<OfflineCourseDetailsResponse> offline_course_details(@Path("courseId") String courseId, @QueryMap HashMap<String, Object> params);

    /**
     * 线下课程标签
     */
    @GET("offline_course/label")
    Observable<OfflineCourseLabelResponse> offline_course_label(@QueryMap HashMap<String, Object> params);

    /**
     * 线下课程列表
     */
    @GET("offline_course/page")
    Observable<OfflineCourseListResponse> offline_course_list(@QueryMap HashMap<String, Object> params);

    /**
     * 线下课程海报
     */
    @POST("poster/offline_course")
    Observable<OfflineCoursePosterResponse> offline_course_poster(@Body OfflineCoursePosterRequest request);

    /**
     * 获取教练海报
     */
    @POST("poster/coach")
    Observable<CoachPosterResponse> coach_poster(@Body CoachPosterRequest request);

    /**
     * 获取动态海报
     */
    @POST("poster/square_dynamic")
    Observable<GetPosterTwoCodeResponse> get_poster_ground(@Body GetPosterGroundRequest request);

    /**
     * 发布动态
     */
    @POST("square_dynamic/add")
    Observable<BaseResponse> release_ground(@Body ReleaseGroundRequest request);

    /**
     * 删除动态
     */
    @POST("square_dynamic/delete")
    Observable<BaseResponse> ground_details_delete(@Body GroundCommentDeleteRequest request);

    /**
     * 获取动态评论列表
     */
    @GET("square_dynamic/page/comments")
    Observable<GroundCommentAllResponse> ground_comment_all(@QueryMap HashMap<String, Object> params);

    /**
     * 获取小程序二维码
     */
    @POST("file/qr_code")
    Observable<GetPosterTwoCodeResponse> get_poster_two_code(@Body GetPosterTwoCodeRequest request);

    /**
     * 动态信息
     */
    @GET("square_dynamic/info")
    Observable<GroundInfoResponse> ground_info(@QueryMap HashMap<String, Object> params);

    /**
     * 获取动态评论
     */
    @GET("square_dynamic/info/comment")
    Observable<GroundCommentResponse> ground_comment(@QueryMap HashMap<String, Object> params);

    /**
     * 删除评论
     */
    @POST("square_dynamic/comment/delete")
    Observable<BaseResponse> ground_comment_delete(@Body GroundCommentDeleteRequest request);

    /**
     * 添加评论
     */
    @POST("square_dynamic/comment/add")
    Observable<BaseResponse> ground_comment_add(@Body GroundCommentAddRequest request);

    /**
     * 获取动态列表
     */
    @GET("square_dynamic/page")
    Observable<GroundListResponse> ground_list(@QueryMap HashMap<String, Object> params);

    /**
     * 添加评论回复
     */
    @POST("square_dynamic/comment/reply")
    Observable<BaseResponse> ground_comment_reply_add(@Body GroundCommentReplyAddRequest request);

    /**
     * 点赞
     */
    @POST("square_dynamic/comment/like")
    Observable<BaseResponse> ground_comment_like(@Body GroundCommentLikeRequest request);

    /**
     * 取赞
     */
    @POST("square_dynamic/comment/dislike")
    Observable<BaseResponse> ground_comment_dislike(@Body GroundCommentLikeRequest request);

    /**
     * 查询动态
     */
    @GET("user/square_dynamic")
    Observable<GroundListResponse> ground_user_list(@QueryMap HashMap<String, Object> params);

    /**
     * 动态点赞
     */
    @POST("square_dynamic/like")
    Observable<BaseResponse> ground_like(@Body GroundLikeRequest request);

    /**
     * 动态取消点赞
     */
    @POST("square_dynamic/dislike")
    Observable<BaseResponse> ground_cancel_like(@Body GroundLikeRequest request);

    /**
     * 查询公告推荐
     */
    @GET("sharon/announce/templates")
    Observable<NoticeRecommendResponse> notice_recommend(@QueryMap HashMap<String, Object> params);

    /**
     * 添加公告
     */
    @POST("sharon/announce/add")
    Observable<BaseResponse> add_notice(@Body AddNoticeRequest request);

    /**
     * 查询公告列表
     */
    @GET("sharon/announce/page")
    Observable<MyNoticeResponse> my_notice(@QueryMap HashMap<String, Object> params);

    /**
     * 公益申请
     */
    @POST("public_benefit/apply/join")
    Observable<BaseResponse> release_welfare(@Body ReleaseWelfareRequest request);

    /**
     * 查询公益申请信息
     */
    @GET("public_benefit/apply/info")
    Observable<ReleaseWelfareInfoResponse> release_welfare_info();

    /**
     * 公益标签
     */
    @GET("public_benefit/labels")
    Observable<ReleaseWelfareLabelResponse> release_welfare_label();

    /**
     * 查询在线人员
     */
    @GET("sharon/getOnlineList/{sharonId}")
    Observable<ReviewRewardPersonalResponse> review_reward_per(@Path("sharonId") String sharonId);

    /**
     * 查询公益放课
     */
    @GET("public_benefit/sharons")
    Observable<GetSelectSharonResponse> get_select_sharon(@QueryMap HashMap<String, Object> params);

    /**
     * 公益搜索
     */
    @POST("public_benefit/search/page")
    Observable<BenefitListResponse> benefit_list(@Body BenefitListRequest request);

}
