package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.BenefitListRequest;
import com.weldeto.app.android.rxjava.request.ChatQuestionsRequest;
import com.weldeto.app.android.rxjava.request.CoachCourseMoreRequest;
import com.weldeto.app.android.rxjava.request.CoachDetailsContentRequest;
import com.weldeto.app.android.rxjava.request.CoachSharonMoreRequest;
import com.weldeto.app.android.rxjava.request.CoachStudioV2Request;
import com.weldeto.app.android.rxjava.request.CoachV2CommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentReplyRequest;
import com.weldeto.app.android.rxjava.request.DeletQuestionRequest;
import com.weldeto.app.android.rxjava.request.GetChatSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetDailyListRequest;
import com.weldeto.app.android.rxjava.request.GetDailyPointRequest;
import com.weldeto.app.android.rxjava.request.GetSelectSharonRequest;
import com.weldeto.app.android.rxjava.request.LiveDemoHistoryRequest;
import com.weldeto.app.android.rxjava.request.LiveWordRequest;
import com.weldeto.app.android.rxjava.request.ModifyQuestionRequest;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.request.ReleaseChatSharonRequest;
import com.weldeto.app.android.rxjava.request.ReleaseWelfareRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.BenefitApplyResultResponse;
import com.weldeto.app.android.rxjava.response.BenefitListResponse;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.response.CoachCourseMoreResponse;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;
import com.weldeto.app.android.rxjava.response.CoachSharonMoreResponse;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;
import com.weldeto.app.android.rxjava.response.CoachV2CommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CoachV2CommentReplyResponse;
import com.weldeto.app.android.rxjava.response.GetChatSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetDailyListResponse;
import com.weldeto.app.android.rxjava.response.GetDailyPointResponse;
import com.weldeto.app.android.rxjava.response.GetSelectSharonResponse;
import com.weldeto.app.android.rxjava.response.GroundSquareResponse;
import com.weldeto.app.android.rxjava.response.LiveDemoHistoryResponse;
import com.weldeto.app.android.rxjava.response.LiveWordResponse;
import com.weldeto.app.android.rxjava.response.MyStudioResponse;
import com.weldeto.app.android.rxjava.response.ParsingUrlResponse;
import com.weldeto.app.android.rxjava.response.PublicBenefitAdvertisingResponse;
import com.weldeto.app.android.rxjava.response.PublicBenefitInfoResponse;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareInfoResponse;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;

// Repository methods that call the platform service and map each response: a zero code passes
// the result on, a -999 code becomes a login error, and any other code becomes an error carrying
// the server message.
public class DataRepository implements Repository {

    @Override
    public Observable<CoachV2CommentReplyResponse> coach_v2_comment_reply_add(CoachV2CommentReplyRequest request) {
        // The service is looked up again on every call with the application and the current
        // session, so each request uses whatever session state holds at call time.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService()
                .coach_v2_comment_reply_add(request)
                .concatMap(featureResultResponse -> {
                    // Only code 0 counts as success. Any other value, including an unlisted
                    // positive code, ends the stream with an error and emits no response to the
                    // subscriber.
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        // Code -999 always gets this fixed message, whatever the server sent, so
                        // callers can tell it apart from ordinary server errors by the text alone.
                        return Observable.error(new Exception("未登录"));
                    } else {
                        // The server message becomes the exception text as is. If the response
                        // carries no message, the exception has none either.
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    @Override
    public Observable<BaseResponse> coach_v2_comment_delete(CoachV2CommentDeleteRequest request) {
        // This delete returns a BaseResponse, so a success passes on only the code and message of
        // the response.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .coach_v2_comment_delete(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<CoachV2CommentLikeResponse> coach_v2_comment_like(CoachV2CommentLikeRequest request) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().coach_v2_comment_like(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<CoachDetailsContentResponse> coach_details_content(CoachDetailsContentRequest request) {
        // The request object is flattened into a map by BeanUtils.bean2Map before the call. The
        // service receives its fields as separate entries rather than as one serialized body.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().coach_details_content(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<CoachSharonMoreResponse> coach_sharon_more(CoachSharonMoreRequest request) {
        // The request is converted to a field map, the same as for the other read calls.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().coach_sharon_more(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<CoachCourseMoreResponse> coach_course_more(CoachCourseMoreRequest request) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().coach_course_more(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Takes no arguments. Only the result code decides whether the response is passed on.
     */
    @Override
    public Observable<ReleaseWelfareInfoResponse> release_welfare_info() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().release_welfare_info()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<ReleaseWelfareLabelResponse> release_welfare_label() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().release_welfare_label()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<GetSelectSharonResponse> get_select_sharon(GetSelectSharonRequest request) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().get_select_sharon(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<BaseResponse> release_welfare(ReleaseWelfareRequest request) {
        // The request object goes to the service as is, not as a map. Renaming a field of
        // ReleaseWelfareRequest therefore changes what is sent.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().release_welfare(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<PublicBenefitInfoResponse> public_benefit_info() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().public_benefit_info()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<BenefitApplyResultResponse> benefit_apply_result() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().benefit_apply_result()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<PublicBenefitAdvertisingResponse> public_benefit_advertising() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().public_benefit_advertising()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<BenefitListResponse> benefit_list_response(BenefitListRequest request) {
        // The interface method is named benefit_list_response, but the service method it calls is
        // benefit_list.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().benefit_list(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<GetChatSharonDetailsResponse> get_chat_sharon_details(GetChatSharonDetailsRequest request) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().get_chat_sharon_details(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<ReleaseChatSharonResponse> release_chat_sharon(ReleaseChatSharonRequest request) {
        // The request object is passed whole to the service, unlike the map-based read calls.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().release_chat_sharon(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<ReleaseChatSharonResponse> modify_chat_sharon(ReleaseChatSharonRequest request) {
        // Modifying reuses the release request and response types, and only the service method
        // differs from release_chat_sharon. Changing either type affects both methods.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().modify_chat_sharon(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<ChatQuestionsResponse> chat_question(ChatQuestionsRequest request) {
        // The interface method is chat_question, while the service method is chat_questions. The
        // request is sent as a field map.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().chat_questions(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<BaseResponse> delete_question(DeletQuestionRequest deletQuestionRequest) {
        // The delete request is passed whole. A success yields only a BaseResponse.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().delete_question(deletQuestionRequest)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<BaseResponse> modify_question(ModifyQuestionRequest request) {
        // Modify sends the request object directly and returns a BaseResponse on success.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().modify_question(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<LiveWordResponse> live_word(LiveWordRequest liveWordRequest) {
        // The request is flattened to a map, so null or unset fields depend on how
        // BeanUtils.bean2Map handles them.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().live_word(BeanUtils.bean2Map(liveWordRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<LiveDemoHistoryResponse> live_demo_history(String id, LiveDemoHistoryRequest liveDemoHistoryRequest) {
        // The id goes to the service as its own argument, next to the field map built from the
        // request, so it is not taken from the request object.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().live_demo_history(id, BeanUtils.bean2Map(liveDemoHistoryRequest))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<GroundSquareResponse> ground_square_banner() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().ground_square_banner()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<ParsingUrlResponse> parsing_url(ParsingUrlRequest request) {
        // The request object is passed directly to the service.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().parsing_url(request)
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<CoachStudioV2Response> coach_studio_v2(CoachStudioV2Request request) {
        // The request is converted to a field map before the call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().coach_studio_v2(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<MyStudioResponse> my_studio() {
        // Takes no arguments. The result depends only on the current session.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().my_studio()
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<GetDailyPointResponse> get_daily_point(GetDailyPointRequest request) {
        // The request is converted to a field map before the call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().get_daily_point(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    @Override
    public Observable<GetDailyListResponse> get_daily_list(GetDailyListRequest request) {
        // The request is converted to a field map. The same success and error mapping applies as
        // in every other method here.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService().get_daily_list(BeanUtils.bean2Map(request))
                .concatMap(featureResultResponse -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }
}
