package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.AddNoticeRequest;
import com.weldeto.app.android.rxjava.request.AddSharonAccessRequest;
import com.weldeto.app.android.rxjava.request.CoachDetailsCommentCountRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentAddRequest;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsCommentRequest;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonAccessRequest;
import com.weldeto.app.android.rxjava.request.GetUserStatusRequest;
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
import com.weldeto.app.android.rxjava.request.MyNoticeRequest;
import com.weldeto.app.android.rxjava.request.NoticeRecommendRequest;
import com.weldeto.app.android.rxjava.request.PaySignRequest;
import com.weldeto.app.android.rxjava.request.ReleaseGroundRequest;
import com.weldeto.app.android.rxjava.request.UserReportRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachDetailsCommentCountResponse;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCustomerServiceResponse;
import com.weldeto.app.android.rxjava.response.GetUserStatusResponse;
import com.weldeto.app.android.rxjava.response.GroundCommentAllResponse;
import com.weldeto.app.android.rxjava.response.GroundCommentResponse;
import com.weldeto.app.android.rxjava.response.GroundInfoResponse;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.response.MyNoticeResponse;
import com.weldeto.app.android.rxjava.response.NoticeRecommendResponse;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Repository methods that send requests to the platform service and check each response
 * code before passing it on.
 */
public class DataRepository implements Repository {

    @Override
    public Observable<BaseResponse> user_report(UserReportRequest userReportRequest) {
        // The service is looked up through PlatformService.getInstance on every call, with the
        // application and the current SessionManager. Whatever session state that returns applies
        // to this request. concatMap turns each emitted response into either itself or an error,
        // so any later operators see only successful responses.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().user_report(userReportRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            // Same three-way code check as in every method of this class: 0 passes, -999 gets the
            // fixed message, anything else carries the server's message.
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                // Only code 0 counts as success. The response object is passed on unchanged, so
                // callers read the payload from the same object whose code was checked.
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    // Code -999 never reaches the caller as data. It always becomes an error with
                    // this fixed text instead of the server's message, so callers can tell this
                    // case apart by comparing the error text. Changing the literal here also means
                    // changing it in every other method, because they all use the same one.
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    // Every code other than 0 and -999 ends the stream with the server's message
                    // as the error text. If the message is absent, the exception text is absent
                    // too, so callers that show the text need to handle that.
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> pay_sign(PaySignRequest paySignRequest) {
        // The request object is passed to the service as it is, not turned into a map first.
        // Whether it goes in the body depends on how the service declares it.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().pay_sign(paySignRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


    @Override
    public Observable<GroundListResponse> ground_list(GroundListRequest groundListRequest) {
        // This request is turned into a map with BeanUtils.bean2Map before it is sent. The
        // read-style calls in this class, such as lists, info and comment pages, do this, while
        // the write-style calls pass the request object directly. Keep to that split when adding
        // methods, because the service method signature depends on it.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_list(BeanUtils.bean2Map(groundListRequest)).concatMap(new Function<GroundListResponse, Observable<GroundListResponse>>() {
            @Override
            public Observable<GroundListResponse> apply(GroundListResponse featureResultResponse) throws Exception {
                // An empty list still comes with code 0, so it is emitted as a normal response
                // rather than an error.
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<GroundListResponse> ground_user_list(GroundUserListRequest groundListRequest) {
        // This calls the per-user list endpoint but returns the same GroundListResponse type as
        // ground_list, so the two can share one consumer.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_user_list(BeanUtils.bean2Map(groundListRequest)).concatMap(new Function<GroundListResponse, Observable<GroundListResponse>>() {
            @Override
            public Observable<GroundListResponse> apply(GroundListResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> ground_like(GroundLikeRequest groundLikeRequest) {
        // Like and cancel-like take the same request type and run the same code check. They differ
        // only in which service method they call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_like(groundLikeRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> ground_cancel_like(GroundLikeRequest groundLikeRequest) {
        // Cancel-like mirrors ground_like. A failed cancel comes back as an error, not as a
        // response with a nonzero code.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_cancel_like(groundLikeRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> release_ground(ReleaseGroundRequest releaseGroundRequest) {
        // Only the code is checked. A successful release still emits just the base response, with
        // no payload beyond the code and message.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().release_ground(releaseGroundRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<GroundInfoResponse> ground_info(GroundInfoRequest groundInfoRequest) {
        // The info request is sent as a map. A missing item is reported through the response code,
        // which ends up as an error with the server's message.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_info(BeanUtils.bean2Map(groundInfoRequest)).concatMap(new Function<GroundInfoResponse, Observable<GroundInfoResponse>>() {
            @Override
            public Observable<GroundInfoResponse> apply(GroundInfoResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<GroundCommentResponse> ground_comment(GroundCommentRequest groundCommentRequest) {
        // Comment list for one item, sent as a map. A page with no comments still has code 0 and
        // is emitted as a normal response.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_comment(BeanUtils.bean2Map(groundCommentRequest)).concatMap(new Function<GroundCommentResponse, Observable<GroundCommentResponse>>() {
            @Override
            public Observable<GroundCommentResponse> apply(GroundCommentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> ground_comment_like(GroundCommentLikeRequest groundCommentRequest) {
        // Like and dislike for comments share GroundCommentLikeRequest. Only the service method
        // differs.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_comment_like(groundCommentRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> ground_comment_dislike(GroundCommentLikeRequest groundCommentRequest) {
        // Same request type as ground_comment_like, sent to the dislike endpoint.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_comment_dislike(groundCommentRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> ground_comment_add(GroundCommentAddRequest groundCommentAddRequest) {
        // Adds a top-level comment. Replies go through ground_comment_reply_add with their own
        // request type.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_comment_add(groundCommentAddRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> ground_comment_reply_add(GroundCommentReplyAddRequest groundCommentAddRequest) {
        // Adds a reply. The parameter name matches the add-comment method, but the type is
        // GroundCommentReplyAddRequest.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_comment_reply_add(groundCommentAddRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> ground_comment_delete(GroundCommentDeleteRequest groundCommentDeleteRequest) {
        // Deletes a comment. It shares GroundCommentDeleteRequest with ground_details_delete,
        // which calls a different endpoint.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_comment_delete(groundCommentDeleteRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> ground_details_delete(GroundCommentDeleteRequest groundCommentDeleteRequest) {
        // Uses the comment delete request type but calls ground_details_delete, so the same
        // request fields are sent to the details endpoint.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_details_delete(groundCommentDeleteRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> coach_apply_cancel() {
        // No request argument. The service call relies on whatever session state PlatformService
        // carries.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_apply_cancel().concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {

                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<NoticeRecommendResponse> notice_recommend(NoticeRecommendRequest noticeRecommendRequest) {
        // Sent as a map, like the other read calls.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().notice_recommend(BeanUtils.bean2Map(noticeRecommendRequest)).concatMap(new Function<NoticeRecommendResponse, Observable<NoticeRecommendResponse>>() {
            @Override
            public Observable<NoticeRecommendResponse> apply(NoticeRecommendResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<MyNoticeResponse> my_notice(MyNoticeRequest noticeRequest) {
        // Sent as a map. A session that is not logged in returning -999 turns into the
        // fixed-message error.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().my_notice(BeanUtils.bean2Map(noticeRequest)).concatMap(new Function<MyNoticeResponse, Observable<MyNoticeResponse>>() {
            @Override
            public Observable<MyNoticeResponse> apply(MyNoticeResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> add_notice(AddNoticeRequest addNoticeRequest) {
        // The notice body is passed directly, not as a map.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().add_notice(addNoticeRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<GetCoachLabelsResponse> get_coach_labels() {
        // Takes no parameters. The labels come back inside the response object once the code check
        // passes.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_coach_labels().concatMap(new Function<GetCoachLabelsResponse, Observable<GetCoachLabelsResponse>>() {
            @Override
            public Observable<GetCoachLabelsResponse> apply(GetCoachLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override

    public Observable<GetCustomerServiceResponse> customer_service() {
        // Takes no parameters. It runs the same code check, so -999 here becomes the fixed-message
        // error too.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().customer_service().concatMap(new Function<GetCustomerServiceResponse, Observable<GetCustomerServiceResponse>>() {
            @Override
            public Observable<GetCustomerServiceResponse> apply(GetCustomerServiceResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


    @Override
    public Observable<GetUserStatusResponse> get_user_status(GetUserStatusRequest getUserStatusRequest) {
        // Sent as a map. A -999 reply becomes an error rather than a response carrying a status.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_user_status(BeanUtils.bean2Map(getUserStatusRequest)).concatMap(new Function<GetUserStatusResponse, Observable<GetUserStatusResponse>>() {
            @Override
            public Observable<GetUserStatusResponse> apply(GetUserStatusResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    @Override
    public Observable<GroundCommentAllResponse> ground_comment_all(GroundCommentAllRequest groundCommentAllRequest) {
        // Full comment listing, sent as a map. The check and result handling are the same as in
        // ground_comment.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().ground_comment_all(BeanUtils.bean2Map(groundCommentAllRequest)).concatMap(new Function<GroundCommentAllResponse, Observable<GroundCommentAllResponse>>() {
            @Override
            public Observable<GroundCommentAllResponse> apply(GroundCommentAllResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> sharon_access_add(AddSharonAccessRequest addSharonAccessRequest) {
        // The add and delete access calls pass their request objects directly and return only a
        // base response.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().sharon_access_add(addSharonAccessRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> sharon_access_delete(DeleteSharonAccessRequest deleteSharonAccessRequest) {
        // Counterpart of sharon_access_add, with a separate request type.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().sharon_access_delete(deleteSharonAccessRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<CoachV2DetailsResponse> coach_details_v2(CoachV2DetailsRequest coachV2DetailsRequest) {
        // Details request sent as a map. Only code 0 produces the details response.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_details_v2(BeanUtils.bean2Map(coachV2DetailsRequest)).concatMap(new Function<CoachV2DetailsResponse, Observable<CoachV2DetailsResponse>>() {
            @Override
            public Observable<CoachV2DetailsResponse> apply(CoachV2DetailsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<CoachDetailsCommentCountResponse> coach_details_comment_count(CoachDetailsCommentCountRequest coachDetailsCommentCountRequest) {
        // The count comes from a separate endpoint, not from the details or page responses. It is
        // sent as a map.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_details_comment_count(BeanUtils.bean2Map(coachDetailsCommentCountRequest)).concatMap(new Function<CoachDetailsCommentCountResponse, Observable<CoachDetailsCommentCountResponse>>() {
            @Override
            public Observable<CoachDetailsCommentCountResponse> apply(CoachDetailsCommentCountResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<CoachV2DetailsCommentResponse> coach_details_comment_page(CoachV2DetailsCommentRequest coachV2DetailsCommentRequest) {
        // This page call is the one method in the class whose check compares codes as doubles.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_details_comment_page(BeanUtils.bean2Map(coachV2DetailsCommentRequest)).concatMap(new Function<CoachV2DetailsCommentResponse, Observable<CoachV2DetailsCommentResponse>>() {
            @Override
            public Observable<CoachV2DetailsCommentResponse> apply(CoachV2DetailsCommentResponse featureResultResponse) throws Exception {
                // The codes are written as doubles here. An integer code widens to double before
                // the comparison, so 0 and -999 match exactly as in the other methods, while a
                // fractional code such as 0.5 falls through to the server-message branch.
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

    @Override
    public Observable<BaseResponse> coach_v2_comment_add(CoachV2CommentAddRequest coachV2CommentAddRequest) {
        // The comment body is passed directly. Success emits only the base response.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_v2_comment_add(coachV2CommentAddRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("\u672a\u767b\u5f55"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


}
