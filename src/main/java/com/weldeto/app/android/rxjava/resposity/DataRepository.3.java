package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.CheckSecretKeyRequest;
import com.weldeto.app.android.rxjava.request.CouponGiveRequest;
import com.weldeto.app.android.rxjava.request.CouponTypeRequest;
import com.weldeto.app.android.rxjava.request.CourseAddCommentRequest;
import com.weldeto.app.android.rxjava.request.CourseCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.DeleteCourseCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonCommentIdRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.request.GetCouponListRequest;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.request.GetCoursePosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetPosterGroundRequest;
import com.weldeto.app.android.rxjava.request.GetSharonCoachListRequest;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.SectionStudyRequest;
import com.weldeto.app.android.rxjava.request.SharonAddCommentRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CommonUserResponse;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;
import com.weldeto.app.android.rxjava.response.CourseCommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;
import com.weldeto.app.android.rxjava.response.GetCouponListResponse;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.response.GetCourseSectionResponse;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GetRobotIdResponse;
import com.weldeto.app.android.rxjava.response.GetSharonCoachResponse;
import com.weldeto.app.android.rxjava.response.GetSharonReplayUrlResponse;
import com.weldeto.app.android.rxjava.response.GetSharonStatusResponse;
import com.weldeto.app.android.rxjava.response.SectionStudyResponse;
import com.weldeto.app.android.rxjava.response.SharonCommentLikeResponse;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Repository overrides that each call the platform service through
 * PlatformService and pass the result through a shared check: code 0 passes
 * the response on, code -999 means not logged in, anything else becomes an
 * error carrying the server's message.
 */
public class DataRepository implements Repository {

	/**
	 * Every override builds the same pipeline. The service call yields the raw response, and
	 * concatMap swaps it for either the same response or an error. When it becomes an error,
	 * subscribers get onError and never see the response object, so callers cannot read extra
	 * fields from a failed reply.
	 */
	@Override
	public Observable<GetPosterTwoCodeResponse> get_poster_ground(GetPosterGroundRequest getPosterTwoCodeRequest) {
		// The explicit Function cast fixes the lambda's type so concatMap's result type is this
		// method's response type. Without it, the return statement would have to be inferred from
		// the branches. PlatformService.getInstance runs when this method is called, not when the
		// Observable is subscribed.
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_poster_ground(getPosterTwoCodeRequest).concatMap((Function<GetPosterTwoCodeResponse, Observable< GetPosterTwoCodeResponse>>) featureResultResponse -> {
			// Only code 0 counts as success. Any other value, including positive ones, falls
			// through to an error.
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
	 * The service method name here is spelled get_shaorn_poster_two_code, unlike this override's
	 * name. Keep the spelling as it is, because it must match the service interface.
	 */
	@Override
	public Observable<GetPosterTwoCodeResponse> get_sharon_poster_two_code(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_shaorn_poster_two_code(getPosterTwoCodeRequest).concatMap((Function<GetPosterTwoCodeResponse, Observable< GetPosterTwoCodeResponse>>) featureResultResponse -> {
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
	 * This takes the same request type as the two-code poster call but returns
	 * GetPosterCustomizationResponse. The response is checked with the same code rules.
	 */
	@Override
	public Observable<GetPosterCustomizationResponse> get_sharon_poster_new(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_shaorn_poster_new(getPosterTwoCodeRequest).concatMap((Function<GetPosterCustomizationResponse, Observable< GetPosterCustomizationResponse>>) featureResultResponse -> {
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
	 * This reuses GetSharonPosterTwoCodeRequest for a different endpoint, so changing that request
	 * class affects this call and the other poster calls that share it.
	 */
	@Override
	public Observable<GetPosterCustomizationResponse> get_square_poster_new(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_square_poster_new(getPosterTwoCodeRequest).concatMap((Function<GetPosterCustomizationResponse, Observable< GetPosterCustomizationResponse>>) featureResultResponse -> {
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
	 * This uses the same shared request type as the other poster calls. Only the service method
	 * differs.
	 */
	@Override
	public Observable<GetPosterCustomizationResponse> get_course_poster_new(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_course_poster_new(getPosterTwoCodeRequest).concatMap((Function<GetPosterCustomizationResponse, Observable< GetPosterCustomizationResponse>>) featureResultResponse -> {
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
	 * This is the offline variant of the course poster call, with the same request type and the
	 * same response check.
	 */
	@Override
	public Observable<GetPosterCustomizationResponse> get_course_offline_poster_new(GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_course_offline_poster_new(getPosterTwoCodeRequest).concatMap((Function<GetPosterCustomizationResponse, Observable< GetPosterCustomizationResponse>>) featureResultResponse -> {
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
	 * This is the only poster call that uses GetCoursePosterTwoCodeRequest.
	 */
	@Override
	public Observable<GetPosterTwoCodeResponse> get_course_poster_two_code(GetCoursePosterTwoCodeRequest getCoursePosterTwoCodeRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_course_poster_two_code(getCoursePosterTwoCodeRequest).concatMap((Function<GetPosterTwoCodeResponse, Observable< GetPosterTwoCodeResponse>>) featureResultResponse -> {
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
	 * The request goes through BeanUtils.bean2Map instead of being passed as an object, so the
	 * service receives whatever map that helper produces from this bean.
	 */
	@Override
	public Observable<GetCouponNumResponse> get_coupon_num(GetCouponNumRequest getCouponNumRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_coupon_num(BeanUtils.bean2Map(getCouponNumRequest)).concatMap((Function<GetCouponNumResponse, Observable<GetCouponNumResponse>>) featureResultResponse -> {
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
	 * The id is passed to the service as given, with no checks for null or empty values here.
	 */
	@Override
	public Observable<GetSharonReplayUrlResponse> get_sharon_replay_url(String  sharon_id) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_sharon_replay_url(sharon_id).concatMap((Function<GetSharonReplayUrlResponse, Observable<GetSharonReplayUrlResponse>>) featureResultResponse -> {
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
	 * Despite the parameter name, this is a request object, not a bare id. It is handed to the
	 * service unchanged.
	 */
	@Override
	public Observable<BaseResponse> delete_sharon_comment_id(DeleteSharonCommentIdRequest sharon_comment_id) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().delete_sharon_comment_id(sharon_comment_id).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * Success emits the full SharonCommentLikeResponse. Any nonzero code emits an error instead.
	 */
	@Override
	public Observable<SharonCommentLikeResponse> sharon_comment_like(SharonCommentLikeRequest sharon_comment_id) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().sharon_comment_like(sharon_comment_id).concatMap((Function<SharonCommentLikeResponse, Observable<SharonCommentLikeResponse>>) featureResultResponse -> {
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
	 * A wrong key comes back as an error carrying the server's message. A success emits a plain
	 * BaseResponse with nothing more to read.
	 */
	@Override
	public Observable<BaseResponse> check_sharon_SecretKey(CheckSecretKeyRequest  checkSecretKeyRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().check_secret_key(checkSecretKeyRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * On success, callers only get a BaseResponse back, with no comment data beyond what
	 * BaseResponse holds.
	 */
	@Override
	public Observable<BaseResponse> sharon_add_comment(SharonAddCommentRequest sharonAddCommentRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().sharon_add_comment(sharonAddCommentRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * The service method called here is get_course_contents, a different name from this override.
	 */
	@Override
	public Observable<CourseContentsResponse> course_contents(String course_id) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_course_contents(course_id).concatMap((Function<CourseContentsResponse, Observable<CourseContentsResponse>>) featureResultResponse -> {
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
	 * This follows the same pattern as sharon_comment_like but uses the course request and
	 * response types.
	 */
	@Override
	public Observable<CourseCommentLikeResponse> course_comment_like(CourseCommentLikeRequest courseCommentLikeRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().course_comment_like(courseCommentLikeRequest).concatMap((Function<CourseCommentLikeResponse, Observable<CourseCommentLikeResponse>>) featureResultResponse -> {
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
	 * The request object is passed through to the service unchanged.
	 */
	@Override
	public Observable<BaseResponse> delete_course_comment_id(DeleteCourseCommentIdRequest deleteCourseCommentIdRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().delete_course_comment_id(deleteCourseCommentIdRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * courseId and sectionId go to the service in that order, matching this method's parameter
	 * order.
	 */
	@Override
	public Observable<GetCourseSectionResponse> get_course_section(String courseId, String sectionId) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_course_section(courseId, sectionId).concatMap((Function<GetCourseSectionResponse, Observable<GetCourseSectionResponse>>) featureResultResponse -> {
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
	 * The parameter named sharonAddCommentRequest is actually a CourseAddCommentRequest.
	 */
	@Override
	public Observable<BaseResponse> course_add_comment(CourseAddCommentRequest sharonAddCommentRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().course_add_comment(sharonAddCommentRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * Success emits a SectionStudyResponse, and any other code turns into an error.
	 */
	@Override
	public Observable<SectionStudyResponse> section_study(SectionStudyRequest sectionStudyRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().section_study(sectionStudyRequest).concatMap((Function<SectionStudyResponse, Observable<SectionStudyResponse>>) featureResultResponse -> {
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
	 * This returns a bare BaseResponse, so callers only get what BaseResponse exposes.
	 */
	@Override
	public Observable<BaseResponse> course_material(String courseId, String sectionId) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().course_material(courseId, sectionId).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * This has the same shape as course_material: both ids are passed in the same order, and the
	 * response is a BaseResponse.
	 */
	@Override
	public Observable<BaseResponse> course_tool(String courseId, String sectionId) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().course_tool(courseId, sectionId).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * The request goes through BeanUtils.bean2Map, and the service method called is coupon_types,
	 * plural.
	 */
	@Override
	public Observable<CouponTypeResponse> coupon_type(CouponTypeRequest  couponTypeRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coupon_types(BeanUtils.bean2Map(couponTypeRequest)).concatMap((Function<CouponTypeResponse, Observable<CouponTypeResponse>>) featureResultResponse -> {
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
	 * The sharon id is passed straight to the service as given.
	 */
	@Override
	public Observable<GetSharonStatusResponse> get_sharon_status(String sharon_id) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_sharon_status(sharon_id).concatMap((Function<GetSharonStatusResponse, Observable<GetSharonStatusResponse>>) featureResultResponse -> {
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
	 * The argument order flips here: sharon_id goes first to the service, followed by the map
	 * built from the request bean.
	 */
	@Override
	public Observable<GetSharonCoachResponse> get_sharon_coach_list(GetSharonCoachListRequest getSharonCoachListRequest,String sharon_id) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_sharon_coach_list(sharon_id,BeanUtils.bean2Map(getSharonCoachListRequest)).concatMap((Function<GetSharonCoachResponse, Observable<GetSharonCoachResponse>>) featureResultResponse -> {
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
	 * The parameter named sharon_id is a DeleteSharonRequest, and it is passed to the service
	 * unchanged.
	 */
	@Override
	public Observable<BaseResponse> delete_sharon_id(DeleteSharonRequest sharon_id) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().delete_sharon_id(sharon_id).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * Only sharon_id is forwarded to the service.
	 */
	@Override
	public Observable<BaseResponse> send_email(String sharon_id, String history_id) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().send_email(sharon_id).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
	 * This call takes no arguments, but it goes through the same session-aware PlatformService
	 * instance as the others.
	 */
	@Override
	public Observable<GetRobotIdResponse> get_robot_id() {
		return PlatformService.getInstance(MyApplication.app,  SessionManager.getInstance()).getService().get_robot_id().concatMap((Function<GetRobotIdResponse, Observable<GetRobotIdResponse>>) featureResultResponse -> {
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
	 * The request goes through BeanUtils.bean2Map before it is sent, like the other coupon
	 * queries.
	 */
	@Override
	public Observable<GetCouponListResponse> get_coupon_list(GetCouponListRequest getCouponListRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_coupon_list(BeanUtils.bean2Map(getCouponListRequest)).concatMap((Function<GetCouponListResponse, Observable<GetCouponListResponse>>) featureResultResponse -> {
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
	 * The phone string is passed through exactly as given, with no formatting or checks here.
	 */
	@Override
	public Observable<CommonUserResponse> common_user(String phone) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().common_user(phone).concatMap((Function<CommonUserResponse, Observable<CommonUserResponse>>) featureResultResponse -> {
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
	 * The request object is sent as is, unlike coupon_type and get_coupon_list, which convert
	 * their requests to maps first.
	 */
	@Override
	public Observable<BaseResponse> coupon_give(CouponGiveRequest couponGiveRequest) {
		return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coupon_give(couponGiveRequest).concatMap((Function<BaseResponse, Observable<BaseResponse>>) featureResultResponse -> {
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
