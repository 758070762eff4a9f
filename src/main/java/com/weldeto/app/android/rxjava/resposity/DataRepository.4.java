package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.CoachAddCommentRequest;
import com.weldeto.app.android.rxjava.request.CoachCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.CoachForkeywordRequest;
import com.weldeto.app.android.rxjava.request.CoachPosterRequest;
import com.weldeto.app.android.rxjava.request.ConveyLightsPosterRequest;
import com.weldeto.app.android.rxjava.request.CourseCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.DeleteCoachCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DemandCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.DemandDetailsRequest;
import com.weldeto.app.android.rxjava.request.GenerateReportRequest;
import com.weldeto.app.android.rxjava.request.GetCertListRequest;
import com.weldeto.app.android.rxjava.request.GetCoachDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetGiveCouponListRequest;
import com.weldeto.app.android.rxjava.request.GetOfflineCourseListRequest;
import com.weldeto.app.android.rxjava.request.MyCustomerListRequest;
import com.weldeto.app.android.rxjava.request.OfflineCourseDetailsRequest;
import com.weldeto.app.android.rxjava.request.OfflineCourseLabelRequest;
import com.weldeto.app.android.rxjava.request.OfflineCoursePosterRequest;
import com.weldeto.app.android.rxjava.request.ReleaseGymRequest;
import com.weldeto.app.android.rxjava.request.SharonChatHistoryRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentReplyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachCommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;
import com.weldeto.app.android.rxjava.response.CoachPosterResponse;
import com.weldeto.app.android.rxjava.response.ConveyLightDateResponse;
import com.weldeto.app.android.rxjava.response.ConveyLightsPosterResponse;
import com.weldeto.app.android.rxjava.response.DemandDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCertListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetGiveCouponListResponse;
import com.weldeto.app.android.rxjava.response.GetMyCustomerListResponse;
import com.weldeto.app.android.rxjava.response.GetVersonResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseDetailsResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseLabelResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;
import com.weldeto.app.android.rxjava.response.OfflineCoursePosterResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineGymResponse;
import com.weldeto.app.android.rxjava.response.ScheduleDayListResponse;
import com.weldeto.app.android.rxjava.response.ScheduleMonthListResponse;
import com.weldeto.app.android.rxjava.response.SharonChatHistoryResponse;
import com.weldeto.app.android.rxjava.response.SharonChatNumResponse;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Every method here follows one pattern: fetch the service from the PlatformService singleton on
 * each call, issue one request, then turn the response code into a stream value or an error.
 * Subscribers therefore see only responses whose code is 0; any other code reaches onError instead
 * of onNext. The class holds no state of its own, so one instance can serve many callers.
 */
public class DataRepository implements Repository {

    @Override
    public Observable<BaseResponse> sharon_comment_reply(SharonCommentReplyRequest sharonCommentReplyRequest) {
        // concatMap keeps one output per response, in the order the responses arrive. Each inner
        // Observable is either a single just or an immediate error. With a single-response call
        // the result is the same as flatMap, but any order-dependent caller would be affected if
        // this were swapped for an operator that interleaves.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().sharon_comment_reply(sharonCommentReplyRequest).concatMap(featureResultResponse -> {
            // Code 0 is the only value treated as success. The whole response object is passed
            // through unchanged, so callers read their payload from it directly.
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
    public Observable<BaseResponse> course_comment_reply(CourseCommentReplyRequest courseCommentReplyRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().course_comment_reply(courseCommentReplyRequest).concatMap(featureResultResponse -> {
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
    public Observable<GetCoachDetailsResponse> get_coach_details(GetCoachDetailsRequest getCoachDetailsRequest) {
        // This request object is flattened by BeanUtils.bean2Map before sending, while the
        // body-style endpoints above pass the request object as it is. Whichever form is used has
        // to match how the service method declares its parameter, so keep that pairing when adding
        // fields or switching endpoints.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_coach_details(BeanUtils.bean2Map(getCoachDetailsRequest)).concatMap(featureResultResponse -> {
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
    public Observable<CoachCommentLikeResponse> coach_comment_like(CoachCommentLikeRequest coachCommentLikeRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_comment_like(coachCommentLikeRequest).concatMap(featureResultResponse -> {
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
    public Observable<BaseResponse> delete_coach_comment_id(DeleteCoachCommentIdRequest deleteCoachCommentIdRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().delete_coach_comment_id(deleteCoachCommentIdRequest).concatMap(featureResultResponse -> {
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
    public Observable<BaseResponse> coach_add_comment(CoachAddCommentRequest coachAddCommentRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_add_comment(coachAddCommentRequest).concatMap(featureResultResponse -> {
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
    public Observable<BaseResponse> coach_comment_reply(CoachCommentReplyRequest coachCommentReplyRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_comment_reply(coachCommentReplyRequest).concatMap(featureResultResponse -> {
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
    public Observable<BaseResponse> demand_comment_reply(DemandCommentReplyRequest coachCommentReplyRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().demand_comment_reply(coachCommentReplyRequest).concatMap(featureResultResponse -> {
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
     * The service method called here is generate_reply, not generate_report; the repository name
     * and the service name differ. Search for both names when tracing this endpoint.
     */
    @Override
    public Observable<BaseResponse> generate_report(GenerateReportRequest generateReportRequest) {
        // The same code mapping applies: 0 passes through, -999 gives "未登录", anything else gives
        // the server message.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().generate_reply(generateReportRequest).concatMap(featureResultResponse -> {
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
    public Observable<GetGiveCouponListResponse> get_give_coupon_list(GetGiveCouponListRequest getGiveCouponListRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_give_coupon_list(BeanUtils.bean2Map(getGiveCouponListRequest)).concatMap(featureResultResponse -> {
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
    public Observable<GetMyCustomerListResponse> get_customer_list(MyCustomerListRequest myCustomerListRequest) {//我的学员
        // The service method is named my_customer_list even though this repository method is
        // get_customer_list.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().my_customer_list(BeanUtils.bean2Map(myCustomerListRequest)).concatMap(featureResultResponse -> {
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
    public Observable<ScheduleDayListResponse> schedule_day(String tabDate) {//获取日历排课列表
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().schedule_day(tabDate).concatMap(featureResultResponse -> {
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
    public Observable<ScheduleMonthListResponse> schedule_month() {//获取日历排课列表
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().schedule_month().concatMap(featureResultResponse -> {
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
    public Observable<ReleaseOnlineGymResponse> release_gym(ReleaseGymRequest releaseGymRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().release_gym(releaseGymRequest).concatMap(featureResultResponse -> {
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
    public Observable<SharonChatHistoryResponse> sharon_chat_history(SharonChatHistoryRequest sharonChatHistoryRequest,String sharon_id) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().sharon_chat_history(sharon_id,BeanUtils.bean2Map(sharonChatHistoryRequest)).concatMap(featureResultResponse -> {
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
    public Observable<SharonChatNumResponse> sharon_chat_num(String sharon_id,String user_id) {
        HashMap<String,Object>map = new HashMap<>();
        // The key is "userId" in camel case, while the parameter is named user_id. The server
        // reads the camel-case key, so renaming the parameter must not change this string. A null
        // user_id is still put into the map, and how a null query value is sent depends on the
        // service layer.
        map.put("userId",user_id);
        // sharon_id goes in as a separate argument, ahead of the map, in the same order as
        // sharon_chat_history.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().sharon_chat_num(sharon_id,map).concatMap(featureResultResponse -> {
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
    public Observable<OfflineCourseLabelResponse> offline_course_label(OfflineCourseLabelRequest offlineCourseLabelRequest) {//获取课程标签
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().offline_course_label(BeanUtils.bean2Map(offlineCourseLabelRequest)).concatMap(featureResultResponse -> {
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
    public Observable<OfflineCourseListResponse> offline_course_list(GetOfflineCourseListRequest offlineCourseLabelRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().offline_course_list(BeanUtils.bean2Map(offlineCourseLabelRequest)).concatMap(featureResultResponse -> {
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
    public Observable<OfflineCoursePosterResponse> offline_course_poster(OfflineCoursePosterRequest offlineCoursePosterRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().offline_course_poster(offlineCoursePosterRequest).concatMap(featureResultResponse -> {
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
    public Observable<SharonLabelsResponse> sharon_labels() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().sharon_labels().concatMap(featureResultResponse -> {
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
    public Observable<OfflineCourseDetailsResponse> offline_course_details(String courseId,OfflineCourseDetailsRequest offlineCourseDetailsRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().offline_course_details(courseId,BeanUtils.bean2Map(offlineCourseDetailsRequest)).concatMap(featureResultResponse -> {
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
    public Observable<CoachPosterResponse> coach_poster(CoachPosterRequest coachPosterRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_poster(coachPosterRequest).concatMap(featureResultResponse -> {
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
    public Observable<CoachForkeywordResponse> coach_for_keyword(CoachForkeywordRequest coachForkeywordRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_for_keyword(BeanUtils.bean2Map(coachForkeywordRequest)).concatMap(featureResultResponse -> {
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
    public Observable<ConveyLightDateResponse> convey_light_date() {//获取传光日期
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().convey_light().concatMap(featureResultResponse -> {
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
    public  Observable<ConveyLightsPosterResponse> convey_lights_poster(ConveyLightsPosterRequest conveyLightsPosterRequest){
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().convey_light_poster(conveyLightsPosterRequest).concatMap(featureResultResponse -> {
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
    public Observable<GetVersonResponse> get_verson(){
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_verson().concatMap(featureResultResponse -> {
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
    public Observable<DemandDetailsResponse> demand_details(DemandDetailsRequest demandDetailsRequest){
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().demand_details(BeanUtils.bean2Map(demandDetailsRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode()==0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<GetCertListResponse> get_cert_list(GetCertListRequest getCertListRequest){
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_cert_list(BeanUtils.bean2Map(getCertListRequest)).concatMap(featureResultResponse -> {
            if (featureResultResponse.getCode()==0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }
}
