/*
 * Wraps each remote call of the platform service in an RxJava Observable and turns the server's
 * result code into either a value or an error. Each repository method fetches the service through
 * PlatformService.getInstance with MainApplication.context and the SessionManager singleton. It
 * then calls one service method with the request object as given, a BeanUtils.bean2Map conversion
 * of it, a hand-built HashMap or plain id strings, and attaches one concatMap step. In that step
 * code 0 re-emits the response, ERROR_LOGIN_CODE becomes an Exception with a fixed not-logged-in
 * text, and any other code becomes an Exception holding the server's message; getVipDesc has no
 * separate -999 branch. Callers take the single shared object from getInstance, and no state is
 * kept between calls.
 */
package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.AccountBalanceListRequest;
import com.weldeto.app.android.rxjava.request.AddNoticeRequest;
import com.weldeto.app.android.rxjava.request.AddSharonAccessRequest;
import com.weldeto.app.android.rxjava.request.AudioEmailRequest;
import com.weldeto.app.android.rxjava.request.BenefitListRequest;
import com.weldeto.app.android.rxjava.request.BindZhifubaoRequest;
import com.weldeto.app.android.rxjava.request.BuyRecordRequest;
import com.weldeto.app.android.rxjava.request.ChatQuestionsRequest;
import com.weldeto.app.android.rxjava.request.CheckSecretKeyRequest;
import com.weldeto.app.android.rxjava.request.ClassifyContentRequest;
import com.weldeto.app.android.rxjava.request.ClientDeleteRequst;
import com.weldeto.app.android.rxjava.request.ClientDetailsRefuseRequest;
import com.weldeto.app.android.rxjava.request.ClientRequest;
import com.weldeto.app.android.rxjava.request.ClientTrainRequse;
import com.weldeto.app.android.rxjava.request.CoachAddCommentRequest;
import com.weldeto.app.android.rxjava.request.CoachCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.CoachContractRequst;
import com.weldeto.app.android.rxjava.request.CoachCourseMoreRequest;
import com.weldeto.app.android.rxjava.request.CoachDetailsCommentCountRequest;
import com.weldeto.app.android.rxjava.request.CoachDetailsContentRequest;
import com.weldeto.app.android.rxjava.request.CoachForkeywordRequest;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachPosterRequest;
import com.weldeto.app.android.rxjava.request.CoachReplyLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachSettleRequest;
import com.weldeto.app.android.rxjava.request.CoachSharonMoreRequest;
import com.weldeto.app.android.rxjava.request.CoachStudioV2PageRequest;
import com.weldeto.app.android.rxjava.request.CoachStudioV2Request;
import com.weldeto.app.android.rxjava.request.CoachV2CommentAddRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentReplyRequest;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsCommentRequest;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsRequest;
import com.weldeto.app.android.rxjava.request.CodeLoginRequest;
import com.weldeto.app.android.rxjava.request.ContentRemarksRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsAgreeRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsDeleteRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsInfoRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsRequst;
import com.weldeto.app.android.rxjava.request.ConveyLightsPosterRequest;
import com.weldeto.app.android.rxjava.request.CouponGiveRequest;
import com.weldeto.app.android.rxjava.request.CouponTypeRequest;
import com.weldeto.app.android.rxjava.request.CouponUseRequest;
import com.weldeto.app.android.rxjava.request.CourseAddCommentRequest;
import com.weldeto.app.android.rxjava.request.CourseCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CourseCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.CoustomerAgreesRequest;
import com.weldeto.app.android.rxjava.request.DeletQuestionRequest;
import com.weldeto.app.android.rxjava.request.DeleteCoachCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DeleteCourseCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonAccessRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkDeleteRequst;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkRequst;
import com.weldeto.app.android.rxjava.request.DemandCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.DemandDetailsPageRequst;
import com.weldeto.app.android.rxjava.request.DemandDetailsRequest;
import com.weldeto.app.android.rxjava.request.DemandSpaceRequst;
import com.weldeto.app.android.rxjava.request.EditNewContentractRequest;
import com.weldeto.app.android.rxjava.request.GenerateReportRequest;
import com.weldeto.app.android.rxjava.request.GetAttentionListRequest;
import com.weldeto.app.android.rxjava.request.GetCertListRequest;
import com.weldeto.app.android.rxjava.request.GetChatSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetCoachDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetCoachHotListRequest;
import com.weldeto.app.android.rxjava.request.GetCoachTabelsHotListRequest;
import com.weldeto.app.android.rxjava.request.GetCouponListRequest;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.request.GetCourseDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetCoursePosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetDailyListRequest;
import com.weldeto.app.android.rxjava.request.GetDailyPointRequest;
import com.weldeto.app.android.rxjava.request.GetDailySettingRequest;
import com.weldeto.app.android.rxjava.request.GetExcellentCourseListRequest;
import com.weldeto.app.android.rxjava.request.GetGiveCouponListRequest;
import com.weldeto.app.android.rxjava.request.GetMianDailyListRequest;
import com.weldeto.app.android.rxjava.request.GetMineBuyHistoryRequest;
import com.weldeto.app.android.rxjava.request.GetOfflineCourseListRequest;
import com.weldeto.app.android.rxjava.request.GetOriginCourseSearchRequest;
import com.weldeto.app.android.rxjava.request.GetOriginSharonSearchRequest;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.GetPosterGroundRequest;
import com.weldeto.app.android.rxjava.request.GetPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetSelectSharonRequest;
import com.weldeto.app.android.rxjava.request.GetSharonCoachListRequest;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetSharonListRequest;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetSharonSearchRequest;
import com.weldeto.app.android.rxjava.request.GetUserCommentListRequest;
import com.weldeto.app.android.rxjava.request.GetUserFansListRequest;
import com.weldeto.app.android.rxjava.request.GetUserStatusRequest;
import com.weldeto.app.android.rxjava.request.GetWithdrawHistoryListRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentAddRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentAllRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentReplyAddRequest;
import com.weldeto.app.android.rxjava.request.GroundCommentRequest;
import com.weldeto.app.android.rxjava.request.GroundInfoRequest;
import com.weldeto.app.android.rxjava.request.GroundLikeRequest;
import com.weldeto.app.android.rxjava.request.GroundListRequest;
import com.weldeto.app.android.rxjava.request.GroundUserListRequest;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.request.LiveDemoHistoryRequest;
import com.weldeto.app.android.rxjava.request.LiveWordRequest;
import com.weldeto.app.android.rxjava.request.LogoutRequest;
import com.weldeto.app.android.rxjava.request.LookRecordRequest;
import com.weldeto.app.android.rxjava.request.MainClassifyRequest;
import com.weldeto.app.android.rxjava.request.MainPageLabelRequest;
import com.weldeto.app.android.rxjava.request.MineModifyPwdRequest;
import com.weldeto.app.android.rxjava.request.MineOrderRequest;
import com.weldeto.app.android.rxjava.request.MinePageRequest;
import com.weldeto.app.android.rxjava.request.ModifyEmailRequest;
import com.weldeto.app.android.rxjava.request.ModifyNewCellphoneRequest;
import com.weldeto.app.android.rxjava.request.ModifyPwdRequest;
import com.weldeto.app.android.rxjava.request.ModifyQuestionRequest;
import com.weldeto.app.android.rxjava.request.MyCustomerListRequest;
import com.weldeto.app.android.rxjava.request.MyNoticeRequest;
import com.weldeto.app.android.rxjava.request.MyRewardListRequest;
import com.weldeto.app.android.rxjava.request.NewContentractRequest;
import com.weldeto.app.android.rxjava.request.NoticeRecommendRequest;
import com.weldeto.app.android.rxjava.request.OfflineCourseDetailsRequest;
import com.weldeto.app.android.rxjava.request.OfflineCourseLabelRequest;
import com.weldeto.app.android.rxjava.request.OfflineCoursePosterRequest;
import com.weldeto.app.android.rxjava.request.OriginLabelsRequest;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.request.PaySignRequest;
import com.weldeto.app.android.rxjava.request.PosterRequst;
import com.weldeto.app.android.rxjava.request.PwdLoginRequest;
import com.weldeto.app.android.rxjava.request.PwdVerifyCellponeRequest;
import com.weldeto.app.android.rxjava.request.RankGenreRequest;
import com.weldeto.app.android.rxjava.request.ReleaseChatSharonRequest;
import com.weldeto.app.android.rxjava.request.ReleaseDemandRequest;
import com.weldeto.app.android.rxjava.request.ReleaseGroundRequest;
import com.weldeto.app.android.rxjava.request.ReleaseGymRequest;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.request.ReleaseSquareRequest;
import com.weldeto.app.android.rxjava.request.ReleaseWelfareRequest;
import com.weldeto.app.android.rxjava.request.ReviewRewardPersonalRequest;
import com.weldeto.app.android.rxjava.request.RewardRecordRequest;
import com.weldeto.app.android.rxjava.request.SaveUserInfoRequest;
import com.weldeto.app.android.rxjava.request.SectionStudyRequest;
import com.weldeto.app.android.rxjava.request.SelectOnlineSpaceRequst;
import com.weldeto.app.android.rxjava.request.SharonAddCommentRequest;
import com.weldeto.app.android.rxjava.request.SharonChatHistoryRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.SharonRewardRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateInfoRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateStartRequest;
import com.weldeto.app.android.rxjava.request.SquareCancelIdentityRequest;
import com.weldeto.app.android.rxjava.request.SquareDailyListRequest;
import com.weldeto.app.android.rxjava.request.SquareDailyPlannedRequest;
import com.weldeto.app.android.rxjava.request.SquareDeleteRequest;
import com.weldeto.app.android.rxjava.request.SquareInfoModifyRequest;
import com.weldeto.app.android.rxjava.request.SquareInfoRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinModifyRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinRequest;
import com.weldeto.app.android.rxjava.request.SquareModifyRequest;
import com.weldeto.app.android.rxjava.request.SquarePageRequest;
import com.weldeto.app.android.rxjava.request.SquarePageSingleRequest;
import com.weldeto.app.android.rxjava.request.SquarePosterRequest;
import com.weldeto.app.android.rxjava.request.SquareRankMasterInfoRequest;
import com.weldeto.app.android.rxjava.request.SquareRankMasterRequest;
import com.weldeto.app.android.rxjava.request.TranslateOrderRequest;
import com.weldeto.app.android.rxjava.request.TranslatePriceRequest;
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
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;

/**
 * Repository whose methods forward requests to the platform service and map the
 * returned codes to either a value or an error.
 */
public class DataRepository implements Repository {

    /**
     * Error code returned when the user is not logged in.
     */
    private static final int ERROR_LOGIN_CODE = -999;
    /**
     * The single shared object handed out by getInstance. It stays null until the first
     * getInstance call and is assigned only while it is null, so once set the same object is
     * returned for the rest of the process.
     */
    private static DataRepository instance;



    /**
     * Create or get an {@link DataRepository} instance.
     *
     * @return an instance
     */
    public synchronized static DataRepository getInstance() {
        // The method is synchronized and static, so it locks on DataRepository.class; the null
        // test and the assignment below run as one step, and two threads making the first call at
        // the same moment cannot each build their own repository.
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    /**
     * Sends the PwdLoginRequest object to the service's pwd_login as it is, with no BeanUtils
     * conversion. Worked cases: a LoginResponse with code 0 reaches the subscriber unchanged; code
     * -999 ends the stream with the not-logged-in Exception; code 1 with message "msg" ends it
     * with an Exception whose getMessage() is "msg".
     */
    @Override
    public Observable<LoginResponse> pwd_login(PwdLoginRequest loginRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .pwd_login(loginRequest)
                .concatMap((Function<LoginResponse, ObservableSource<LoginResponse>>) featureResultResponse -> {
                    // concatMap maps each response the service emits to an inner Observable and
                    // waits for it to finish before handling the next; with one response per call
                    // it simply swaps that response for either a one-item stream or an error
                    // stream.
                    if (featureResultResponse.getCode() == 0) {
                        // Observable.just re-emits the very same response object, so the
                        // subscriber receives the whole LoginResponse, code and message included,
                        // and then completion.
                        return Observable.just(featureResultResponse);
                    } else {
                        // Reached only when the code is not 0. The login code is turned into a
                        // fixed Chinese text rather than the server's message, so every
                        // not-logged-in failure carries the same message string whatever the
                        // server wrote.
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            // Any code other than 0 and -999 lands here. A null server message
                            // gives an Exception whose getMessage() is null. Transport failures
                            // never reach this branch, because concatMap's function runs only for
                            // responses that were actually delivered; those failures pass to the
                            // subscriber unchanged.
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Sends the phone_num string straight to the service's get_code; nothing here checks it, so an
     * empty or null value goes out as given. A BaseResponse with code 0 is the only successful
     * result.
     */
    @Override
    public Observable<BaseResponse> get_code(String phone_num) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_code(phone_num)
                .concatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Same shape as get_code, but calls the service's get_modify_code; the two methods differ only
     * in which service method receives the phone number, and both yield a plain BaseResponse on
     * code 0.
     */
    @Override
    public Observable<BaseResponse> get_modify_code(String phone_num) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_modify_code(phone_num)
                .concatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The repository name and the service name differ here: code_login forwards the
     * CodeLoginRequest object to the service's login_data. Success emits the LoginResponse; code
     * -999 or any other nonzero code fails the stream instead of emitting.
     */
    @Override
    public Observable<LoginResponse> code_login(CodeLoginRequest codeLoginRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .login_data(codeLoginRequest)
                .concatMap((Function<LoginResponse, ObservableSource<LoginResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Forwards the token string unchanged to the service's get_qiniu_token and emits the
     * GetQiniuTokenResponse only when its code is 0.
     */
    @Override
    public Observable<GetQiniuTokenResponse> get_qiniu_token(String token) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_qiniu_token(token)
                .concatMap((Function<GetQiniuTokenResponse, ObservableSource<GetQiniuTokenResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The SaveUserInfoRequest goes to the service as the object itself, not through
     * BeanUtils.bean2Map. A successful save yields only a BaseResponse whose code is 0; no saved
     * data comes back through this method.
     */
    @Override
    public Observable<BaseResponse> save_user_info(SaveUserInfoRequest saveUserInfoRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .save_user_info(saveUserInfoRequest)
                .concatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Calls the service's get_mine_info with no arguments and emits the MineInfoResponse when its
     * code is 0.
     */
    @Override
    public Observable<MineInfoResponse> get_mine_info(String token) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_mine_info()
                .concatMap((Function<MineInfoResponse, ObservableSource<MineInfoResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The request bean is passed through BeanUtils.bean2Map before the call, so the service
     * receives that converted form of GetSharonSearchRequest rather than the object itself.
     */
    @Override
    public Observable<GetSharonSearchResponse> get_sharon_search(GetSharonSearchRequest getSharonSearchRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_sharon_search(BeanUtils.bean2Map(getSharonSearchRequest))
                .concatMap((Function<GetSharonSearchResponse, ObservableSource<GetSharonSearchResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Converts GetSharonListRequest with BeanUtils.bean2Map like get_sharon_search. Only the code
     * is tested, so a reply with code 0 and an empty list is still emitted as success; callers
     * must handle empty data themselves.
     */
    @Override
    public Observable<GetSharonListResponse> get_sharon_list(GetSharonListRequest getSharonListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_sharon_list(BeanUtils.bean2Map(getSharonListRequest))
                .concatMap((Function<GetSharonListResponse, ObservableSource<GetSharonListResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Calls the service's get_course_list, not a method named after this one; the
     * GetExcellentCourseListRequest is converted with BeanUtils.bean2Map and the result type is
     * GetCourseListResponse.
     */
    @Override
    public Observable<GetCourseListResponse> get_excellent_course_list(GetExcellentCourseListRequest getExcellentCourseListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_course_list(BeanUtils.bean2Map(getExcellentCourseListRequest))
                .concatMap((Function<GetCourseListResponse, ObservableSource<GetCourseListResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Takes no input and calls the service's get_banner_list; code 0 emits the
     * GetBannerListResponse, anything else becomes an error.
     */
    @Override
    public Observable<GetBannerListResponse> get_banner_list() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_banner_list()
                .concatMap((Function<GetBannerListResponse, ObservableSource<GetBannerListResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Calls the service's get_coach_banner_list and shares the GetBannerListResponse type with
     * get_banner_list, so one consumer can handle either result.
     */
    @Override
    public Observable<GetBannerListResponse> get_look_coach_banner_list() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_coach_banner_list()
                .concatMap((Function<GetBannerListResponse, ObservableSource<GetBannerListResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The level string is forwarded unchanged to the service's get_coach_all_labels_list; the
     * GetCoachAllLabelsResponse is emitted on code 0.
     */
    @Override
    public Observable<GetCoachAllLabelsResponse> get_coach_all_labels_list(String level) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_coach_all_labels_list(level)
                .concatMap((Function<GetCoachAllLabelsResponse, ObservableSource<GetCoachAllLabelsResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * GetCoachHotListRequest is converted with BeanUtils.bean2Map and handed to the service's
     * get_coach_hot_list.
     */
    @Override
    public Observable<GetCoachHotListResponse> get_coach_hot_list(GetCoachHotListRequest getCoachHotListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_coach_hot_list(BeanUtils.bean2Map(getCoachHotListRequest))
                .concatMap((Function<GetCoachHotListResponse, ObservableSource<GetCoachHotListResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The repository spelling tabels and the service spelling tables differ; each must match its
     * own interface declaration, so a rename on one side needs the matching change on that side's
     * interface only.
     */
    @Override
    public Observable<GetCoachTabelsHotListResponse> get_coach_tabels_hot_list(GetCoachTabelsHotListRequest getCoachTabelsHotListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_coach_tables_hot_list(BeanUtils.bean2Map(getCoachTabelsHotListRequest))
                .concatMap((Function<GetCoachTabelsHotListResponse, ObservableSource<GetCoachTabelsHotListResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    @Override
    public Observable<GetPersonalBasicInfoResponse> get_presonal_basic_info() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_personal_basic_info()
                .concatMap((Function<GetPersonalBasicInfoResponse, ObservableSource<GetPersonalBasicInfoResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Builds the argument by hand instead of using BeanUtils: a new map holding the single key
     * cellphone. For example, check_cellphone("123") sends a map equal to {cellphone=123} to the
     * service's check_cellphone.
     */
    @Override
    public Observable<CheckCellphoneResponse> check_cellphone(String cellphone) {
        // A fresh map per call, so concurrent calls never share one; a null cellphone is stored as
        // a null value because HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        // This literal key is the only entry in the map, so changing it changes the one field name
        // the service receives.
        map.put("cellphone", cellphone);
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .check_cellphone(map)
                .concatMap((Function<CheckCellphoneResponse, ObservableSource<CheckCellphoneResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The ModifyPwdRequest object is forwarded as is to the service's modify_pwd; only a
     * BaseResponse with code 0 counts as success.
     */
    @Override
    public Observable<BaseResponse> modify_pwd(ModifyPwdRequest modifyPwdRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .modify_pwd(modifyPwdRequest)
                .concatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Calls the service's get_all_labels_list, whose result type is GetClassifyListResponse even
     * though the method name speaks of labels.
     */
    @Override
    public Observable<GetClassifyListResponse> get_all_labels_list() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_all_labels_list()
                .concatMap((Function<GetClassifyListResponse, ObservableSource<GetClassifyListResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The ReleaseOnlineSharonRequest object goes to the service's release_online_sharon unchanged;
     * on code 0 the ReleaseOnlineSharonResponse is emitted with whatever data the server returned.
     */
    @Override
    public Observable<ReleaseOnlineSharonResponse> release_online_sharon(ReleaseOnlineSharonRequest releaseOnlineSharonRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .release_online_sharon(releaseOnlineSharonRequest)
                .concatMap((Function<ReleaseOnlineSharonResponse, ObservableSource<ReleaseOnlineSharonResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * GetPayInfoRequest is converted with BeanUtils.bean2Map before calling the service's
     * get_pay_info.
     */
    @Override
    public Observable<GetPayInfoResponse> get_pay_info(GetPayInfoRequest getPayInfoRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_pay_info(BeanUtils.bean2Map(getPayInfoRequest))
                .concatMap((Function<GetPayInfoResponse, ObservableSource<GetPayInfoResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The parameter named getPayInfoRequest holds a GetSharonDetailsRequest. Its getSharonId() is
     * read first and passed as the first argument, then the whole request, converted by
     * BeanUtils.bean2Map, as the second; a null request throws NullPointerException at getSharonId
     * before any call is made.
     */
    @Override
    public Observable<GetSharonDetailsResponse> get_sharon_details(GetSharonDetailsRequest getPayInfoRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_sharon_details(getPayInfoRequest.getSharonId(), BeanUtils.bean2Map(getPayInfoRequest))
                .concatMap((Function<GetSharonDetailsResponse, ObservableSource<GetSharonDetailsResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Reuses ReleaseOnlineSharonRequest as the input type, but calls the service's
     * modify_sharon_details and yields only a BaseResponse rather than a
     * ReleaseOnlineSharonResponse.
     */
    @Override
    public Observable<BaseResponse> modify_sharon_details(ReleaseOnlineSharonRequest modifySharonDetailsRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .modify_sharon_details(modifySharonDetailsRequest)
                .concatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * No input; calls the service's get_pay_recharge_list and emits the GetPayRechargeListResponse
     * on code 0.
     */
    @Override
    public Observable<GetPayRechargeListResponse> get_pay_recharge_list() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_pay_recharge_list()
                .concatMap((Function<GetPayRechargeListResponse, ObservableSource<GetPayRechargeListResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The PayOrderRequest object is sent as is to the service's pay_order; a PayOrderResponse with
     * code 0 is emitted, any other code ends the stream with an error.
     */
    @Override
    public Observable<PayOrderResponse> pay_order(PayOrderRequest payOrderRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .pay_order(payOrderRequest)
                .concatMap((Function<PayOrderResponse, ObservableSource<PayOrderResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The CoachSettleRequest object is forwarded unchanged to the service's coach_settle, and a
     * BaseResponse with code 0 signals success.
     */
    @Override
    public Observable<BaseResponse> coach_settle(CoachSettleRequest coachSettleRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .coach_settle(coachSettleRequest)
                .concatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Reads getCourseId() from the request for the first argument and passes the request again,
     * converted by BeanUtils.bean2Map, as the second; a null request fails with
     * NullPointerException before the service is called.
     */
    @Override
    public Observable<GetCourseDetailsResponse> get_course_details(GetCourseDetailsRequest getCourseDetailsRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_course_details(getCourseDetailsRequest.getCourseId(), BeanUtils.bean2Map(getCourseDetailsRequest))
                .concatMap((Function<GetCourseDetailsResponse, ObservableSource<GetCourseDetailsResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * The CoachLikeRequest object goes straight to the service's coach_like, and the
     * CoachLikeResponse is emitted when its code is 0.
     */
    @Override
    public Observable<CoachLikeResponse> coach_like(CoachLikeRequest coachLikeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .coach_like(coachLikeRequest)
                .concatMap((Function<CoachLikeResponse, ObservableSource<CoachLikeResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Takes a CoachReplyLikeRequest yet returns the same CoachLikeResponse type as coach_like; the
     * service's coach_reply_like is the method called.
     */
    @Override
    public Observable<CoachLikeResponse> coach_reply_like(CoachReplyLikeRequest coachLikeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .coach_reply_like(coachLikeRequest)
                .concatMap((Function<CoachLikeResponse, ObservableSource<CoachLikeResponse>>) featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else {
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /*
     * Each method calls the platform service and maps the result code: 0 passes the
     * response on, -999 becomes a not-logged-in error, anything else becomes an
     * error carrying the server's message.
     */
    @Override
    public Observable<BaseResponse> mine_modify_pwd(MineModifyPwdRequest mineModifyPwdRequest) {
        // The service is looked up through PlatformService on every call rather than being cached
        // in a field. That way each request uses whatever MainApplication.context and the current
        // SessionManager hold at that moment.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().mine_modify_pwd(mineModifyPwdRequest)
                .concatMap((featureResultResponse) -> {
                    // This lambda has no explicit Function cast; its parameter type is inferred
                    // from what the service's mine_modify_pwd returns, so getCode and getMessage
                    // are resolved on that type.
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * The ModifyNewCellphoneRequest object is forwarded to the service's modify_new_cellphone; a
     * BaseResponse with code 0 is the only successful outcome.
     */
    @Override
    public Observable<BaseResponse> modify_new_cellphone(ModifyNewCellphoneRequest modifyNewCellphoneRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().modify_new_cellphone(modifyNewCellphoneRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }

                });

    }

    /**
     * Sends the VerifyCellphoneRequest object unchanged to the service's verify_cellphone and maps
     * the BaseResponse code as usual.
     */
    @Override
    public Observable<BaseResponse> verify_cellphone(VerifyCellphoneRequest verifyCellphoneRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().verify_cellphone(verifyCellphoneRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }

                });

    }

    /**
     * The request class is spelled PwdVerifyCellponeRequest while the method names say cellphone;
     * the object is passed to the service's pwd_verify_cellphone as is.
     */
    @Override
    public Observable<BaseResponse> pwd_verify_cellphone(PwdVerifyCellponeRequest pwdVerifyCellponeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().pwd_verify_cellphone(pwdVerifyCellponeRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }

                });
    }

    /**
     * The WechatLoginRequest object is forwarded to the service's wechat_login; on code 0 the
     * LoginResponse is emitted, the same type that pwd_login and code_login return.
     */
    @Override
    public Observable<LoginResponse> wechat_login(WechatLoginRequest wechatLoginRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().wechat_login(wechatLoginRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }

                });
    }

    /**
     * Returns a LoginResponse, like the login methods, although its input is a
     * WechatBindPhoneRequest sent to the service's wechat_bind_phone.
     */
    @Override
    public Observable<LoginResponse> wechat_bind_phone(WechatBindPhoneRequest wechatBindPhoneRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().wechat_bind_phone(wechatBindPhoneRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The WechatBindRequest object is sent as is to the service's wechat_bind; the result type
     * here is WechatBindResponse, not BaseResponse.
     */
    @Override
    public Observable<WechatBindResponse> wechat_bind(WechatBindRequest wechatBindRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().wechat_bind(wechatBindRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Takes no input and calls the service's wechat_unbind; a BaseResponse with code 0 means
     * success.
     */
    @Override
    public Observable<BaseResponse> wechat_unbind() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().wechat_unbind()
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Chooses between two service methods by the id string and maps both results the same way:
     * code 0 emits, -999 gives the not-logged-in error, anything else the server's message.
     */
    @Override
    public Observable<GetUserFansListResponse> get_user_fans_list(GetUserFansListRequest getUserFansListRequest, String id) {
        // id must not be null: isEmpty on null throws NullPointerException before any request is
        // made. An empty string selects the current user's list; any other value selects that
        // user's list.
        if (id.isEmpty()) {
            // Empty id: get_mine_fans receives only the request converted by BeanUtils.bean2Map,
            // and id is not sent.
            return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_mine_fans(BeanUtils.bean2Map(getUserFansListRequest))
                    .concatMap((featureResultResponse) -> {
                        if (featureResultResponse.getCode() == 0) {
                            return Observable.just(featureResultResponse);
                        } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    });
        } else {
            // Non-empty id: it becomes the first argument of get_user_fans, e.g. id "42" gives
            // get_user_fans("42", converted request).
            return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_user_fans(id, BeanUtils.bean2Map(getUserFansListRequest))
                    .concatMap((featureResultResponse) -> {
                        if (featureResultResponse.getCode() == 0) {
                            return Observable.just(featureResultResponse);
                        } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    });
        }

    }

    /**
     * Gives the same call as get_user_fans_list with an empty id: both reach get_mine_fans with
     * the request converted by BeanUtils.bean2Map.
     */
    @Override
    public Observable<GetUserFansListResponse> get_mine_fans_list(GetUserFansListRequest getUserFansListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_mine_fans(BeanUtils.bean2Map(getUserFansListRequest))
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Mirrors get_user_fans_list: id must be non-null, an empty id uses the one-argument
     * get_user_attention and any other id the two-argument overload.
     */
    @Override
    public Observable<GetUserAttentionResponse> get_attention_list(GetAttentionListRequest getAttentionListRequest, String id) {
        if (id.isEmpty()) {
            // One-argument get_user_attention overload: only the converted request is sent, no id.
            return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_user_attention(BeanUtils.bean2Map(getAttentionListRequest))
                    .concatMap((featureResultResponse) -> {
                        if (featureResultResponse.getCode() == 0) {
                            return Observable.just(featureResultResponse);
                        } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    });
        } else {
            // Two-argument get_user_attention overload with the id first, e.g. id "7" gives
            // get_user_attention("7", converted request).
            return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_user_attention(id, BeanUtils.bean2Map(getAttentionListRequest))
                    .concatMap((featureResultResponse) -> {
                        if (featureResultResponse.getCode() == 0) {
                            return Observable.just(featureResultResponse);
                        } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    });
        }
    }

    /**
     * Calls the service's get_user_buy_content_history with the request converted by
     * BeanUtils.bean2Map; the result is typed only as BaseResponse.
     */
    @Override
    public Observable<BaseResponse> get_buy_content_history(GetMineBuyHistoryRequest getMineBuyHistoryRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_user_buy_content_history(BeanUtils.bean2Map(getMineBuyHistoryRequest))
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The UserFollowRequest object is sent as is to the service's user_follow, and a
     * UserFollowResponse with code 0 is emitted.
     */
    @Override
    public Observable<UserFollowResponse> user_follow(UserFollowRequest userFollowRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().user_follow(userFollowRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });

    }

    /**
     * Calls the service's get_user_comment with the GetUserCommentListRequest converted by
     * BeanUtils.bean2Map; on code 0 the GetUserCommentListResponse is emitted.
     */
    @Override
    public Observable<GetUserCommentListResponse> user_comment(GetUserCommentListRequest getUserCommentListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_user_comment(BeanUtils.bean2Map(getUserCommentListRequest)).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's get_user_unregister_verifyCode, and a BaseResponse with code 0
     * is the success case.
     */
    @Override
    public Observable<BaseResponse> unregister_verifyCode() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_user_unregister_verifyCode().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * Apart from fetching the service, nothing local happens in this method; a code -999 reply to
     * logout also ends in the not-logged-in error rather than completing.
     */
    @Override
    public Observable<BaseResponse> logout() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().logout().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * Takes a LogoutRequest and sends the object to the service's unregister_verify; success is a
     * BaseResponse with code 0.
     */
    @Override
    public Observable<BaseResponse> unregister_verify(LogoutRequest logoutRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().unregister_verify(logoutRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's user_info_wechat and emits the GetUserInfoWechatResponse on
     * code 0.
     */
    @Override
    public Observable<GetUserInfoWechatResponse> user_info_wechat() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().user_info_wechat().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's user_info_zhifubao and emits the GetUserInfoZhifubaoResponse
     * on code 0.
     */
    @Override
    public Observable<GetUserInfoZhifubaoResponse> user_info_zhifubao() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().user_info_zhifubao().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The BindZhifubaoRequest object goes to the service's bind_zhifubao unchanged; the reply is a
     * plain BaseResponse.
     */
    @Override
    public Observable<BaseResponse> bind_zhifubao(BindZhifubaoRequest bindZhifubaoRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().bind_zhifubao(bindZhifubaoRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's withdraw_code and treats only code 0 as success.
     */
    @Override
    public Observable<BaseResponse> withdraw_code() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().withdraw_code().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The WithdrawWechatRequest object is forwarded to the service's withdraw_wechat; a nonzero
     * code other than -999 surfaces the server's message as the error text.
     */
    @Override
    public Observable<BaseResponse> withdraw_wechat(WithdrawWechatRequest withdrawWechatRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().withdraw_wechat(withdrawWechatRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The repository says zhifubao while the service method is withdraw_alipay; the
     * WithdrawZhifubaoRequest object is passed unchanged.
     */
    @Override
    public Observable<BaseResponse> withdraw_zhifubao(WithdrawZhifubaoRequest withdrawZhifubaoRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().withdraw_alipay(withdrawZhifubaoRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's withdraw_info and emits the WithdrawInfoResponse on code 0.
     */
    @Override
    public Observable<WithdrawInfoResponse> withdraw_info() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().withdraw_info().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * GetWithdrawHistoryListRequest is converted with BeanUtils.bean2Map and sent to the service's
     * get_withdraw_history.
     */
    @Override
    public Observable<GetWithdrawHistoryResponse> get_withdraw_history(GetWithdrawHistoryListRequest getWithdrawHistoryListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_withdraw_history(BeanUtils.bean2Map(getWithdrawHistoryListRequest)).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's get_coach_licence and emits the CoachGetLicenceResponse on
     * code 0.
     */
    @Override
    public Observable<CoachGetLicenceResponse> get_coach_licence() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_coach_licence().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * AccountBalanceListRequest is converted with BeanUtils.bean2Map for the service's
     * get_account_balance_list.
     */
    @Override
    public Observable<AccountBalanceListResponse> get_account_balance_list(AccountBalanceListRequest accountBalanceListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_account_balance_list(BeanUtils.bean2Map(accountBalanceListRequest)).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The GetPosterTwoCodeRequest object is sent as is to the service's get_poster_two_code; the
     * result type is GetPosterTwoCodeResponse.
     */
    @Override
    public Observable<GetPosterTwoCodeResponse> get_poster_two_code(GetPosterTwoCodeRequest getPosterTwoCodeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_poster_two_code(getPosterTwoCodeRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * Repository overrides that each call the platform service through
     * PlatformService and pass the result through a shared check: code 0 passes
     * the response on, code -999 means not logged in, anything else becomes an
     * error carrying the server's message.
     */
	@Override
	public Observable<GetPosterTwoCodeResponse> get_poster_ground(GetPosterGroundRequest getPosterTwoCodeRequest) {
		// Here the cast names Observable rather than ObservableSource as the lambda's result type.
		// Both Observable.just and Observable.error return Observable, and Observable implements
		// ObservableSource, so concatMap accepts it. The GetPosterGroundRequest is passed
		// unconverted, and the result shares GetPosterTwoCodeResponse with get_poster_two_code.
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_poster_ground(getPosterTwoCodeRequest).concatMap((Function<GetPosterTwoCodeResponse, Observable< GetPosterTwoCodeResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Calls the service method spelled get_shaorn_poster_two_code with the
	 * GetSharonPosterTwoCodeRequest object; the reply type is GetPosterTwoCodeResponse.
	 */
	@Override
	public Observable<GetPosterTwoCodeResponse> get_sharon_poster_two_code(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_shaorn_poster_two_code(getPosterTwoCodeRequest).concatMap((Function<GetPosterTwoCodeResponse, Observable< GetPosterTwoCodeResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Calls the service's get_shaorn_poster_new with the same request type as
	 * get_sharon_poster_two_code, but the result type is GetPosterCustomizationResponse.
	 */
	@Override
	public Observable<GetPosterCustomizationResponse> get_sharon_poster_new(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_shaorn_poster_new(getPosterTwoCodeRequest).concatMap((Function<GetPosterCustomizationResponse, Observable< GetPosterCustomizationResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Reuses GetSharonPosterTwoCodeRequest as input even for the square poster; the service's
	 * get_square_poster_new returns a GetPosterCustomizationResponse.
	 */
	@Override
	public Observable<GetPosterCustomizationResponse> get_square_poster_new(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_square_poster_new(getPosterTwoCodeRequest).concatMap((Function<GetPosterCustomizationResponse, Observable< GetPosterCustomizationResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Same request and result types as get_square_poster_new; only the service method,
	 * get_course_poster_new, differs.
	 */
	@Override
	public Observable<GetPosterCustomizationResponse> get_course_poster_new(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_course_poster_new(getPosterTwoCodeRequest).concatMap((Function<GetPosterCustomizationResponse, Observable< GetPosterCustomizationResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Also takes GetSharonPosterTwoCodeRequest and yields GetPosterCustomizationResponse, via the
	 * service's get_course_offline_poster_new.
	 */
	@Override
	public Observable<GetPosterCustomizationResponse> get_course_offline_poster_new(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_course_offline_poster_new(getPosterTwoCodeRequest).concatMap((Function<GetPosterCustomizationResponse, Observable< GetPosterCustomizationResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The GetCoursePosterTwoCodeRequest object goes to the service's get_course_poster_two_code,
	 * and the result is a GetPosterTwoCodeResponse.
	 */
	@Override
	public Observable<GetPosterTwoCodeResponse> get_course_poster_two_code(GetCoursePosterTwoCodeRequest getCoursePosterTwoCodeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_course_poster_two_code(getCoursePosterTwoCodeRequest).concatMap((Function<GetPosterTwoCodeResponse, Observable< GetPosterTwoCodeResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * GetCouponNumRequest is converted with BeanUtils.bean2Map before the service's get_coupon_num
	 * is called.
	 */
	@Override
	public Observable<GetCouponNumResponse> get_coupon_num(GetCouponNumRequest getCouponNumRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_coupon_num(BeanUtils.bean2Map(getCouponNumRequest)).concatMap((Function<GetCouponNumResponse, Observable<GetCouponNumResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The sharon_id string is forwarded unchanged to the service's get_sharon_replay_url; the
	 * GetSharonReplayUrlResponse is emitted on code 0.
	 */
	@Override
	public Observable<GetSharonReplayUrlResponse> get_sharon_replay_url(String  sharon_id) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_sharon_replay_url(sharon_id).concatMap((Function<GetSharonReplayUrlResponse, Observable<GetSharonReplayUrlResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The request is handed to the service unchanged.
	 */
	@Override
	public Observable<BaseResponse> delete_sharon_comment_id(DeleteSharonCommentIdRequest deleteSharonCommentIdRequest) {
		// The result is a BaseResponse, so on code 0 the caller learns only that the code was 0;
		// there is no further payload type to read.
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().delete_sharon_comment_id(deleteSharonCommentIdRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The SharonCommentLikeRequest object goes to the service's sharon_comment_like, and the
	 * SharonCommentLikeResponse is emitted on code 0.
	 */
	@Override
	public Observable<SharonCommentLikeResponse> sharon_comment_like(SharonCommentLikeRequest sharonCommentLikeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().sharon_comment_like(sharonCommentLikeRequest).concatMap((Function<SharonCommentLikeResponse, Observable<SharonCommentLikeResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The repository name check_sharon_SecretKey maps to the service's check_secret_key; the
	 * CheckSecretKeyRequest object is sent unchanged and a nonzero code becomes an error.
	 */
	@Override
	public Observable<BaseResponse> check_sharon_SecretKey(CheckSecretKeyRequest  checkSecretKeyRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().check_secret_key(checkSecretKeyRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The SharonAddCommentRequest object is forwarded to the service's sharon_add_comment; success
	 * is a BaseResponse with code 0.
	 */
	@Override
	public Observable<BaseResponse> sharon_add_comment(SharonAddCommentRequest sharonAddCommentRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().sharon_add_comment(sharonAddCommentRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The course_id string is sent to the service's get_course_contents, whose name differs from
	 * this method's, and the CourseContentsResponse is emitted on code 0.
	 */
	@Override
	public Observable<CourseContentsResponse> course_contents(String course_id) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_course_contents(course_id).concatMap((Function<CourseContentsResponse, Observable<CourseContentsResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The CourseCommentLikeRequest object goes as is to the service's course_comment_like; the
	 * CourseCommentLikeResponse is emitted on code 0.
	 */
	@Override
	public Observable<CourseCommentLikeResponse> course_comment_like(CourseCommentLikeRequest courseCommentLikeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().course_comment_like(courseCommentLikeRequest).concatMap((Function<CourseCommentLikeResponse, Observable<CourseCommentLikeResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The DeleteCourseCommentIdRequest object is forwarded unchanged to the service's
	 * delete_course_comment_id.
	 */
	@Override
	public Observable<BaseResponse> delete_course_comment_id(DeleteCourseCommentIdRequest deleteCourseCommentIdRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().delete_course_comment_id(deleteCourseCommentIdRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Passes the two id strings in the same order it receives them: courseId first, sectionId
	 * second, to the service's get_course_section.
	 */
	@Override
	public Observable<GetCourseSectionResponse> get_course_section(String courseId, String sectionId) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_course_section(courseId, sectionId).concatMap((Function<GetCourseSectionResponse, Observable<GetCourseSectionResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The CourseAddCommentRequest object goes to the service's course_add_comment; success is a
	 * BaseResponse with code 0.
	 */
	@Override
	public Observable<BaseResponse> course_add_comment(CourseAddCommentRequest courseAddCommentRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().course_add_comment(courseAddCommentRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The SectionStudyRequest object is sent unchanged to the service's section_study, and the
	 * SectionStudyResponse is emitted on code 0.
	 */
	@Override
	public Observable<SectionStudyResponse> section_study(SectionStudyRequest sectionStudyRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().section_study(sectionStudyRequest).concatMap((Function<SectionStudyResponse, Observable<SectionStudyResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Takes courseId then sectionId and passes them in that order to the service's
	 * course_material; the result is typed only as BaseResponse.
	 */
	@Override
	public Observable<BaseResponse> course_material(String courseId, String sectionId) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().course_material(courseId, sectionId).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Same argument order as course_material, courseId then sectionId, but calls the service's
	 * course_tool.
	 */
	@Override
	public Observable<BaseResponse> course_tool(String courseId, String sectionId) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().course_tool(courseId, sectionId).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The repository name is coupon_type and the service's is coupon_types; the CouponTypeRequest
	 * is converted with BeanUtils.bean2Map first.
	 */
	@Override
	public Observable<CouponTypeResponse> coupon_type(CouponTypeRequest  couponTypeRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coupon_types(BeanUtils.bean2Map(couponTypeRequest)).concatMap((Function<CouponTypeResponse, Observable<CouponTypeResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The sharon_id string is forwarded unchanged to the service's get_sharon_status.
	 */
	@Override
	public Observable<GetSharonStatusResponse> get_sharon_status(String sharon_id) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_sharon_status(sharon_id).concatMap((Function<GetSharonStatusResponse, Observable<GetSharonStatusResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The argument order is swapped on the way through: this method takes the request first and
	 * sharon_id second, while the service's get_sharon_coach_list receives sharon_id first and the
	 * converted request second.
	 */
	@Override
	public Observable<GetSharonCoachResponse> get_sharon_coach_list(GetSharonCoachListRequest getSharonCoachListRequest,String sharon_id) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_sharon_coach_list(sharon_id,BeanUtils.bean2Map(getSharonCoachListRequest)).concatMap((Function<GetSharonCoachResponse, Observable<GetSharonCoachResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Despite its name, the parameter sharon_id is a DeleteSharonRequest object, and it is passed
	 * as is to the service's delete_sharon_id.
	 */
	@Override
	public Observable<BaseResponse> delete_sharon_id(DeleteSharonRequest sharon_id) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().delete_sharon_id(sharon_id).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * Sends sharon_id to the service's send_email and maps the resulting BaseResponse code.
	 */
	@Override
	public Observable<BaseResponse> send_email(String sharon_id, String history_id) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().send_email(sharon_id).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * No input; calls the service's get_robot_id and emits the GetRobotIdResponse on code 0.
	 */
	@Override
	public Observable<GetRobotIdResponse> get_robot_id() {
		return PlatformService.getInstance(MainApplication.context,  SessionManager.getInstance()).getService().get_robot_id().concatMap((Function<GetRobotIdResponse, Observable<GetRobotIdResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * GetCouponListRequest is converted with BeanUtils.bean2Map for the service's get_coupon_list.
	 */
	@Override
	public Observable<GetCouponListResponse> get_coupon_list(GetCouponListRequest getCouponListRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_coupon_list(BeanUtils.bean2Map(getCouponListRequest)).concatMap((Function<GetCouponListResponse, Observable<GetCouponListResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The phone string is forwarded unchanged to the service's common_user; the CommonUserResponse
	 * is emitted on code 0.
	 */
	@Override
	public Observable<CommonUserResponse> common_user(String phone) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().common_user(phone).concatMap((Function<CommonUserResponse, Observable<CommonUserResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

	/**
	 * The CouponGiveRequest object goes to the service's coupon_give; success is a BaseResponse
	 * with code 0.
	 */
	@Override
	public Observable<BaseResponse> coupon_give(CouponGiveRequest couponGiveRequest) {
		return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coupon_give(couponGiveRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
			if (featureResultResponse.getCode() == 0) {
				return Observable.just(featureResultResponse);
			} else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
				return Observable.error(new Exception("未登录"));
			} else {
				return Observable.error(new Exception(featureResultResponse.getMessage()));
			}
		});
	}

    /**
     * A plain lambda with no cast: its parameter type is inferred from the service's
     * sharon_comment_reply result, and getCode and getMessage are resolved on that type.
     */
    @Override
    public Observable<BaseResponse> sharon_comment_reply(SharonCommentReplyRequest sharonCommentReplyRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().sharon_comment_reply(sharonCommentReplyRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The CourseCommentReplyRequest object is forwarded unchanged to the service's
     * course_comment_reply.
     */
    @Override
    public Observable<BaseResponse> course_comment_reply(CourseCommentReplyRequest courseCommentReplyRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().course_comment_reply(courseCommentReplyRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * GetCoachDetailsRequest is converted with BeanUtils.bean2Map and sent to the service's
     * get_coach_details; the GetCoachDetailsResponse is emitted on code 0.
     */
    @Override
    public Observable<GetCoachDetailsResponse> get_coach_details(GetCoachDetailsRequest getCoachDetailsRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_coach_details(BeanUtils.bean2Map(getCoachDetailsRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The CoachCommentLikeRequest object goes to the service's coach_comment_like, and the
     * CoachCommentLikeResponse is emitted on code 0.
     */
    @Override
    public Observable<CoachCommentLikeResponse> coach_comment_like(CoachCommentLikeRequest coachCommentLikeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_comment_like(coachCommentLikeRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The DeleteCoachCommentIdRequest object is forwarded unchanged to the service's
     * delete_coach_comment_id.
     */
    @Override
    public Observable<BaseResponse> delete_coach_comment_id(DeleteCoachCommentIdRequest deleteCoachCommentIdRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().delete_coach_comment_id(deleteCoachCommentIdRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The CoachAddCommentRequest object goes as is to the service's coach_add_comment; the result
     * is a plain BaseResponse.
     */
    @Override
    public Observable<BaseResponse> coach_add_comment(CoachAddCommentRequest coachAddCommentRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_add_comment(coachAddCommentRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The CoachCommentReplyRequest object is forwarded to the service's coach_comment_reply and
     * mapped on its code.
     */
    @Override
    public Observable<BaseResponse> coach_comment_reply(CoachCommentReplyRequest coachCommentReplyRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_comment_reply(coachCommentReplyRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The parameter is named coachCommentReplyRequest but holds a DemandCommentReplyRequest; it
     * goes unchanged to the service's demand_comment_reply.
     */
    @Override
    public Observable<BaseResponse> demand_comment_reply(DemandCommentReplyRequest coachCommentReplyRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().demand_comment_reply(coachCommentReplyRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The repository method generate_report calls the service's generate_reply with the
     * GenerateReportRequest object.
     */
    @Override
    public Observable<BaseResponse> generate_report(GenerateReportRequest generateReportRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().generate_reply(generateReportRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * GetGiveCouponListRequest is converted with BeanUtils.bean2Map and handed to the service's
     * get_give_coupon_list.
     */
    @Override
    public Observable<GetGiveCouponListResponse> get_give_coupon_list(GetGiveCouponListRequest getGiveCouponListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_give_coupon_list(BeanUtils.bean2Map(getGiveCouponListRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * Calls the service's my_customer_list, whose name differs from this one, with the
     * MyCustomerListRequest converted by BeanUtils.bean2Map.
     */
    @Override
    public Observable<GetMyCustomerListResponse> get_customer_list(MyCustomerListRequest myCustomerListRequest) {//我的学员
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().my_customer_list(BeanUtils.bean2Map(myCustomerListRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The tabDate string is passed unchanged to the service's schedule_day; its format is whatever
     * the caller supplies, since nothing here parses it.
     */
    @Override
    public Observable<ScheduleDayListResponse> schedule_day(String tabDate) {//获取日历排课列表
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().schedule_day(tabDate).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's schedule_month and emits the ScheduleMonthListResponse on code
     * 0.
     */
    @Override
    public Observable<ScheduleMonthListResponse> schedule_month() {//获取日历排课列表
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().schedule_month().concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The ReleaseGymRequest object goes to the service's release_gym, and the result type is
     * ReleaseOnlineGymResponse.
     */
    @Override
    public Observable<ReleaseOnlineGymResponse> release_gym(ReleaseGymRequest releaseGymRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().release_gym(releaseGymRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * Like get_sharon_coach_list, the arguments swap order: the request comes first here, but the
     * service's sharon_chat_history gets sharon_id first and the converted request second.
     */
    @Override
    public Observable<SharonChatHistoryResponse> sharon_chat_history(SharonChatHistoryRequest sharonChatHistoryRequest,String sharon_id) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().sharon_chat_history(sharon_id,BeanUtils.bean2Map(sharonChatHistoryRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * Builds the second argument by hand: a map holding only userId. For example,
     * sharon_chat_num("s1", "u9") calls the service's sharon_chat_num("s1", {userId=u9}).
     */
    @Override
    public Observable<SharonChatNumResponse> sharon_chat_num(String sharon_id,String user_id) {
        // A new map per call; a null user_id is stored as a null value, which HashMap allows.
        HashMap<String,Object>map = new HashMap<>();
        // This literal key is the only entry in the map, so renaming it changes the one field name
        // the service receives.
        map.put("userId",user_id);
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().sharon_chat_num(sharon_id,map).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * OfflineCourseLabelRequest is converted with BeanUtils.bean2Map for the service's
     * offline_course_label.
     */
    @Override
    public Observable<OfflineCourseLabelResponse> offline_course_label(OfflineCourseLabelRequest offlineCourseLabelRequest) {//获取课程标签
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().offline_course_label(BeanUtils.bean2Map(offlineCourseLabelRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The parameter is named offlineCourseLabelRequest but holds a GetOfflineCourseListRequest; it
     * is converted with BeanUtils.bean2Map for the service's offline_course_list.
     */
    @Override
    public Observable<OfflineCourseListResponse> offline_course_list(GetOfflineCourseListRequest offlineCourseLabelRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().offline_course_list(BeanUtils.bean2Map(offlineCourseLabelRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The OfflineCoursePosterRequest object goes unconverted to the service's
     * offline_course_poster.
     */
    @Override
    public Observable<OfflineCoursePosterResponse> offline_course_poster(OfflineCoursePosterRequest offlineCoursePosterRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().offline_course_poster(offlineCoursePosterRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's sharon_labels and emits the SharonLabelsResponse on code 0.
     */
    @Override
    public Observable<SharonLabelsResponse> sharon_labels() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().sharon_labels().concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * courseId is the first argument to the service's offline_course_details, the request
     * converted by BeanUtils.bean2Map the second, the same order this method receives them in.
     */
    @Override
    public Observable<OfflineCourseDetailsResponse> offline_course_details(String courseId,OfflineCourseDetailsRequest offlineCourseDetailsRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().offline_course_details(courseId,BeanUtils.bean2Map(offlineCourseDetailsRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The CoachPosterRequest object is forwarded unchanged to the service's coach_poster, and the
     * CoachPosterResponse is emitted on code 0.
     */
    @Override
    public Observable<CoachPosterResponse> coach_poster(CoachPosterRequest coachPosterRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_poster(coachPosterRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * CoachForkeywordRequest is converted with BeanUtils.bean2Map for the service's
     * coach_for_keyword.
     */
    @Override
    public Observable<CoachForkeywordResponse> coach_for_keyword(CoachForkeywordRequest coachForkeywordRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_for_keyword(BeanUtils.bean2Map(coachForkeywordRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * Calls the service's convey_light with no arguments; the repository name convey_light_date
     * differs from it.
     */
    @Override
    public Observable<ConveyLightDateResponse> convey_light_date() {//获取传光日期
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().convey_light().concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * The repository says convey_lights_poster and the service convey_light_poster; the
     * ConveyLightsPosterRequest object is sent unconverted.
     */
    @Override
    public  Observable<ConveyLightsPosterResponse> convey_lights_poster(ConveyLightsPosterRequest conveyLightsPosterRequest){
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().convey_light_poster(conveyLightsPosterRequest).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * No input; calls the service's get_verson and emits the GetVersonResponse on code 0.
     */
    @Override
    public Observable<GetVersonResponse> get_verson(){
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_verson().concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * DemandDetailsRequest is converted with BeanUtils.bean2Map for the service's demand_details.
     */
    @Override
    public Observable<DemandDetailsResponse> demand_details(DemandDetailsRequest demandDetailsRequest){
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().demand_details(BeanUtils.bean2Map(demandDetailsRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode()==0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * GetCertListRequest is converted with BeanUtils.bean2Map for the service's get_cert_list.
     */
    @Override
    public Observable<GetCertListResponse> get_cert_list(GetCertListRequest getCertListRequest){
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_cert_list(BeanUtils.bean2Map(getCertListRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode()==0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    /**
     * Repository backed by the platform service. Each response with code 0 is passed on,
     * code -999 becomes a not-logged-in error, and any other code becomes an error
     * carrying the server message.
     */
    @Override
    public Observable<AdvertisingResponse> get_advertising() {
        // An anonymous Function replaces the lambda. Its apply is declared to throw Exception, as
        // RxJava's Function allows; any exception thrown inside it would reach the subscriber as
        // an error. The branches match the lambda versions.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_advertising().concatMap(new Function<AdvertisingResponse, ObservableSource<AdvertisingResponse>>() {
            @Override
            public ObservableSource<AdvertisingResponse> apply(AdvertisingResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * The ReleaseDemandRequest object goes to the service's release_demand; success is a
     * BaseResponse with code 0.
     */
    @Override
    public Observable<BaseResponse> release_demand(ReleaseDemandRequest releaseDemandRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().release_demand(releaseDemandRequest).concatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }


            }
        });
    }

    /**
     * The repository name is buy_decord and the service's buy_record; the BuyRecordRequest is
     * converted with BeanUtils.bean2Map before the call.
     */
    @Override
    public Observable<BuyRecordResponse> buy_decord(BuyRecordRequest buyRecordRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().buy_record(BeanUtils.bean2Map(buyRecordRequest)).concatMap(new Function<BuyRecordResponse, ObservableSource<BuyRecordResponse>>() {
            @Override
            public ObservableSource<BuyRecordResponse> apply(BuyRecordResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * MineOrderRequest is converted with BeanUtils.bean2Map for the service's mine_order; the
     * MineOrderResponse is emitted on code 0.
     */
    @Override
    public Observable<MineOrderResponse> mine_order(MineOrderRequest mineOrderRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().mine_order(BeanUtils.bean2Map(mineOrderRequest)).concatMap(new Function<MineOrderResponse, ObservableSource<MineOrderResponse>>() {
            @Override
            public ObservableSource<MineOrderResponse> apply(MineOrderResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * MinePageRequest is converted with BeanUtils.bean2Map for the service's mine_page.
     */
    @Override
    public Observable<MinePageResponse> mine_page(MinePageRequest minePageRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().mine_page(BeanUtils.bean2Map(minePageRequest)).concatMap(new Function<MinePageResponse, ObservableSource<MinePageResponse>>() {
            @Override
            public ObservableSource<MinePageResponse> apply(MinePageResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * Calls the service's main_page, not main_page_label, with the MainPageLabelRequest converted
     * by BeanUtils.bean2Map.
     */
    @Override
    public Observable<MainPageLabelResponse> main_page_label(MainPageLabelRequest mainPageLabelRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().main_page(BeanUtils.bean2Map(mainPageLabelRequest)).concatMap(new Function<MainPageLabelResponse, ObservableSource<MainPageLabelResponse>>() {
            @Override
            public ObservableSource<MainPageLabelResponse> apply(MainPageLabelResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's buy_vip and emits the BuyVipResponse on code 0.
     */
    @Override
    public Observable<BuyVipResponse> buy_vip() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().buy_vip().concatMap(new Function<BuyVipResponse, ObservableSource<BuyVipResponse>>() {
            @Override
            public ObservableSource<BuyVipResponse> apply(BuyVipResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * Only getSharonId() of the AudioEmailRequest is sent to the service's audio_emails; a null
     * request throws NullPointerException before any call.
     */
    @Override
    public Observable<BaseResponse> audio_emails(AudioEmailRequest audioEmailRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().audio_emails(audioEmailRequest.getSharonId()).concatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * MainClassifyRequest is converted with BeanUtils.bean2Map for the service's main_classify.
     */
    @Override
    public Observable<MainClassifyResponse> main_classify(MainClassifyRequest mainClassifyRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().main_classify(BeanUtils.bean2Map(mainClassifyRequest)).concatMap(new Function<MainClassifyResponse, ObservableSource<MainClassifyResponse>>() {
            @Override
            public ObservableSource<MainClassifyResponse> apply(MainClassifyResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * OriginLabelsRequest is converted with BeanUtils.bean2Map for the service's origin_labels.
     */
    @Override
    public Observable<OriginLabelsResponse> origin_labels(OriginLabelsRequest originLabelsRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().origin_labels(BeanUtils.bean2Map(originLabelsRequest)).concatMap(new Function<OriginLabelsResponse, ObservableSource<OriginLabelsResponse>>() {
            @Override
            public ObservableSource<OriginLabelsResponse> apply(OriginLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's origin_labels_tree and emits the OriginLabelsTreeResponse on
     * code 0.
     */
    @Override
    public Observable<OriginLabelsTreeResponse> origin_labels_tree() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().origin_labels_tree().concatMap(new Function<OriginLabelsTreeResponse, ObservableSource<OriginLabelsTreeResponse>>() {
            @Override
            public ObservableSource<OriginLabelsTreeResponse> apply(OriginLabelsTreeResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * ClassifyContentRequest is converted with BeanUtils.bean2Map for the service's
     * classify_content; the same result type is shared by the three origin search methods below.
     */
    @Override
    public Observable<ClassifyContentResponse> classify_content(ClassifyContentRequest classifyContentRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().classify_content(BeanUtils.bean2Map(classifyContentRequest)).concatMap(new Function<ClassifyContentResponse, ObservableSource<ClassifyContentResponse>>() {
            @Override
            public ObservableSource<ClassifyContentResponse> apply(ClassifyContentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's get_sharon_release_labels and emits the
     * GetSharonReleaseLabelsResponse on code 0.
     */
    @Override
    public Observable<GetSharonReleaseLabelsResponse> get_sharon_release_labels() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_sharon_release_labels().concatMap(new Function<GetSharonReleaseLabelsResponse, ObservableSource<GetSharonReleaseLabelsResponse>>() {
            @Override
            public ObservableSource<GetSharonReleaseLabelsResponse> apply(GetSharonReleaseLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * Named a search, but it calls the service's get_origin_sharon_more with the converted
     * GetOriginSharonSearchRequest, and the result is a ClassifyContentResponse.
     */
    @Override
    public Observable<ClassifyContentResponse> get_origin_sharon_search(GetOriginSharonSearchRequest getOriginSharonSearchRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_origin_sharon_more(BeanUtils.bean2Map(getOriginSharonSearchRequest)).concatMap(new Function<ClassifyContentResponse, ObservableSource<ClassifyContentResponse>>() {
            @Override
            public ObservableSource<ClassifyContentResponse> apply(ClassifyContentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * Calls the service's get_origin_course_more with the GetOriginCourseSearchRequest converted
     * by BeanUtils.bean2Map; the result type is ClassifyContentResponse.
     */
    @Override
    public Observable<ClassifyContentResponse> get_origin_course_search(GetOriginCourseSearchRequest getOriginCourseSearchRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_origin_course_more(BeanUtils.bean2Map(getOriginCourseSearchRequest)).concatMap(new Function<ClassifyContentResponse, ObservableSource<ClassifyContentResponse>>() {
            @Override
            public ObservableSource<ClassifyContentResponse> apply(ClassifyContentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * Takes the same GetOriginCourseSearchRequest type as get_origin_course_search but calls the
     * service's get_origin_offline_course_more.
     */
    @Override
    public Observable<ClassifyContentResponse> get_origin_off_course_search(GetOriginCourseSearchRequest getOriginCourseSearchRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_origin_offline_course_more(BeanUtils.bean2Map(getOriginCourseSearchRequest)).concatMap(new Function<ClassifyContentResponse, ObservableSource<ClassifyContentResponse>>() {
            @Override
            public ObservableSource<ClassifyContentResponse> apply(ClassifyContentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's get_labels and emits the GetLabelsResponse on code 0.
     */
    @Override
    public Observable<GetLabelsResponse> get_labels() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_labels().concatMap(new Function<GetLabelsResponse, ObservableSource<GetLabelsResponse>>() {
            @Override
            public ObservableSource<GetLabelsResponse> apply(GetLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's prompt_paid and emits the PromptPaidResponse on code 0.
     */
    @Override
    public Observable<PromptPaidResponse> prompt_paid() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().prompt_paid().concatMap(new Function<PromptPaidResponse, ObservableSource<PromptPaidResponse>>() {
            @Override
            public ObservableSource<PromptPaidResponse> apply(PromptPaidResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's attach_labels and emits the AttachLabelsResponse on code 0.
     */
    @Override
    public Observable<AttachLabelsResponse> attach_labels() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().attach_labels().concatMap(new Function<AttachLabelsResponse, ObservableSource<AttachLabelsResponse>>() {
            @Override
            public ObservableSource<AttachLabelsResponse> apply(AttachLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * SquarePageRequest is converted with BeanUtils.bean2Map for the service's square_page.
     */
    @Override
    public Observable<SquarePageResponse> square_page(SquarePageRequest squarePageRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().square_page(BeanUtils.bean2Map(squarePageRequest)).concatMap(new Function<SquarePageResponse, ObservableSource<SquarePageResponse>>() {
            @Override
            public ObservableSource<SquarePageResponse> apply(SquarePageResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's square_label_list and emits the SquareLabelListResponse on
     * code 0.
     */
    @Override
    public Observable<SquareLabelListResponse> square_label_list() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().square_label_list().concatMap(new Function<SquareLabelListResponse, ObservableSource<SquareLabelListResponse>>() {
            @Override
            public ObservableSource<SquareLabelListResponse> apply(SquareLabelListResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's square_main and emits the SquareMainResponse on code 0.
     */
    @Override
    public Observable<SquareMainResponse> square_main() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().square_main().concatMap(new Function<SquareMainResponse, ObservableSource<SquareMainResponse>>() {
            @Override
            public ObservableSource<SquareMainResponse> apply(SquareMainResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * SquareRankMasterRequest is converted with BeanUtils.bean2Map for the service's
     * square_rank_master.
     */
    @Override
    public Observable<SquareRankMasterResponse> square_rank_master(SquareRankMasterRequest squareRankMasterRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().square_rank_master(BeanUtils.bean2Map(squareRankMasterRequest)).concatMap(new Function<SquareRankMasterResponse, ObservableSource<SquareRankMasterResponse>>() {
            @Override
            public ObservableSource<SquareRankMasterResponse> apply(SquareRankMasterResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * RankGenreRequest is converted with BeanUtils.bean2Map for the service's rank_genre.
     */
    @Override
    public Observable<RankGenreResponse> rank_genre(RankGenreRequest rankGenreRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().rank_genre(BeanUtils.bean2Map(rankGenreRequest)).concatMap(new Function<RankGenreResponse, ObservableSource<RankGenreResponse>>() {
            @Override
            public ObservableSource<RankGenreResponse> apply(RankGenreResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's rank_genre_mine and emits the RankGenreMineResponse on code 0.
     */
    @Override
    public Observable<RankGenreMineResponse> rank_genre_mine() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().rank_genre_mine().concatMap(new Function<RankGenreMineResponse, ObservableSource<RankGenreMineResponse>>() {
            @Override
            public ObservableSource<RankGenreMineResponse> apply(RankGenreMineResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * No input; calls the service's square_pay_info and emits the SquarePayInfoResponse on code 0.
     */
    @Override
    public Observable<SquarePayInfoResponse> square_pay_info() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().square_pay_info().concatMap(new Function<SquarePayInfoResponse, ObservableSource<SquarePayInfoResponse>>() {
            @Override
            public ObservableSource<SquarePayInfoResponse> apply(SquarePayInfoResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * The service method is spelled release_sequare; the ReleaseSquareRequest object is passed to
     * it unconverted.
     */
    @Override
    public Observable<ReleaseSquareResponse> release_square(ReleaseSquareRequest releaseSquareRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().release_sequare(releaseSquareRequest).concatMap(new Function<ReleaseSquareResponse, ObservableSource<ReleaseSquareResponse>>() {
            @Override
            public ObservableSource<ReleaseSquareResponse> apply(ReleaseSquareResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * SquareDailyPlannedRequest is converted with BeanUtils.bean2Map for the service's
     * square_daily, and the result type is SquareDailyPlannedResponse.
     */
    @Override
    public Observable<SquareDailyPlannedResponse> square_daily(SquareDailyPlannedRequest squareDailyPlannedRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().square_daily(BeanUtils.bean2Map(squareDailyPlannedRequest)).concatMap(new Function<SquareDailyPlannedResponse, ObservableSource<SquareDailyPlannedResponse>>() {
            @Override
            public ObservableSource<SquareDailyPlannedResponse> apply(SquareDailyPlannedResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * The SquareDeleteRequest object is sent unchanged to the service's square_delete; success is
     * a BaseResponse with code 0.
     */
    @Override
    public Observable<BaseResponse> square_delete(SquareDeleteRequest squareDeleteRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().square_delete(squareDeleteRequest).concatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * SquareDailyListRequest is converted with BeanUtils.bean2Map for the service's
     * square_daily_list.
     */
    @Override
    public Observable<SquareDailyListResponse> square_daily_list(SquareDailyListRequest squareDailyListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().square_daily_list(BeanUtils.bean2Map(squareDailyListRequest)).concatMap(new Function<SquareDailyListResponse, ObservableSource<SquareDailyListResponse>>() {
            @Override
            public ObservableSource<SquareDailyListResponse> apply(SquareDailyListResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    /**
     * Repository methods that call the platform service for square, reward, translate and
     * related requests, and pass failed responses on as observable errors.
     */
    /**
     * 注册方案的修改
     */
    @Override
    public Observable<SquareInfoModifyResponse> square_info_modify(SquareInfoModifyRequest squareInfoModifyRequest) {
        // SquareInfoModifyRequest is converted with BeanUtils.bean2Map for the service's
        // square_info_modify, and the SquareInfoModifyResponse is emitted on code 0.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_info_modify(BeanUtils.bean2Map(squareInfoModifyRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * Unlike square_info_modify, the SquareModifyRequest object is passed unconverted to the
     * service's square_modify, and only a BaseResponse comes back.
     */
    @Override
    public Observable<BaseResponse> square_modify(SquareModifyRequest squareModifyRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_modify(squareModifyRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * 注册方案加盟信息
     */
    @Override
    public Observable<SquareInfoResponse> square_info(SquareInfoRequest squareInfoRequest) {
        // SquareInfoRequest is converted with BeanUtils.bean2Map for the service's square_info;
        // the SquareInfoResponse is emitted on code 0.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_info(BeanUtils.bean2Map(squareInfoRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * 注册方案我的二维码
     */
    @Override
    public Observable<SquarePosterResponse> square_poster(SquarePosterRequest squarePosterRequest) {
        // The SquarePosterRequest object goes unconverted to the service's square_poster, and the
        // SquarePosterResponse is emitted on code 0.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_poster(squarePosterRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * The SquareJoinRequest object goes to the service's square_join; the three square_join_as
     * methods below take the same request type and differ only in the service method called.
     */
    @Override
    public Observable<BaseResponse> square_join(SquareJoinRequest squareJoinRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_join(squareJoinRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Same SquareJoinRequest as square_join, sent to the service's square_join_as_customer.
     */
    @Override
    public Observable<BaseResponse> square_join_as_customer(SquareJoinRequest squareJoinRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_join_as_customer(squareJoinRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Same SquareJoinRequest as square_join, sent to the service's square_join_as_feedback.
     */
    @Override
    public Observable<BaseResponse> square_join_as_feedback(SquareJoinRequest squareJoinRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_join_as_feedback(squareJoinRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Same SquareJoinRequest as square_join, sent to the service's square_join_as_coach.
     */
    @Override
    public Observable<BaseResponse> square_join_as_coach(SquareJoinRequest squareJoinRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_join_as_coach(squareJoinRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The word order differs between layers: square_modify_join_as_customer here calls the
     * service's square_join_modify_as_customer with the SquareJoinModifyRequest object.
     */
    @Override
    public Observable<BaseResponse> square_modify_join_as_customer(SquareJoinModifyRequest squareJoinRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_join_modify_as_customer(squareJoinRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Calls the service's square_join_modify_as_feedback with the SquareJoinModifyRequest object,
     * the same word swap as the customer variant.
     */
    @Override
    public Observable<BaseResponse> square_modify_join_as_feedback(SquareJoinModifyRequest squareJoinRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_join_modify_as_feedback(squareJoinRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Calls the service's square_join_modify_as_coach with the SquareJoinModifyRequest object.
     */
    @Override
    public Observable<BaseResponse> square_modify_join_as_coach(SquareJoinModifyRequest squareJoinRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_join_modify_as_coach(squareJoinRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * 注册方案我的排名
     */
    @Override
    public Observable<SquareRankMasterInfoResponse> squareRankMasterInfo(SquareRankMasterInfoRequest squareRankMasterInfoRequest) {
        // The repository's camelCase squareRankMasterInfo calls the service's square_master_info
        // with the request converted by BeanUtils.bean2Map.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_master_info(BeanUtils.bean2Map(squareRankMasterInfoRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's coach_statistic_email and treats only code 0 as success.
     */
    @Override
    public Observable<BaseResponse> coach_statistic_email() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .coach_statistic_email()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * Calls the service's sharon_reward_pay_info with no arguments; the repository name drops the
     * _info suffix.
     */
    @Override
    public Observable<SharonRewardPayInfoResponse> sharon_reward_pay() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .sharon_reward_pay_info()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Named a recharge list, but it calls the service's get_sharon_coin_list and yields a
     * GetSharonCoinListResponse.
     */
    @Override
    public Observable<GetSharonCoinListResponse> get_sharon_recharge_list() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .get_sharon_coin_list()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * The SharonRewardRequest object goes to the service's sharon_reward, and the result is a
     * PayOrderResponse, the same type pay_order returns.
     */
    @Override
    public Observable<PayOrderResponse> sharon_reward(SharonRewardRequest sharonRewardRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .sharon_reward(sharonRewardRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The parameter named id is a MyRewardListRequest; it is converted with BeanUtils.bean2Map for
     * the service's my_reward.
     */
    @Override
    public Observable<MyRewardListResponse> my_reward(MyRewardListRequest id) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .my_reward(BeanUtils.bean2Map(id))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's my_poster and emits a GetPosterTwoCodeResponse on code 0.
     */
    @Override
    public Observable<GetPosterTwoCodeResponse> my_poster() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .my_poster()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * The service method is spelled sqaure_page_single; it receives the SquarePageSingleRequest
     * converted by BeanUtils.bean2Map.
     */
    @Override
    public Observable<SquarePageSingleResponse> square_page_single(SquarePageSingleRequest squarePageSingleRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .sqaure_page_single( BeanUtils.bean2Map(squarePageSingleRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The CouponUseRequest object is sent unconverted to the service's coupon_use; success is a
     * BaseResponse with code 0.
     */
    @Override
    public Observable<BaseResponse> coupon_use(CouponUseRequest couponUseRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .coupon_use(couponUseRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's translate_info and emits the TranslateInfoResponse on code 0.
     */
    @Override
    public Observable<TranslateInfoResponse> translate_info() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .translate_info()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The TranslateOrderRequest object goes to the service's translate_order; only a BaseResponse
     * comes back.
     */
    @Override
    public Observable<BaseResponse> translate_order(TranslateOrderRequest translateOrderRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .translate_order(translateOrderRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * TranslatePriceRequest is converted with BeanUtils.bean2Map for the service's
     * translate_price.
     */
    @Override
    public Observable<TranslatePriceResponse> translate_price(TranslatePriceRequest translatePriceRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .translate_price(BeanUtils.bean2Map(translatePriceRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * LookRecordRequest is converted with BeanUtils.bean2Map for the service's look_record.
     */
    @Override
    public Observable<LookRecordResponse> look_record(LookRecordRequest lookRecordRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .look_record(BeanUtils.bean2Map(lookRecordRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Calls the service's sharon_translate_info, not sharon_translate, with the request converted
     * by BeanUtils.bean2Map.
     */
    @Override
    public Observable<SharonTranslateInfoResponse> sharon_translate(SharonTranslateInfoRequest sharonTranslateInfoRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .sharon_translate_info(BeanUtils.bean2Map(sharonTranslateInfoRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * Calls the service's translate_start with the SharonTranslateStartRequest object unconverted.
     */
    @Override
    public Observable<BaseResponse> sharon_translate_start(SharonTranslateStartRequest sharonTranslateStartRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .translate_start(sharonTranslateStartRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The ModifyEmailRequest object goes to the service's modify_email; success is a BaseResponse
     * with code 0.
     */
    @Override
    public Observable<BaseResponse> modify_email(ModifyEmailRequest modifyEmailRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .modify_email(modifyEmailRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The SquareCancelIdentityRequest object goes unchanged to the service's
     * square_cancel_identity.
     */
    @Override
    public Observable<BaseResponse> square_cancel_identity(SquareCancelIdentityRequest squareCancelIdentityRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .square_cancel_identity(squareCancelIdentityRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * RewardRecordRequest is converted with BeanUtils.bean2Map for the service's reward_record.
     */
    @Override
    public Observable<RewardRecordResponse> reward_record(RewardRecordRequest rewardRecordRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .reward_record(BeanUtils.bean2Map(rewardRecordRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Only getSharonId() is sent, to the service's review_reward_per; a null request throws
     * NullPointerException before any call.
     */
    @Override
    public Observable<ReviewRewardPersonalResponse> review_reward_personal(ReviewRewardPersonalRequest reviewRewardPersonalRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .review_reward_per(reviewRewardPersonalRequest.getSharonId())
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Repository methods that send requests to the platform service and check each response
     * code before passing it on.
     */
    @Override
    public Observable<BaseResponse> user_report(UserReportRequest userReportRequest) {
        // The UserReportRequest object is passed unconverted to the service's user_report, and the
        // anonymous Function maps the BaseResponse code.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().user_report(userReportRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    // The message is written with Unicode escapes; javac turns them into
                    // characters at compile time, so the text is fixed by the escapes and not by
                    // the source file's encoding.
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The PaySignRequest object goes unconverted to the service's pay_sign; success is a
     * BaseResponse with code 0.
     */
    @Override
    public Observable<BaseResponse> pay_sign(PaySignRequest paySignRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().pay_sign(paySignRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


    /**
     * GroundListRequest is converted with BeanUtils.bean2Map for the service's ground_list.
     */
    @Override
    public Observable<GroundListResponse> ground_list(GroundListRequest groundListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_list(BeanUtils.bean2Map(groundListRequest)).concatMap(new Function<GroundListResponse, Observable<GroundListResponse>>() {
            @Override
            public Observable<GroundListResponse> apply(GroundListResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The parameter is named groundListRequest but holds a GroundUserListRequest; it goes to the
     * service's ground_user_list, and the result shares GroundListResponse with ground_list.
     */
    @Override
    public Observable<GroundListResponse> ground_user_list(GroundUserListRequest groundListRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_user_list(BeanUtils.bean2Map(groundListRequest)).concatMap(new Function<GroundListResponse, Observable<GroundListResponse>>() {
            @Override
            public Observable<GroundListResponse> apply(GroundListResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The GroundLikeRequest object goes to the service's ground_like; ground_cancel_like below
     * takes the same request type.
     */
    @Override
    public Observable<BaseResponse> ground_like(GroundLikeRequest groundLikeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_like(groundLikeRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Same GroundLikeRequest type as ground_like, sent to the service's ground_cancel_like.
     */
    @Override
    public Observable<BaseResponse> ground_cancel_like(GroundLikeRequest groundLikeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_cancel_like(groundLikeRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The ReleaseGroundRequest object goes unconverted to the service's release_ground.
     */
    @Override
    public Observable<BaseResponse> release_ground(ReleaseGroundRequest releaseGroundRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().release_ground(releaseGroundRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * GroundInfoRequest is converted with BeanUtils.bean2Map for the service's ground_info.
     */
    @Override
    public Observable<GroundInfoResponse> ground_info(GroundInfoRequest groundInfoRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_info(BeanUtils.bean2Map(groundInfoRequest)).concatMap(new Function<GroundInfoResponse, Observable<GroundInfoResponse>>() {
            @Override
            public Observable<GroundInfoResponse> apply(GroundInfoResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * GroundCommentRequest is converted with BeanUtils.bean2Map for the service's ground_comment.
     */
    @Override
    public Observable<GroundCommentResponse> ground_comment(GroundCommentRequest groundCommentRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_comment(BeanUtils.bean2Map(groundCommentRequest)).concatMap(new Function<GroundCommentResponse, Observable<GroundCommentResponse>>() {
            @Override
            public Observable<GroundCommentResponse> apply(GroundCommentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The parameter is named groundCommentRequest but holds a GroundCommentLikeRequest; it is
     * passed unconverted to the service's ground_comment_like.
     */
    @Override
    public Observable<BaseResponse> ground_comment_like(GroundCommentLikeRequest groundCommentRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_comment_like(groundCommentRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Same GroundCommentLikeRequest type as ground_comment_like, sent to the service's
     * ground_comment_dislike.
     */
    @Override
    public Observable<BaseResponse> ground_comment_dislike(GroundCommentLikeRequest groundCommentRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_comment_dislike(groundCommentRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The GroundCommentAddRequest object goes to the service's ground_comment_add; success is a
     * BaseResponse with code 0.
     */
    @Override
    public Observable<BaseResponse> ground_comment_add(GroundCommentAddRequest groundCommentAddRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_comment_add(groundCommentAddRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The parameter named groundCommentAddRequest is a GroundCommentReplyAddRequest, passed
     * unconverted to the service's ground_comment_reply_add.
     */
    @Override
    public Observable<BaseResponse> ground_comment_reply_add(GroundCommentReplyAddRequest groundCommentAddRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_comment_reply_add(groundCommentAddRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The GroundCommentDeleteRequest object goes to the service's ground_comment_delete.
     */
    @Override
    public Observable<BaseResponse> ground_comment_delete(GroundCommentDeleteRequest groundCommentDeleteRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_comment_delete(groundCommentDeleteRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Takes the same GroundCommentDeleteRequest type as ground_comment_delete, but calls the
     * service's ground_details_delete.
     */
    @Override
    public Observable<BaseResponse> ground_details_delete(GroundCommentDeleteRequest groundCommentDeleteRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_details_delete(groundCommentDeleteRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * No input; calls the service's coach_apply_cancel and treats only code 0 as success.
     */
    @Override
    public Observable<BaseResponse> coach_apply_cancel() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_apply_cancel().concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * NoticeRecommendRequest is converted with BeanUtils.bean2Map for the service's
     * notice_recommend.
     */
    @Override
    public Observable<NoticeRecommendResponse> notice_recommend(NoticeRecommendRequest noticeRecommendRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().notice_recommend(BeanUtils.bean2Map(noticeRecommendRequest)).concatMap(new Function<NoticeRecommendResponse, Observable<NoticeRecommendResponse>>() {
            @Override
            public Observable<NoticeRecommendResponse> apply(NoticeRecommendResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * MyNoticeRequest is converted with BeanUtils.bean2Map for the service's my_notice.
     */
    @Override
    public Observable<MyNoticeResponse> my_notice(MyNoticeRequest noticeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().my_notice(BeanUtils.bean2Map(noticeRequest)).concatMap(new Function<MyNoticeResponse, Observable<MyNoticeResponse>>() {
            @Override
            public Observable<MyNoticeResponse> apply(MyNoticeResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The AddNoticeRequest object goes unconverted to the service's add_notice.
     */
    @Override
    public Observable<BaseResponse> add_notice(AddNoticeRequest addNoticeRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().add_notice(addNoticeRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * No input; calls the service's get_coach_labels and emits the GetCoachLabelsResponse on code
     * 0.
     */
    @Override
    public Observable<GetCoachLabelsResponse> get_coach_labels() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_coach_labels().concatMap(new Function<GetCoachLabelsResponse, Observable<GetCoachLabelsResponse>>() {
            @Override
            public Observable<GetCoachLabelsResponse> apply(GetCoachLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * No input; calls the service's customer_service and emits the GetCustomerServiceResponse on
     * code 0.
     */
    @Override

    public Observable<GetCustomerServiceResponse> customer_service() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().customer_service().concatMap(new Function<GetCustomerServiceResponse, Observable<GetCustomerServiceResponse>>() {
            @Override
            public Observable<GetCustomerServiceResponse> apply(GetCustomerServiceResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


    /**
     * GetUserStatusRequest is converted with BeanUtils.bean2Map for the service's get_user_status.
     */
    @Override
    public Observable<GetUserStatusResponse> get_user_status(GetUserStatusRequest getUserStatusRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_user_status(BeanUtils.bean2Map(getUserStatusRequest)).concatMap(new Function<GetUserStatusResponse, Observable<GetUserStatusResponse>>() {
            @Override
            public Observable<GetUserStatusResponse> apply(GetUserStatusResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    /**
     * GroundCommentAllRequest is converted with BeanUtils.bean2Map for the service's
     * ground_comment_all.
     */
    @Override
    public Observable<GroundCommentAllResponse> ground_comment_all(GroundCommentAllRequest groundCommentAllRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().ground_comment_all(BeanUtils.bean2Map(groundCommentAllRequest)).concatMap(new Function<GroundCommentAllResponse, Observable<GroundCommentAllResponse>>() {
            @Override
            public Observable<GroundCommentAllResponse> apply(GroundCommentAllResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The AddSharonAccessRequest object goes to the service's sharon_access_add; success is a
     * BaseResponse with code 0.
     */
    @Override
    public Observable<BaseResponse> sharon_access_add(AddSharonAccessRequest addSharonAccessRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().sharon_access_add(addSharonAccessRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The DeleteSharonAccessRequest object goes to the service's sharon_access_delete.
     */
    @Override
    public Observable<BaseResponse> sharon_access_delete(DeleteSharonAccessRequest deleteSharonAccessRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().sharon_access_delete(deleteSharonAccessRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * CoachV2DetailsRequest is converted with BeanUtils.bean2Map for the service's
     * coach_details_v2.
     */
    @Override
    public Observable<CoachV2DetailsResponse> coach_details_v2(CoachV2DetailsRequest coachV2DetailsRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_details_v2(BeanUtils.bean2Map(coachV2DetailsRequest)).concatMap(new Function<CoachV2DetailsResponse, Observable<CoachV2DetailsResponse>>() {
            @Override
            public Observable<CoachV2DetailsResponse> apply(CoachV2DetailsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * CoachDetailsCommentCountRequest is converted with BeanUtils.bean2Map for the service's
     * coach_details_comment_count.
     */
    @Override
    public Observable<CoachDetailsCommentCountResponse> coach_details_comment_count(CoachDetailsCommentCountRequest coachDetailsCommentCountRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_details_comment_count(BeanUtils.bean2Map(coachDetailsCommentCountRequest)).concatMap(new Function<CoachDetailsCommentCountResponse, Observable<CoachDetailsCommentCountResponse>>() {
            @Override
            public Observable<CoachDetailsCommentCountResponse> apply(CoachDetailsCommentCountResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * CoachV2DetailsCommentRequest is converted with BeanUtils.bean2Map for the service's
     * coach_details_comment_page.
     */
    @Override
    public Observable<CoachV2DetailsCommentResponse> coach_details_comment_page(CoachV2DetailsCommentRequest coachV2DetailsCommentRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_details_comment_page(BeanUtils.bean2Map(coachV2DetailsCommentRequest)).concatMap(new Function<CoachV2DetailsCommentResponse, Observable<CoachV2DetailsCommentResponse>>() {
            @Override
            public Observable<CoachV2DetailsCommentResponse> apply(CoachV2DetailsCommentResponse featureResultResponse) throws Exception {
                // Numeric promotion widens the code to double before comparing, so an integral
                // code of 0 matches here just as it matches the int literal in the other methods.
                if (featureResultResponse.getCode() == 0.0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999.0) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The CoachV2CommentAddRequest object goes unconverted to the service's coach_v2_comment_add.
     */
    @Override
    public Observable<BaseResponse> coach_v2_comment_add(CoachV2CommentAddRequest coachV2CommentAddRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_v2_comment_add(coachV2CommentAddRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    // Repository methods that call the platform service and map each response: a zero code passes
    // the result on, a -999 code becomes a login error, and any other code becomes an error carrying
    // the server message.
    @Override
    public Observable<CoachV2CommentReplyResponse> coach_v2_comment_reply_add(CoachV2CommentReplyRequest request) {
        // The CoachV2CommentReplyRequest goes unconverted to the service's
        // coach_v2_comment_reply_add, and on code 0 a CoachV2CommentReplyResponse is emitted
        // rather than a plain BaseResponse.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService()
                .coach_v2_comment_reply_add(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * The CoachV2CommentDeleteRequest object goes to the service's coach_v2_comment_delete; only a
     * BaseResponse comes back.
     */
    @Override
    public Observable<BaseResponse> coach_v2_comment_delete(CoachV2CommentDeleteRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService()
                .coach_v2_comment_delete(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The CoachV2CommentLikeRequest object goes to the service's coach_v2_comment_like, and the
     * CoachV2CommentLikeResponse is emitted on code 0.
     */
    @Override
    public Observable<CoachV2CommentLikeResponse> coach_v2_comment_like(CoachV2CommentLikeRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().coach_v2_comment_like(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * CoachDetailsContentRequest is converted with BeanUtils.bean2Map for the service's
     * coach_details_content.
     */
    @Override
    public Observable<CoachDetailsContentResponse> coach_details_content(CoachDetailsContentRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().coach_details_content(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * CoachSharonMoreRequest is converted with BeanUtils.bean2Map for the service's
     * coach_sharon_more.
     */
    @Override
    public Observable<CoachSharonMoreResponse> coach_sharon_more(CoachSharonMoreRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().coach_sharon_more(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * CoachCourseMoreRequest is converted with BeanUtils.bean2Map for the service's
     * coach_course_more.
     */
    @Override
    public Observable<CoachCourseMoreResponse> coach_course_more(CoachCourseMoreRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().coach_course_more(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's release_welfare_info and emits the ReleaseWelfareInfoResponse
     * on code 0.
     */
    @Override
    public Observable<ReleaseWelfareInfoResponse> release_welfare_info() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().release_welfare_info()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's release_welfare_label and emits the
     * ReleaseWelfareLabelResponse on code 0.
     */
    @Override
    public Observable<ReleaseWelfareLabelResponse> release_welfare_label() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().release_welfare_label()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * GetSelectSharonRequest is converted with BeanUtils.bean2Map for the service's
     * get_select_sharon.
     */
    @Override
    public Observable<GetSelectSharonResponse> get_select_sharon(GetSelectSharonRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().get_select_sharon(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The ReleaseWelfareRequest object goes unconverted to the service's release_welfare.
     */
    @Override
    public Observable<BaseResponse> release_welfare(ReleaseWelfareRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().release_welfare(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's public_benefit_info and emits the PublicBenefitInfoResponse on
     * code 0.
     */
    @Override
    public Observable<PublicBenefitInfoResponse> public_benefit_info() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().public_benefit_info()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's benefit_apply_result and emits the BenefitApplyResultResponse
     * on code 0.
     */
    @Override
    public Observable<BenefitApplyResultResponse> benefit_apply_result() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().benefit_apply_result()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's public_benefit_advertising and emits the
     * PublicBenefitAdvertisingResponse on code 0.
     */
    @Override
    public Observable<PublicBenefitAdvertisingResponse> public_benefit_advertising() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().public_benefit_advertising()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The BenefitListRequest object goes unconverted to the service's benefit_list, unlike most
     * list methods here, which use BeanUtils.bean2Map.
     */
    @Override
    public Observable<BenefitListResponse> benefit_list_response(BenefitListRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().benefit_list(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * GetChatSharonDetailsRequest is converted with BeanUtils.bean2Map for the service's
     * get_chat_sharon_details.
     */
    @Override
    public Observable<GetChatSharonDetailsResponse> get_chat_sharon_details(GetChatSharonDetailsRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().get_chat_sharon_details(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The ReleaseChatSharonRequest object goes to the service's release_chat_sharon;
     * modify_chat_sharon below uses the same request and result types.
     */
    @Override
    public Observable<ReleaseChatSharonResponse> release_chat_sharon(ReleaseChatSharonRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().release_chat_sharon(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Same request and result types as release_chat_sharon, sent to the service's
     * modify_chat_sharon.
     */
    @Override
    public Observable<ReleaseChatSharonResponse> modify_chat_sharon(ReleaseChatSharonRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().modify_chat_sharon(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Calls the service's chat_questions, plural, with the ChatQuestionsRequest converted by
     * BeanUtils.bean2Map.
     */
    @Override
    public Observable<ChatQuestionsResponse> chat_question(ChatQuestionsRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().chat_questions(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The DeletQuestionRequest object goes unconverted to the service's delete_question.
     */
    @Override
    public Observable<BaseResponse> delete_question(DeletQuestionRequest deletQuestionRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().delete_question(deletQuestionRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The ModifyQuestionRequest object goes unconverted to the service's modify_question.
     */
    @Override
    public Observable<BaseResponse> modify_question(ModifyQuestionRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().modify_question(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * LiveWordRequest is converted with BeanUtils.bean2Map for the service's live_word.
     */
    @Override
    public Observable<LiveWordResponse> live_word(LiveWordRequest liveWordRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().live_word(BeanUtils.bean2Map(liveWordRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Keeps the argument order: id first, then the LiveDemoHistoryRequest converted by
     * BeanUtils.bean2Map, for the service's live_demo_history.
     */
    @Override
    public Observable<LiveDemoHistoryResponse> live_demo_history(String id, LiveDemoHistoryRequest liveDemoHistoryRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().live_demo_history(id, BeanUtils.bean2Map(liveDemoHistoryRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's ground_square_banner and emits the GroundSquareResponse on
     * code 0.
     */
    @Override
    public Observable<GroundSquareResponse> ground_square_banner() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().ground_square_banner()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The ParsingUrlRequest object goes unconverted to the service's parsing_url.
     */
    @Override
    public Observable<ParsingUrlResponse> parsing_url(ParsingUrlRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().parsing_url(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * CoachStudioV2Request is converted with BeanUtils.bean2Map for the service's coach_studio_v2.
     */
    @Override
    public Observable<CoachStudioV2Response> coach_studio_v2(CoachStudioV2Request request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().coach_studio_v2(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * No input; calls the service's my_studio and emits the MyStudioResponse on code 0.
     */
    @Override
    public Observable<MyStudioResponse> my_studio() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().my_studio()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * GetDailyPointRequest is converted with BeanUtils.bean2Map for the service's get_daily_point.
     */
    @Override
    public Observable<GetDailyPointResponse> get_daily_point(GetDailyPointRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().get_daily_point(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * GetDailyListRequest is converted with BeanUtils.bean2Map for the service's get_daily_list.
     */
    @Override
    public Observable<GetDailyListResponse> get_daily_list(GetDailyListRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance())
                .getService().get_daily_list(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Calls the platform service and passes each result on when its code is 0;
     * any other code becomes an error, with -999 meaning the user is not logged in.
     */
    @Override
    public Observable<GetMianDailyListResponse> get_main_daily_list(GetMianDailyListRequest requeset) {

        // The method takes a parameter named requeset of type GetMianDailyListRequest and calls
        // the service's get_main_daily_list with it converted by BeanUtils.bean2Map. This
        // anonymous apply declares no checked exception, which the Function interface permits.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_main_daily_list(BeanUtils.bean2Map(requeset)).concatMap(new Function<GetMianDailyListResponse, Observable<GetMianDailyListResponse>>() {
            @Override
            public Observable<GetMianDailyListResponse> apply(GetMianDailyListResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * No input; calls the service's get_daily_setting and emits the GetDailySettingResponse on
     * code 0.
     */
    @Override
    public Observable<GetDailySettingResponse> get_daily_setting() {

        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().get_daily_setting().concatMap(new Function<GetDailySettingResponse, Observable<GetDailySettingResponse>>() {
            @Override
            public Observable<GetDailySettingResponse> apply(GetDailySettingResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Calls the service's set_daily_setting with a GetDailySettingRequest object, unconverted; the
     * repository calls it update_daily_setting.
     */
    @Override
    public Observable<BaseResponse> update_daily_setting(GetDailySettingRequest getDailySettingRequest) {

        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().set_daily_setting(getDailySettingRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * The request, named resourceRequse, is converted with BeanUtils.bean2Map for the service's
     * coach_studio_v2_page.
     */
    @Override
    public Observable<CoachStudioV2PageResponse> coach_studio_v2_page(CoachStudioV2PageRequest resourceRequse) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().coach_studio_v2_page(BeanUtils.bean2Map(resourceRequse)).concatMap(new Function<CoachStudioV2PageResponse, Observable<CoachStudioV2PageResponse>>() {
            @Override
            public Observable<CoachStudioV2PageResponse> apply(CoachStudioV2PageResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Calls the service's bill_response with no arguments; the repository method is named
     * get_Bill_image.
     */
    @Override
    public Observable<BillResponse> get_Bill_image() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().bill_response().concatMap(new Function<BillResponse, Observable<BillResponse>>() {
            @Override
            public Observable<BillResponse> apply(BillResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Calls the service's set_invited_customers with the InvitedCustomersRequest converted by
     * BeanUtils.bean2Map; the accept and refuse methods below take the same request type
     * unconverted.
     */
    @Override
    public Observable<InvitedCustomersResponse> get_Invited_Customers(InvitedCustomersRequest invitedCustomers) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().set_invited_customers(BeanUtils.bean2Map(invitedCustomers)).concatMap(new Function<InvitedCustomersResponse, Observable<InvitedCustomersResponse>>() {
            @Override
            public Observable<InvitedCustomersResponse> apply(InvitedCustomersResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the InvitedCustomersRequest object unconverted to the service's setinvited_accept; the
     * result is an InvitedResponse.
     */
    @Override
    public Observable<InvitedResponse> get_invited_accept(InvitedCustomersRequest invitedCustomers) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setinvited_accept(invitedCustomers).concatMap(new Function<InvitedResponse, Observable<InvitedResponse>>() {
            @Override
            public Observable<InvitedResponse> apply(InvitedResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


    /**
     * Same request and result types as get_invited_accept, sent to the service's
     * setinvited_refuse.
     */
    @Override
    public Observable<InvitedResponse> get_invited_refuse(InvitedCustomersRequest invitedCustomers) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setinvited_refuse(invitedCustomers).concatMap(new Function<InvitedResponse, Observable<InvitedResponse>>() {
            @Override
            public Observable<InvitedResponse> apply(InvitedResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Calls the service's setClient with the ClientRequest converted by BeanUtils.bean2Map, and
     * emits the ClientResponse on code 0.
     */
    @Override
    public Observable<ClientResponse> get_client(ClientRequest clientRequest) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setClient(BeanUtils.bean2Map(clientRequest)).concatMap(new Function<ClientResponse, Observable<ClientResponse>>() {
            @Override
            public Observable<ClientResponse> apply(ClientResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * 客户资源详情
     */
    @Override
    public Observable<ClientDetailsResponse> get_client_details(ClientDetailsRefuseRequest getClientDetails) {

        // Calls the service's setClientDetails with the ClientDetailsRefuseRequest converted by
        // BeanUtils.bean2Map; the ClientDetailsResponse is emitted on code 0.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setClientDetails(BeanUtils.bean2Map(getClientDetails)).concatMap(new Function<ClientDetailsResponse, Observable<ClientDetailsResponse>>() {
            @Override
            public Observable<ClientDetailsResponse> apply(ClientDetailsResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * 客户删除
     */
    @Override
    public Observable<ClientDeleteResponse> get_client_delete(ClientDeleteRequst clientDelete) {
        // Sends the ClientDeleteRequst object unconverted to the service's setClientDelete; the
        // result is a ClientDeleteResponse.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setClientDelete(clientDelete).concatMap(new Function<ClientDeleteResponse, Observable<ClientDeleteResponse>>() {
            @Override
            public Observable<ClientDeleteResponse> apply(ClientDeleteResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
    /**
     * 客户训练
     */
    @Override
    public Observable<ClientTrainReSponse> get_client_train(ClientTrainRequse clientTrain) {
        // Calls the service's setClientTrain with the ClientTrainRequse converted by
        // BeanUtils.bean2Map; the result type is spelled ClientTrainReSponse.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setClientTrain(BeanUtils.bean2Map(clientTrain)).concatMap(new Function<ClientTrainReSponse, Observable<ClientTrainReSponse>>() {
            @Override
            public Observable<ClientTrainReSponse> apply(ClientTrainReSponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * 客户资源 保存备注
     */

    @Override
    public Observable<ContentRemarksResponse> get_content_remarks(ContentRemarksRequst contentRemarks) {
        // Sends the ContentRemarksRequst object unconverted to the service's setContentRemarks;
        // the ContentRemarksResponse is emitted on code 0.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setContentRemarks(contentRemarks).concatMap(new Function<ContentRemarksResponse, Observable<ContentRemarksResponse>>() {
            @Override
            public Observable<ContentRemarksResponse> apply(ContentRemarksResponse featureResultResponse) {
                if (featureResultResponse.getCode() ==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    /**
     * Calls the service's setPoster, capital P, with the PosterRequst converted by
     * BeanUtils.bean2Map; the result type is PosterRespone.
     */
    @Override
   public Observable<PosterRespone> get_poster(PosterRequst requst) {

        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setPoster(BeanUtils.bean2Map(requst)).concatMap(new Function<PosterRespone, Observable<PosterRespone>>() {
            @Override
            public Observable<PosterRespone> apply(PosterRespone featureResultResponse) {
                if (featureResultResponse.getCode()  == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * 需求单详情
     */
    @Override
    public Observable<DemandDetailsPageRespone> get_demandDetails(DemandDetailsPageRequst requst) {
        // Calls the service's setdemandDetailspage with the DemandDetailsPageRequst converted by
        // BeanUtils.bean2Map.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setdemandDetailspage(BeanUtils.bean2Map(requst)).concatMap(new Function<DemandDetailsPageRespone, Observable<DemandDetailsPageRespone>>() {
            @Override
            public Observable<DemandDetailsPageRespone> apply(DemandDetailsPageRespone featureResultResponse) {
                if (featureResultResponse.getCode()  == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the DemandSpaceRequst object unconverted to the service's setdemandSpace.
     */
    @Override
    public Observable<DemandSpaceRespone> getdemandspace(DemandSpaceRequst demandSpaceRequst) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setdemandSpace(demandSpaceRequst).concatMap(new Function<DemandSpaceRespone, Observable<DemandSpaceRespone>>() {
            @Override
            public Observable<DemandSpaceRespone> apply(DemandSpaceRespone featureResultResponse) {
                if (featureResultResponse.getCode()==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
   /**
   *
    在线课程
    */
    @Override
    public Observable<SelectOnlineSpaceRespone> getSelect_Online_Space(SelectOnlineSpaceRequst requst) {
        // Calls the service's setSelectOnlineSPace with the SelectOnlineSpaceRequst converted by
        // BeanUtils.bean2Map.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setSelectOnlineSPace(BeanUtils.bean2Map(requst)).concatMap(new Function<SelectOnlineSpaceRespone, Observable<SelectOnlineSpaceRespone>>() {
            @Override
            public Observable<SelectOnlineSpaceRespone> apply(SelectOnlineSpaceRespone featureResultResponse) {
                if (featureResultResponse.getCode() ==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
  //客户需求单
    @Override
    public Observable<DemandCancelClinkRespone> getDemandCancel(DemandCancelClinkRequst requst) {
        // Sends the DemandCancelClinkRequst object unconverted to the service's
        // setdemand_cancel_clink.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setdemand_cancel_clink(requst).concatMap(new Function<DemandCancelClinkRespone, Observable<DemandCancelClinkRespone>>() {
            @Override
            public Observable<DemandCancelClinkRespone> apply(DemandCancelClinkRespone featureResultResponse) {
                if (featureResultResponse.getCode() ==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
    //客户需求单删除申请
    @Override
    public Observable<DemandCancelClinkDeleteRespne> getDemandCancelDetele(DemandCancelClinkDeleteRequst requst) {
        // Sends the DemandCancelClinkDeleteRequst object unconverted to the service's
        // setDemandCancelClinkDelete; the result type is spelled DemandCancelClinkDeleteRespne.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setDemandCancelClinkDelete(requst).concatMap(new Function<DemandCancelClinkDeleteRespne, Observable<DemandCancelClinkDeleteRespne>>() {
            @Override
            public Observable<DemandCancelClinkDeleteRespne> apply(DemandCancelClinkDeleteRespne featureResultResponse) {
                if (featureResultResponse.getCode() ==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }
 //合同新增
@Override
 public Observable<NewContentractResponse> getNewContentract(NewContentractRequest request){

    // Sends the NewContentractRequest object unconverted to the service's setContractadd; the
    // NewContentractResponse is emitted on code 0.
    return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setContractadd(request).concatMap(new Function<NewContentractResponse, Observable<NewContentractResponse>>() {
        @Override
        public Observable<NewContentractResponse> apply(NewContentractResponse featureResultResponse) {
            if (featureResultResponse.getCode()==  0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        }
    });
}

    // 编辑合同
    @Override
    public Observable<NewContentractResponse> getEditNewContentract(EditNewContentractRequest request) {
        // Returns the same NewContentractResponse type as getNewContentract, but sends an
        // EditNewContentractRequest to the service's setContractDetailsModify.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setContractDetailsModify(request).concatMap(new Function<NewContentractResponse, Observable<NewContentractResponse>>() {
            @Override
            public Observable<NewContentractResponse> apply(NewContentractResponse featureResultResponse) {
                if (featureResultResponse.getCode()==  0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    //合同列表

    @Override
    public Observable<CoachContractResponse> getCoachContract(CoachContractRequst coachContractRequst) {
        // Calls the service's setposter, all lower case, which is a different method from the
        // setPoster used by get_poster; the CoachContractRequst is converted with
        // BeanUtils.bean2Map.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setposter(BeanUtils.bean2Map(coachContractRequst)).concatMap(new Function<CoachContractResponse, Observable<CoachContractResponse>>() {
            @Override
            public Observable<CoachContractResponse> apply(CoachContractResponse featureResultResponse) {
                if (featureResultResponse.getCode()==  0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
// 合同列表 详情

    @Override
    public Observable<ContractDetailsRespone> getContractDetails(ContractDetailsRequst requst) {
        // Calls the service's setRespone with the ContractDetailsRequst converted by
        // BeanUtils.bean2Map, and emits the ContractDetailsRespone on code 0.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setRespone(BeanUtils.bean2Map(requst)).concatMap(new Function<ContractDetailsRespone, Observable<ContractDetailsRespone>>() {
            @Override
            public Observable<ContractDetailsRespone> apply(ContractDetailsRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


    // 合同详情
    @Override
    public Observable<ContractDetailsInfoRespone> getContractDetailsInfo(ContractDetailsInfoRequst requst) {
        // Calls the service's setContractDetailsInfoRespone with the ContractDetailsInfoRequst
        // converted by BeanUtils.bean2Map.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setContractDetailsInfoRespone(BeanUtils.bean2Map(requst)).concatMap(new Function<ContractDetailsInfoRespone, Observable<ContractDetailsInfoRespone>>() {
            @Override
            public Observable<ContractDetailsInfoRespone> apply(ContractDetailsInfoRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    // 合同详情 删除
    @Override
    public Observable<ContractDetailsDeleteRespone> getContractDetailsDelete(ContractDetailsDeleteRequst requst) {
        // Sends the ContractDetailsDeleteRequst object unconverted to the service's
        // setContractDetailsDelete.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setContractDetailsDelete(requst).concatMap(new Function<ContractDetailsDeleteRespone, Observable<ContractDetailsDeleteRespone>>() {
            @Override
            public Observable<ContractDetailsDeleteRespone> apply(ContractDetailsDeleteRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    //合同详情  操作

    @Override
    public Observable<ContractDetailsAgreeRespone> getContractDetailsAgree(ContractDetailsAgreeRequst requst) {
        // Sends the ContractDetailsAgreeRequst object unconverted to the service's
        // setContractDetailsAgree.
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setContractDetailsAgree(requst).concatMap(new Function<ContractDetailsAgreeRespone, Observable<ContractDetailsAgreeRespone>>() {
            @Override
            public Observable<ContractDetailsAgreeRespone> apply(ContractDetailsAgreeRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    /**
     * Calls the service's setCoustomerAgreesRespone with the CoustomerAgreesRequest converted by
     * BeanUtils.bean2Map.
     */
    @Override
    public Observable<CoustomerAgreesRespone> getCoustomerAgreesRespone(CoustomerAgreesRequest request) {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().setCoustomerAgreesRespone(BeanUtils.bean2Map(request)).concatMap(new Function<CoustomerAgreesRespone, Observable<CoustomerAgreesRespone>>() {
            @Override
            public Observable<CoustomerAgreesRespone> apply(CoustomerAgreesRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * No input; calls the service's getVipDesRespone. The mapping has two branches only, so a code
     * of -999 surfaces the server's own message rather than the fixed not-logged-in text.
     */
    @Override
    public Observable<GetVipDescResponse> getVipDesc() {
        return PlatformService.getInstance(MainApplication.context, SessionManager.getInstance()).getService().getVipDesRespone()
                .concatMap(new Function<GetVipDescResponse, Observable<GetVipDescResponse>>() {
                    @Override
                    public Observable<GetVipDescResponse> apply(GetVipDescResponse response) {
                        // Worked cases: code 0 emits the GetVipDescResponse; code -999 or 5 both
                        // go to the else branch below.
                        if (response.getCode() == 0) {
                            return Observable.just(response);
                        } else {
                            // Every nonzero code, ERROR_LOGIN_CODE included, ends the stream with
                            // an Exception carrying getMessage(); a null message gives an
                            // Exception with a null message.
                            return Observable.error(new Exception(response.getMessage()));
                        }
                    }
                });
    }
}
