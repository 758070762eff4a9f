/*
 * Declares the app's data-access contract as one interface whose methods each map a request object
 * from the request package, one or more String identifiers, or no argument at all, to an RxJava
 * Observable of a typed class from the response package. Data flows one way: the caller builds the
 * input, calls the method, subscribes, and receives the response or an error through the stream.
 * Many response and request classes are shared between methods, so one handler can serve several
 * calls. The interface declares no state, constants or default methods, and it imposes no call
 * order between its methods.
 */
package com.weldeto.app.android.rxjava.resposity;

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

import io.reactivex.Observable;

/**
 * Every method here returns io.reactivex.Observable, so a result reaches the caller only through a
 * subscription, as an onNext value or an onError signal. RxJava 2 forbids emitting null, so an
 * implementation cannot use a null item to mean no data. Because Java parameter names are not part
 * of a method's contract, spelling differences such as cellphone and cellPhone change nothing for
 * callers, but the order of same-typed String arguments does.
 */
public interface Repository {

    /**
     * code_login, wechat_login, wechat_bind_phone and pwd_login all return LoginResponse, so
     * whatever a caller does after a successful sign-in can share a single subscriber for all four
     * routes.
     */
    Observable<LoginResponse> code_login(CodeLoginRequest request);

    Observable<LoginResponse> wechat_login(WechatLoginRequest request);

    /**
     * Takes no argument, so nothing the caller holds can narrow the result. It shares
     * GetBannerListResponse with get_look_coach_banner_list, so the same parsing and display code
     * fits both.
     */
    Observable<GetBannerListResponse> get_banner_list();

    Observable<LoginResponse> wechat_bind_phone(WechatBindPhoneRequest request);

    /**
     * Takes nothing and returns plain BaseResponse, so the session to end is not named by the
     * caller, and the outcome is limited to what BaseResponse exposes.
     */
    Observable<BaseResponse> logout();

    /**
     * wechat_bind returns its own WechatBindResponse, while wechat_unbind takes no argument and
     * returns only BaseResponse, so the two calls are not symmetric in what they hand back.
     */
    Observable<WechatBindResponse> wechat_bind(WechatBindRequest request);

    /**
     * get_code and get_modify_code have the same shape: one phone-number String in, BaseResponse
     * out. The signature enforces no format, so an empty or malformed number is passed through
     * unchanged and any rejection arrives only through the stream.
     */
    Observable<BaseResponse> get_code(String cellphone);

    Observable<BaseResponse> get_modify_code(String cellPhone);

    /**
     * Unlike get_code and check_cellphone, which take a bare String, this call wraps its input in
     * ModifyNewCellphoneRequest. A caller switching between these methods has to build a request
     * object rather than pass the number directly.
     */
    Observable<BaseResponse> modify_new_cellphone(ModifyNewCellphoneRequest request);

    /**
     * check_cellphone is the only method that returns CheckCellphoneResponse, so code reading that
     * type is tied to this one call.
     */
    Observable<CheckCellphoneResponse> check_cellphone(String cellphone);

    Observable<BaseResponse>wechat_unbind();

    /**
     * pwd_login returns the same LoginResponse as code_login. A password sign-in and a code
     * sign-in can therefore end in identical post-login handling.
     */
    Observable<LoginResponse>pwd_login(PwdLoginRequest request);

    /**
     * verify_cellphone and pwd_verify_cellphone take different request classes,
     * VerifyCellphoneRequest and PwdVerifyCellponeRequest, even though both return only
     * BaseResponse. An instance of one cannot be passed to the other.
     */
    Observable<BaseResponse>verify_cellphone(VerifyCellphoneRequest request);

    Observable<BaseResponse>pwd_verify_cellphone(PwdVerifyCellponeRequest request);

    /**
     * modify_pwd and mine_modify_pwd each return BaseResponse but take unrelated request types,
     * ModifyPwdRequest and MineModifyPwdRequest. Choosing the method fixes which fields the caller
     * must fill in.
     */
    Observable<BaseResponse>modify_pwd(ModifyPwdRequest request);

    /**
     * get_verson is the only method that returns GetVersonResponse, and it takes no argument.
     */
    Observable<GetVersonResponse>get_verson();

    Observable<GetSharonListResponse>get_sharon_list(GetSharonListRequest request);

    /**
     * The result is typed GetSharonCoinListResponse, which differs from GetPayRechargeListResponse
     * returned by get_pay_recharge_list. Code for one list cannot read the other without a
     * separate handler.
     */
    Observable<GetSharonCoinListResponse>get_sharon_recharge_list();

    /**
     * ClassifyContentResponse is returned by four methods here: get_origin_sharon_search,
     * classify_content, get_origin_course_search and get_origin_off_course_search. A single list
     * renderer can therefore consume any of these four results.
     */
    Observable<ClassifyContentResponse>get_origin_sharon_search(GetOriginSharonSearchRequest request);

    Observable<ConveyLightDateResponse>convey_light_date();

    /**
     * convey_lights_poster takes a request, while convey_light_date takes nothing and returns
     * ConveyLightDateResponse. Both are independent calls, and neither signature requires one to
     * be made before the other.
     */
    Observable<ConveyLightsPosterResponse>convey_lights_poster(ConveyLightsPosterRequest request);

    /**
     * get_sharon_search and get_origin_sharon_search take different request classes and return
     * different response types, so switching a screen from one to the other changes both its input
     * and its parsing.
     */
    Observable<GetSharonSearchResponse>get_sharon_search(GetSharonSearchRequest request);

    Observable<GetSharonDetailsResponse>get_sharon_details(GetSharonDetailsRequest request);

    /**
     * sharon_comment_like returns a typed SharonCommentLikeResponse, but sharon_add_comment and
     * sharon_comment_reply return plain BaseResponse. Only the like call can give back more than
     * the generic result.
     */
    Observable<SharonCommentLikeResponse>sharon_comment_like(SharonCommentLikeRequest request);

    Observable<SharonLabelsResponse>sharon_labels();

    Observable<GetChatSharonDetailsResponse>get_chat_sharon_details(GetChatSharonDetailsRequest request);

    /**
     * The sharon_id String is passed separately from SharonChatHistoryRequest, so at this level
     * the identifier does not travel inside the request. A caller must supply both arguments.
     */
    Observable<SharonChatHistoryResponse>sharon_chat_history(SharonChatHistoryRequest request, String sharon_id);

    /**
     * Both arguments are Strings, sharonId first and userId second. Swapping them still compiles,
     * so the order has to be kept by hand at every call site.
     */
    Observable<SharonChatNumResponse>sharon_chat_num(String sharonId, String userId);

    /**
     * Takes only the sharonId String. The signature places no limit on an empty or unknown id, so
     * such input surfaces only through the stream's result or error.
     */
    Observable<GetSharonReplayUrlResponse>get_sharon_replay_url( String sharonId);

    /**
     * square_join_as_customer, square_join_as_coach, square_join_as_feedback and square_join all
     * take SquareJoinRequest and return BaseResponse. The role is selected by which method is
     * called, not by any separate parameter in the signature, so one built request can be sent to
     * any of the four.
     */
    Observable<BaseResponse> square_join_as_customer(SquareJoinRequest request);

    Observable<BaseResponse> square_join_as_coach(SquareJoinRequest request);

    Observable<BaseResponse>square_join_as_feedback(SquareJoinRequest request);

    /**
     * sharon_access_delete and sharon_access_add take distinct request classes,
     * DeleteSharonAccessRequest and AddSharonAccessRequest, so removing and granting access need
     * differently shaped input.
     */
    Observable<BaseResponse>sharon_access_delete(DeleteSharonAccessRequest request);

    Observable<BaseResponse>sharon_access_add(AddSharonAccessRequest request);

    /**
     * The three square_modify_join_as_* methods share SquareJoinModifyRequest, not the
     * SquareJoinRequest used by the join calls. An object built for joining cannot be reused for
     * modifying.
     */
    Observable<BaseResponse>square_modify_join_as_customer(SquareJoinModifyRequest request);

    Observable<BaseResponse>square_modify_join_as_coach(SquareJoinModifyRequest request);

    Observable<BaseResponse>square_modify_join_as_feedback(SquareJoinModifyRequest request);

    Observable<SectionStudyResponse>section_study(SectionStudyRequest request);

    Observable<BaseResponse>square_join(SquareJoinRequest request);

    /**
     * square_daily_list takes SquareDailyListRequest and square_daily takes
     * SquareDailyPlannedRequest. Their inputs and their results, SquareDailyListResponse and
     * SquareDailyPlannedResponse, are not interchangeable.
     */
    Observable<SquareDailyListResponse>square_daily_list(SquareDailyListRequest request);

    Observable<SquareDailyPlannedResponse>square_daily(SquareDailyPlannedRequest request);

    /**
     * squareRankMasterInfo uses camelCase while square_rank_master uses underscores. The exact
     * spelling matters at each call site and in every implementing class.
     */
    Observable<SquareRankMasterInfoResponse>squareRankMasterInfo(SquareRankMasterInfoRequest request);

    Observable<SquareRankMasterResponse>square_rank_master(SquareRankMasterRequest request);

    /**
     * modify_sharon_details takes the same ReleaseOnlineSharonRequest as release_online_sharon but
     * returns only BaseResponse, whereas release_online_sharon returns
     * ReleaseOnlineSharonResponse. Reusing one built request for both calls gives back different
     * result types.
     */
    Observable<BaseResponse>modify_sharon_details(ReleaseOnlineSharonRequest request);

    Observable<GetUserStatusResponse>get_user_status(GetUserStatusRequest request);

    Observable<BaseResponse>square_delete(SquareDeleteRequest request);

    /**
     * The request class is ContentRemarksRequst, spelled as it stands, and the result is
     * ContentRemarksResponse.
     */
    Observable<ContentRemarksResponse>get_content_remarks(ContentRemarksRequst request);

    Observable<BaseResponse>sharon_add_comment(SharonAddCommentRequest request);

    Observable<BaseResponse>sharon_comment_reply(SharonCommentReplyRequest request);

    Observable<CoachContractResponse>getCoachContract(CoachContractRequst request);

    /**
     * getEditNewContentract and getNewContentract both return NewContentractResponse from
     * different request classes, so one result handler can serve both the create and the edit
     * call.
     */
    Observable<NewContentractResponse>getEditNewContentract(EditNewContentractRequest request);

    Observable<NewContentractResponse>getNewContentract(NewContentractRequest request);

    /**
     * The request is DemandCancelClinkDeleteRequst and the result DemandCancelClinkDeleteRespne,
     * both spelled as they stand. getDemandCancel takes and returns a different pair.
     */
    Observable<DemandCancelClinkDeleteRespne>getDemandCancelDetele(DemandCancelClinkDeleteRequst request);

    /**
     * The date is a bare String with no format enforced by the signature. schedule_month, by
     * contrast, takes no argument at all.
     */
    Observable<ScheduleDayListResponse>schedule_day(String date);

    /**
     * course_tool and course_material have identical signatures: two Strings in, BaseResponse out.
     * The compiler cannot catch a call to the wrong one or swapped couserId and toolId values.
     */
    Observable<BaseResponse>course_tool(String couserId, String toolId);

    Observable<BaseResponse>course_material( String couserId, String toolId);

    /**
     * The course id String comes before OfflineCourseDetailsRequest, so the identifier is supplied
     * apart from the request object.
     */
    Observable<OfflineCourseDetailsResponse>offline_course_details(String couserId, OfflineCourseDetailsRequest request);

    Observable<LookRecordResponse>look_record(LookRecordRequest request);

    /**
     * get_invited_refuse, get_invited_accept and get_Invited_Customers all take
     * InvitedCustomersRequest. Refuse and accept both return InvitedResponse, while the list call
     * returns InvitedCustomersResponse, so one request object can drive the list and either
     * decision.
     */
    Observable<InvitedResponse>get_invited_refuse(InvitedCustomersRequest request);

    Observable<InvitedResponse>get_invited_accept(InvitedCustomersRequest request);

    Observable<InvitedCustomersResponse>get_Invited_Customers(InvitedCustomersRequest request);

    /**
     * buy_decord, named as it stands, takes BuyRecordRequest and returns BuyRecordResponse.
     */
    Observable<BuyRecordResponse>buy_decord(BuyRecordRequest request);

    Observable<ClientResponse>get_client(ClientRequest request);

    /**
     * get_client_details takes ClientDetailsRefuseRequest, not ClientRequest as get_client does,
     * so the details call needs its own request object.
     */
    Observable<ClientDetailsResponse>get_client_details(ClientDetailsRefuseRequest request);

    Observable<AdvertisingResponse>get_advertising();

    Observable<NoticeRecommendResponse>notice_recommend(NoticeRecommendRequest request);

    Observable<RewardRecordResponse>reward_record(RewardRecordRequest request);

    Observable<BaseResponse>mine_modify_pwd(MineModifyPwdRequest request);

    Observable<BaseResponse>audio_emails(AudioEmailRequest request);

    Observable<BillResponse>get_Bill_image();

    /**
     * The user id is a bare String. No null or empty check exists at this level, so any rejection
     * would come through the stream.
     */
    Observable<MineInfoResponse>get_mine_info(String userId);

    Observable<ChatQuestionsResponse>chat_question(ChatQuestionsRequest request);

    Observable<ScheduleMonthListResponse>schedule_month();

    Observable<MyStudioResponse>my_studio();

    /**
     * coach_statistic_email takes no argument, unlike send_email, which needs an email and a phone
     * String. Whatever this call acts on is not chosen by the caller.
     */
    Observable<BaseResponse>coach_statistic_email();

    /**
     * release_online_sharon returns ReleaseOnlineSharonResponse, the richer of the two results
     * produced from ReleaseOnlineSharonRequest.
     */
    Observable<ReleaseOnlineSharonResponse>release_online_sharon(ReleaseOnlineSharonRequest request);

    /**
     * generate_report, pay_sign and save_user_info each return only BaseResponse, so a caller
     * learns only what that generic type exposes.
     */
    Observable<BaseResponse>generate_report(GenerateReportRequest request);

    Observable<BaseResponse>pay_sign(PaySignRequest request);

    Observable<BaseResponse>save_user_info(SaveUserInfoRequest request);

    Observable<GetCourseDetailsResponse>get_course_details(GetCourseDetailsRequest request);

    /**
     * get_excellent_course_list returns GetCourseListResponse, a type not named after the call, so
     * a course-list handler written for it is reusable wherever that type appears.
     */
    Observable<GetCourseListResponse>get_excellent_course_list(GetExcellentCourseListRequest request);

    /**
     * The request and the sharon_id String are passed separately, the same split used by
     * sharon_chat_history.
     */
    Observable<GetSharonCoachResponse>get_sharon_coach_list(GetSharonCoachListRequest request,String sharon_id);

    Observable<MinePageResponse>mine_page(MinePageRequest request);

    Observable<MineOrderResponse>mine_order(MineOrderRequest request);

    /**
     * get_presonal_basic_info is spelled as it stands and takes no argument, returning
     * GetPersonalBasicInfoResponse.
     */
    Observable<GetPersonalBasicInfoResponse>get_presonal_basic_info();

    Observable<AccountBalanceListResponse>get_account_balance_list(AccountBalanceListRequest request);

    Observable<BaseResponse>modify_question(ModifyQuestionRequest request);

    /**
     * get_client_delete returns ClientDeleteResponse rather than plain BaseResponse, so it can
     * carry data beyond the generic result.
     */
    Observable<ClientDeleteResponse>get_client_delete(ClientDeleteRequst request);

    Observable<GetRobotIdResponse>get_robot_id();

    Observable<GetCustomerServiceResponse>customer_service();

    /**
     * get_qiniu_token takes a single String named token. It is passed to the call as given, with
     * no format or presence check in the signature.
     */
    Observable<GetQiniuTokenResponse>get_qiniu_token(String token);

    Observable<GetLabelsResponse>get_labels();

    /**
     * get_all_labels_list returns GetClassifyListResponse, whereas get_labels returns
     * GetLabelsResponse. The two label calls need separate parsing.
     */
    Observable<GetClassifyListResponse>get_all_labels_list();

    /**
     * send_email takes the email String first and the phone String second. Both are Strings, so a
     * swapped call still compiles.
     */
    Observable<BaseResponse>send_email(String email,String cellPhone);

    Observable<GetCouponListResponse>get_coupon_list(GetCouponListRequest request);

    Observable<GetWithdrawHistoryResponse>get_withdraw_history(GetWithdrawHistoryListRequest request);

    Observable<GetGiveCouponListResponse>get_give_coupon_list(GetGiveCouponListRequest request);

    /**
     * get_coupon_num returns a typed GetCouponNumResponse, but coupon_give returns only
     * BaseResponse, so only the count call yields coupon data.
     */
    Observable<GetCouponNumResponse>get_coupon_num(GetCouponNumRequest request);

    Observable<BaseResponse>coupon_give(CouponGiveRequest request);

    Observable<CourseContentsResponse>course_contents(String courseId);

    /**
     * get_course_section takes courseId first and sectionId second, both Strings. course_contents
     * needs only the courseId.
     */
    Observable<GetCourseSectionResponse>get_course_section(String courseId, String sectionId);

    Observable<OfflineCourseListResponse>offline_course_list(GetOfflineCourseListRequest request);

    Observable<OfflineCourseLabelResponse>offline_course_label(OfflineCourseLabelRequest request);

    Observable<BaseResponse>sharon_translate_start(SharonTranslateStartRequest request);

    Observable<GetMyCustomerListResponse>get_customer_list(MyCustomerListRequest request);

    /**
     * get_mine_fans_list and get_user_fans_list share GetUserFansListRequest and
     * GetUserFansListResponse. Only the second takes a userId String, so the same request and
     * handler serve both forms.
     */
    Observable<GetUserFansListResponse>get_mine_fans_list(GetUserFansListRequest request);

    /**
     * get_attention_list also takes a userId String after its request, the same layout as
     * get_user_fans_list.
     */
    Observable<GetUserAttentionResponse>get_attention_list(GetAttentionListRequest request,String userId);

    Observable<GetUserFansListResponse>get_user_fans_list(GetUserFansListRequest request,String userId);

    /**
     * get_coach_tabels_hot_list and get_coach_hot_list use different request and response classes,
     * so their results cannot be swapped without new parsing.
     */
    Observable<GetCoachTabelsHotListResponse>get_coach_tabels_hot_list(GetCoachTabelsHotListRequest request);

    Observable<GetUserCommentListResponse>user_comment(GetUserCommentListRequest request);

    /**
     * Takes only the sharon_id String and returns GetSharonStatusResponse.
     */
    Observable<GetSharonStatusResponse>get_sharon_status(String sharon_id);

    Observable<SquareMainResponse>square_main();

    Observable<SquareLabelListResponse>square_label_list();

    /**
     * square_page and square_page_single take different request classes and return
     * SquarePageResponse and SquarePageSingleResponse respectively.
     */
    Observable<SquarePageResponse>square_page(SquarePageRequest request);

    Observable<SquarePageSingleResponse>square_page_single(SquarePageSingleRequest request);

    Observable<SquarePosterResponse>square_poster(SquarePosterRequest request);

    Observable<GroundSquareResponse>ground_square_banner();

    Observable<SquareInfoResponse>square_info(SquareInfoRequest request);

    /**
     * square_info_modify returns SquareInfoModifyResponse, whereas square_modify returns only
     * BaseResponse, so only the info variant hands back typed data.
     */
    Observable<SquareInfoModifyResponse>square_info_modify(SquareInfoModifyRequest request);

    /**
     * The add and reply calls for coach and course comments return BaseResponse, while the like
     * calls return CourseCommentLikeResponse or CoachCommentLikeResponse. Only a like gives typed
     * data back.
     */
    Observable<BaseResponse>coach_add_comment(CoachAddCommentRequest request);

    Observable<BaseResponse>course_add_comment(CourseAddCommentRequest request);

    Observable<CourseCommentLikeResponse>course_comment_like(CourseCommentLikeRequest request);

    Observable<BaseResponse>coach_comment_reply(CoachCommentReplyRequest request);

    Observable<CoachCommentLikeResponse>coach_comment_like(CoachCommentLikeRequest request);

    Observable<BaseResponse>course_comment_reply(CourseCommentReplyRequest request);

    Observable<BaseResponse>user_report(UserReportRequest request);

    /**
     * unregister_verify takes LogoutRequest, the request class named for logout, while
     * unregister_verifyCode takes no argument. logout itself takes no request.
     */
    Observable<BaseResponse>unregister_verify(LogoutRequest request);

    Observable<BaseResponse>unregister_verifyCode();

    Observable<BuyVipResponse>buy_vip();

    /**
     * delete_course_comment_id and delete_coach_comment_id take separate request classes, so a
     * comment id has to be wrapped in the class matching its kind.
     */
    Observable<BaseResponse>delete_course_comment_id(DeleteCourseCommentIdRequest request);

    Observable<BaseResponse>delete_coach_comment_id(DeleteCoachCommentIdRequest request);

    Observable<MyRewardListResponse>my_reward(MyRewardListRequest request);

    Observable<GetCoachLabelsResponse>get_coach_labels();

    /**
     * get_coach_all_labels_list takes a coach_id String and returns GetCoachAllLabelsResponse,
     * unlike get_coach_labels, which takes nothing and returns GetCoachLabelsResponse.
     */
    Observable<GetCoachAllLabelsResponse>get_coach_all_labels_list(String coach_id);

    Observable<BaseResponse>add_notice(AddNoticeRequest request);

    Observable<CoachV2DetailsResponse>coach_details_v2(CoachV2DetailsRequest request);

    /**
     * rank_genre takes RankGenreRequest and returns RankGenreResponse, whereas rank_genre_mine
     * takes nothing and returns RankGenreMineResponse, a separate type.
     */
    Observable<RankGenreResponse>rank_genre(RankGenreRequest request);

    Observable<BaseResponse>delete_question(DeletQuestionRequest request);

    Observable<CoachSharonMoreResponse>coach_sharon_more(CoachSharonMoreRequest request);

    Observable<CoachCourseMoreResponse>coach_course_more(CoachCourseMoreRequest request);

    /**
     * get_coach_details and coach_details_v2 return different types, GetCoachDetailsResponse and
     * CoachV2DetailsResponse. A screen cannot switch between them without new parsing.
     */
    Observable<GetCoachDetailsResponse>get_coach_details(GetCoachDetailsRequest request);

    Observable<CoachForkeywordResponse>coach_for_keyword(CoachForkeywordRequest request);

    Observable<CoachPosterResponse>coach_poster(CoachPosterRequest request);

    Observable<TranslateInfoResponse>translate_info();

    Observable<BaseResponse>translate_order(TranslateOrderRequest request);

    /**
     * coach_like and coach_reply_like share CoachLikeResponse while taking different requests, so
     * one result handler fits a like on either target.
     */
    Observable<CoachLikeResponse>coach_like(CoachLikeRequest request);

    Observable<CoachLikeResponse>coach_reply_like(CoachReplyLikeRequest request);

    Observable<TranslatePriceResponse>translate_price(TranslatePriceRequest request);

    Observable<OriginLabelsResponse>origin_labels(OriginLabelsRequest request);

    Observable<OriginLabelsTreeResponse>origin_labels_tree();

    /**
     * coach_v2_comment_reply_add returns CoachV2CommentReplyResponse, whereas coach_v2_comment_add
     * returns BaseResponse, so only the reply call yields typed data.
     */
    Observable<CoachV2CommentReplyResponse>coach_v2_comment_reply_add(CoachV2CommentReplyRequest request);

    Observable<CoachV2CommentLikeResponse>coach_v2_comment_like(CoachV2CommentLikeRequest request);

    Observable<BaseResponse>coach_v2_comment_delete(CoachV2CommentDeleteRequest request);

    Observable<BaseResponse>delete_sharon_id(DeleteSharonRequest request);

    /**
     * coach_details_comment_page, coach_details_comment_count and coach_details_content each take
     * their own request class and return their own response type.
     */
    Observable<CoachV2DetailsCommentResponse>coach_details_comment_page(CoachV2DetailsCommentRequest request);

    Observable<CoachDetailsCommentCountResponse>coach_details_comment_count(CoachDetailsCommentCountRequest request);

    Observable<CoachDetailsContentResponse>coach_details_content(CoachDetailsContentRequest request);

    /**
     * ground_cancel_like and ground_like share GroundLikeRequest and return BaseResponse. The
     * direction of the change is chosen only by which method is called.
     */
    Observable<BaseResponse>ground_cancel_like(GroundLikeRequest request);

    Observable<BaseResponse>ground_like(GroundLikeRequest request);

    /**
     * Takes only the user_id String and returns CommonUserResponse.
     */
    Observable<CommonUserResponse>common_user(String user_id);

    Observable<BaseResponse> square_modify(SquareModifyRequest request);

    Observable<ReleaseSquareResponse> release_square(ReleaseSquareRequest request);

    /**
     * release_chat_sharon and modify_chat_sharon share both ReleaseChatSharonRequest and
     * ReleaseChatSharonResponse, so creating and editing can use one request builder and one
     * result handler.
     */
    Observable<ReleaseChatSharonResponse> release_chat_sharon(ReleaseChatSharonRequest request);

    /**
     * ground_details_delete and ground_comment_delete both take GroundCommentDeleteRequest and
     * return BaseResponse. Only the method chosen separates the two operations.
     */
    Observable<BaseResponse> ground_details_delete(GroundCommentDeleteRequest request);

    Observable<ReleaseChatSharonResponse> modify_chat_sharon(ReleaseChatSharonRequest request);

    Observable<GetSharonReleaseLabelsResponse> get_sharon_release_labels();

    Observable<GetVipDescResponse> getVipDesc();

    Observable<BaseResponse> release_demand(ReleaseDemandRequest request);

    /**
     * The check result arrives as BaseResponse, so a caller can read the outcome only from that
     * type's members or from an error on the stream.
     */
    Observable<BaseResponse> check_sharon_SecretKey(CheckSecretKeyRequest request);

    /**
     * sharon_reward and pay_order both return PayOrderResponse, so the payment step that follows
     * either call can share one handler.
     */
    Observable<PayOrderResponse> sharon_reward(SharonRewardRequest request);

    /**
     * coach_studio_v2 and coach_studio_v2_page take separate requests and return
     * CoachStudioV2Response and CoachStudioV2PageResponse respectively.
     */
    Observable<CoachStudioV2Response> coach_studio_v2(CoachStudioV2Request request);

    Observable<CoachStudioV2PageResponse> coach_studio_v2_page(CoachStudioV2PageRequest request);

    Observable<BaseResponse> coach_v2_comment_add(CoachV2CommentAddRequest request);

    Observable<BaseResponse> delete_sharon_comment_id(DeleteSharonCommentIdRequest request);

    Observable<ReviewRewardPersonalResponse> review_reward_personal(ReviewRewardPersonalRequest request);

    Observable<PublicBenefitAdvertisingResponse> public_benefit_advertising();

    /**
     * release_welfare returns BaseResponse. release_welfare_info and release_welfare_label take no
     * arguments and return ReleaseWelfareInfoResponse and ReleaseWelfareLabelResponse.
     */
    Observable<BaseResponse> release_welfare(ReleaseWelfareRequest request);

    Observable<BaseResponse> modify_email(ModifyEmailRequest request);

    Observable<GetCoachHotListResponse> get_coach_hot_list(GetCoachHotListRequest request);

    Observable<OfflineCoursePosterResponse> offline_course_poster(OfflineCoursePosterRequest request);

    /**
     * get_poster takes PosterRequst, spelled as it stands, and returns PosterRespone, a type
     * separate from the GetPosterTwoCodeResponse family.
     */
    Observable<PosterRespone> get_poster(PosterRequst  request);

    Observable<MyNoticeResponse> my_notice(MyNoticeRequest request);

    /**
     * user_info_wechat and user_info_zhifubao take no arguments and return separate types,
     * GetUserInfoWechatResponse and GetUserInfoZhifubaoResponse.
     */
    Observable<GetUserInfoWechatResponse> user_info_wechat();

    Observable<GetUserInfoZhifubaoResponse> user_info_zhifubao();

    /**
     * get_buy_content_history returns plain BaseResponse, so a caller sees only what that type
     * exposes, with no history-specific class.
     */
    Observable<BaseResponse> get_buy_content_history(GetMineBuyHistoryRequest request);

    /**
     * withdraw_wechat and withdraw_zhifubao take separate request classes and both return
     * BaseResponse. withdraw_code and withdraw_info take no argument.
     */
    Observable<BaseResponse> withdraw_wechat(WithdrawWechatRequest request);

    Observable<UserFollowResponse> user_follow(UserFollowRequest request);

    Observable<WithdrawInfoResponse> withdraw_info();

    Observable<SharonTranslateInfoResponse> sharon_translate(SharonTranslateInfoRequest request);

    Observable<BaseResponse> withdraw_code();

    Observable<PayOrderResponse> pay_order(PayOrderRequest request);

    /**
     * bind_zhifubao takes BindZhifubaoRequest and returns BaseResponse, while wechat_bind returns
     * the typed WechatBindResponse.
     */
    Observable<BaseResponse> bind_zhifubao(BindZhifubaoRequest request);

    Observable<BaseResponse> withdraw_zhifubao(WithdrawZhifubaoRequest request);

    Observable<GetPayInfoResponse> get_pay_info(GetPayInfoRequest request);

    /**
     * square_pay_info, sharon_reward_pay, public_benefit_info and benefit_apply_result take no
     * arguments, so nothing passed by the caller selects what they return.
     */
    Observable<SquarePayInfoResponse> square_pay_info();

    Observable<SharonRewardPayInfoResponse> sharon_reward_pay();

    Observable<PublicBenefitInfoResponse> public_benefit_info();

    Observable<BenefitApplyResultResponse> benefit_apply_result();

    Observable<BaseResponse> square_cancel_identity(SquareCancelIdentityRequest request);

    Observable<BenefitListResponse> benefit_list_response(BenefitListRequest request);

    Observable<LiveWordResponse> live_word(LiveWordRequest request);

    /**
     * ground_user_list and ground_list both return GroundListResponse while taking different
     * requests, so one list handler can serve both.
     */
    Observable<GroundListResponse> ground_user_list(GroundUserListRequest request);

    Observable<GetPayRechargeListResponse> get_pay_recharge_list();

    Observable<GroundListResponse> ground_list(GroundListRequest request);

    Observable<RankGenreMineResponse> rank_genre_mine();

    /**
     * release_gym returns ReleaseOnlineGymResponse, a type named differently from the call.
     */
    Observable<ReleaseOnlineGymResponse> release_gym(ReleaseGymRequest request);

    Observable<BaseResponse> coupon_use(CouponUseRequest request);

    /**
     * get_daily_setting takes nothing and returns GetDailySettingResponse, while
     * update_daily_setting takes GetDailySettingRequest. Reading and writing the setting use
     * different classes.
     */
    Observable<GetDailySettingResponse> get_daily_setting();

    /**
     * The filename String comes before LiveDemoHistoryRequest, so the name is supplied apart from
     * the request object.
     */
    Observable<LiveDemoHistoryResponse> live_demo_history(String filename, LiveDemoHistoryRequest request);

    Observable<PromptPaidResponse> prompt_paid();

    Observable<ParsingUrlResponse> parsing_url(ParsingUrlRequest request);

    Observable<CouponTypeResponse> coupon_type(CouponTypeRequest request);

    Observable<ReleaseWelfareInfoResponse> release_welfare_info();

    Observable<ReleaseWelfareLabelResponse> release_welfare_label();

    /**
     * GetPosterTwoCodeResponse is shared by get_course_poster_two_code,
     * get_sharon_poster_two_code, get_poster_two_code, my_poster and get_poster_ground. All five
     * results can go through one poster handler, though my_poster alone takes no argument.
     */
    Observable<GetPosterTwoCodeResponse>get_course_poster_two_code(GetCoursePosterTwoCodeRequest request);

    Observable<GetPosterTwoCodeResponse>get_sharon_poster_two_code(GetSharonPosterTwoCodeRequest request);

    /**
     * ground_comment and ground_comment_all take separate requests and return
     * GroundCommentResponse and GroundCommentAllResponse respectively.
     */
    Observable<GroundCommentResponse> ground_comment(GroundCommentRequest request);

    Observable<BaseResponse>release_ground(ReleaseGroundRequest request);

    /**
     * The four contract calls each pair their own Requst class with a matching Respone class,
     * spelled as they stand, so none of their inputs or outputs is interchangeable.
     */
    Observable<ContractDetailsAgreeRespone> getContractDetailsAgree(ContractDetailsAgreeRequst request);

    Observable<ContractDetailsDeleteRespone> getContractDetailsDelete(ContractDetailsDeleteRequst requst);

    Observable<ContractDetailsRespone>  getContractDetails(ContractDetailsRequst requst);

    Observable<ContractDetailsInfoRespone>  getContractDetailsInfo(ContractDetailsInfoRequst requst);

    /**
     * main_page_label and main_classify have their own types, while classify_content returns the
     * ClassifyContentResponse shared with the three origin search calls.
     */
    Observable<MainPageLabelResponse>  main_page_label(MainPageLabelRequest requst);

    Observable<ClassifyContentResponse>  classify_content(ClassifyContentRequest requst);

    Observable<MainClassifyResponse>  main_classify(MainClassifyRequest requst);

    Observable<DemandDetailsResponse>  demand_details(DemandDetailsRequest request);

    Observable<BaseResponse>  demand_comment_reply(DemandCommentReplyRequest request);

    /**
     * getCoustomerAgreesRespone returns CoustomerAgreesRespone, both spelled as they stand.
     * getSelect_Online_Space and getdemandspace follow the same one-request, one-response pattern.
     */
    Observable<CoustomerAgreesRespone>  getCoustomerAgreesRespone(CoustomerAgreesRequest request);

    Observable<SelectOnlineSpaceRespone>  getSelect_Online_Space(SelectOnlineSpaceRequst request);

    Observable<DemandSpaceRespone>  getdemandspace(DemandSpaceRequst request);

    /**
     * get_demandDetails returns DemandDetailsPageRespone, a different type from
     * DemandDetailsResponse returned by demand_details.
     */
    Observable<DemandDetailsPageRespone>  get_demandDetails(DemandDetailsPageRequst request);

    Observable<GetDailyPointResponse>   get_daily_point(GetDailyPointRequest request);

    Observable<DemandCancelClinkRespone>  getDemandCancel(DemandCancelClinkRequst requst);

    Observable<GroundCommentAllResponse>   ground_comment_all(GroundCommentAllRequest request);

    Observable<BaseResponse>   coach_apply_cancel();

    /**
     * get_origin_course_search and get_origin_off_course_search share GetOriginCourseSearchRequest
     * and ClassifyContentResponse. Only the method chosen separates the two searches.
     */
    Observable<ClassifyContentResponse> get_origin_course_search(GetOriginCourseSearchRequest request);

    Observable<ClassifyContentResponse> get_origin_off_course_search(GetOriginCourseSearchRequest request);

    Observable<ClientTrainReSponse>   get_client_train(ClientTrainRequse request);

    Observable<GetSelectSharonResponse> get_select_sharon(GetSelectSharonRequest request);

    Observable<GetCertListResponse> get_cert_list(GetCertListRequest request);

    Observable<AttachLabelsResponse>   attach_labels();

    Observable<GroundInfoResponse>  ground_info(GroundInfoRequest request);

    Observable<GetPosterTwoCodeResponse>  get_poster_two_code(GetPosterTwoCodeRequest request);

    Observable<GetPosterTwoCodeResponse>  my_poster();

    Observable<GetPosterTwoCodeResponse>  get_poster_ground(GetPosterGroundRequest request);

    Observable<BaseResponse>   ground_comment_add(GroundCommentAddRequest request);

    /**
     * ground_comment_like and ground_comment_dislike share GroundCommentLikeRequest and
     * BaseResponse. The direction is chosen only by the method called, the same pattern as
     * ground_like and ground_cancel_like.
     */
    Observable<BaseResponse>ground_comment_like(GroundCommentLikeRequest request);

    Observable<BaseResponse>ground_comment_dislike(GroundCommentLikeRequest request);

    Observable<BaseResponse>ground_comment_delete(GroundCommentDeleteRequest request);

    /**
     * ground_comment_reply_add takes GroundCommentReplyAddRequest, a class apart from
     * GroundCommentAddRequest used by ground_comment_add.
     */
    Observable<BaseResponse>ground_comment_reply_add(GroundCommentReplyAddRequest request);

    /**
     * get_sharon_poster_new, get_square_poster_new, get_course_poster_new and
     * get_course_offline_poster_new all take GetSharonPosterTwoCodeRequest and return
     * GetPosterCustomizationResponse. The request class is reused across all four kinds, so only
     * the method called decides which kind is produced.
     */
    Observable<GetPosterCustomizationResponse>  get_sharon_poster_new(GetSharonPosterTwoCodeRequest request);

    Observable<GetPosterCustomizationResponse>  get_square_poster_new(GetSharonPosterTwoCodeRequest request);

    Observable<GetPosterCustomizationResponse>  get_course_poster_new(GetSharonPosterTwoCodeRequest request);

    Observable<GetPosterCustomizationResponse>  get_course_offline_poster_new(GetSharonPosterTwoCodeRequest request);

    /**
     * get_coach_licence takes no argument and returns CoachGetLicenceResponse.
     */
    Observable<CoachGetLicenceResponse>  get_coach_licence();

    /**
     * get_daily_list and get_main_daily_list take separate requests and return
     * GetDailyListResponse and GetMianDailyListResponse, spelled as they stand.
     */
    Observable<GetDailyListResponse>  get_daily_list(GetDailyListRequest request);

    Observable<BaseResponse>  update_daily_setting(GetDailySettingRequest request);

    Observable<GetMianDailyListResponse>  get_main_daily_list(GetMianDailyListRequest request);

    /**
     * coach_settle takes CoachSettleRequest and returns BaseResponse, while coach_apply_cancel
     * takes nothing.
     */
    Observable<BaseResponse>  coach_settle(CoachSettleRequest request);

    /**
     * Shares GetBannerListResponse with get_banner_list, so a banner handler written for one fits
     * the other. Like that call, it takes no argument.
     */
    Observable<GetBannerListResponse>  get_look_coach_banner_list();
}
