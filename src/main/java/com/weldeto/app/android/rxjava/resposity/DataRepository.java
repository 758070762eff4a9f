package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachReplyLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachSettleRequest;
import com.weldeto.app.android.rxjava.request.CodeLoginRequest;
import com.weldeto.app.android.rxjava.request.GetCoachHotListRequest;
import com.weldeto.app.android.rxjava.request.GetCoachTabelsHotListRequest;
import com.weldeto.app.android.rxjava.request.GetCourseDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetExcellentCourseListRequest;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetSharonListRequest;
import com.weldeto.app.android.rxjava.request.GetSharonSearchRequest;
import com.weldeto.app.android.rxjava.request.ModifyPwdRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.request.PwdLoginRequest;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.request.SaveUserInfoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CheckCellphoneResponse;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;
import com.weldeto.app.android.rxjava.response.GetClassifyListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCourseListResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.GetPayRechargeListResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonListResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineSharonResponse;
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
     * Created lazily by getInstance and never reset, so one repository is shared for the life of
     * the process.
     */
    private static DataRepository instance;



    /**
     * Create or get an {@link DataRepository} instance.
     *
     * @return an instance
     */
    public synchronized static DataRepository getInstance() {
        // getInstance is synchronized, so two threads that call it at the same time cannot both
        // find null here and build two instances.
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    /**
     * Password login: the request body is passed through unchanged, and only a zero code reaches
     * the subscriber.
     */
    @Override
    public Observable<LoginResponse> pwd_login(PwdLoginRequest loginRequest) {
        // The platform service is looked up on every call rather than cached in a field, so each
        // request uses whatever service and session that call returns at that moment.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .pwd_login(loginRequest)
                .concatMap((Function<LoginResponse, ObservableSource<LoginResponse>>) featureResultResponse -> {
                    // Only code 0 counts as success; any other code, including positive ones,
                    // turns the stream into an error, so subscribers see the response object only
                    // when the call succeeded.
                    if (featureResultResponse.getCode() == 0) {
                        // concatMap is given exactly one inner source per response, so the
                        // response order from the service is kept and nothing is merged or
                        // dropped.
                        return Observable.just(featureResultResponse);
                    } else {
                        // The not-logged-in code is checked before the generic branch so that this
                        // case always gets the fixed message, whatever text the server put in the
                        // response.
                        if (featureResultResponse.getCode() == ERROR_LOGIN_CODE) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            // The server's message becomes the exception text as given; if it is
                            // null or empty, the subscriber gets an exception with that null or
                            // empty message.
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    }
                });
    }

    /**
     * Asks the service to send a code to the given number; success carries only the base response
     * fields.
     */
    @Override
    public Observable<BaseResponse> get_code(String phone_num) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * Same flow as get_code, but it calls the endpoint used for the modify-password code.
     */
    @Override
    public Observable<BaseResponse> get_modify_code(String phone_num) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * Code login goes through the service's login_data call, so the interface name and the service
     * name differ here.
     */
    @Override
    public Observable<LoginResponse> code_login(CodeLoginRequest codeLoginRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * The token argument is passed straight to the service; this repository does not read or check
     * it.
     */
    @Override
    public Observable<GetQiniuTokenResponse> get_qiniu_token(String token) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<BaseResponse> save_user_info(SaveUserInfoRequest saveUserInfoRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * The service call takes no arguments, so the token argument does not reach the request.
     */
    @Override
    public Observable<MineInfoResponse> get_mine_info(String token) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * The request bean is flattened to a map by bean2Map, so what the server receives is the set
     * of fields that bean2Map produces.
     */
    @Override
    public Observable<GetSharonSearchResponse> get_sharon_search(GetSharonSearchRequest getSharonSearchRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * Same bean-to-map conversion as the search call, used here for the plain list.
     */
    @Override
    public Observable<GetSharonListResponse> get_sharon_list(GetSharonListRequest getSharonListRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * The excellent-course request is sent to the general course-list endpoint; the request fields
     * decide what is returned.
     */
    @Override
    public Observable<GetCourseListResponse> get_excellent_course_list(GetExcellentCourseListRequest getExcellentCourseListRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<GetBannerListResponse> get_banner_list() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * Returns the same response type as get_banner_list but reads from the coach banner endpoint.
     */
    @Override
    public Observable<GetBannerListResponse> get_look_coach_banner_list() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * The level string is passed as given, with no check for null or empty.
     */
    @Override
    public Observable<GetCoachAllLabelsResponse> get_coach_all_labels_list(String level) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<GetCoachHotListResponse> get_coach_hot_list(GetCoachHotListRequest getCoachHotListRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * The interface method is spelled "tabels" while the service call is spelled "tables"; keep
     * both names as they are when renaming either side.
     */
    @Override
    public Observable<GetCoachTabelsHotListResponse> get_coach_tabels_hot_list(GetCoachTabelsHotListRequest getCoachTabelsHotListRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    /**
     * The interface method is spelled "presonal" and calls the service's personal basic-info
     * endpoint.
     */
    @Override
    public Observable<GetPersonalBasicInfoResponse> get_presonal_basic_info() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<CheckCellphoneResponse> check_cellphone(String cellphone) {
        // A fresh map is built on each call, so calls do not share parameters; cellphone is the
        // only key sent.
        HashMap<String, Object> map = new HashMap<>();
        // A null cellphone is still put in the map under this key; what happens to it depends on
        // the service call.
        map.put("cellphone", cellphone);
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<BaseResponse> modify_pwd(ModifyPwdRequest modifyPwdRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * Returns GetClassifyListResponse even though the method is named after labels.
     */
    @Override
    public Observable<GetClassifyListResponse> get_all_labels_list() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<ReleaseOnlineSharonResponse> release_online_sharon(ReleaseOnlineSharonRequest releaseOnlineSharonRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<GetPayInfoResponse> get_pay_info(GetPayInfoRequest getPayInfoRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * The ID is read from the request and also sent inside the map from bean2Map, so it may reach
     * the server twice; a null request throws here, before any call is made.
     */
    @Override
    public Observable<GetSharonDetailsResponse> get_sharon_details(GetSharonDetailsRequest getPayInfoRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * Reuses the release request type for edits, so changes to ReleaseOnlineSharonRequest affect
     * both release and modify.
     */
    @Override
    public Observable<BaseResponse> modify_sharon_details(ReleaseOnlineSharonRequest modifySharonDetailsRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<GetPayRechargeListResponse> get_pay_recharge_list() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<PayOrderResponse> pay_order(PayOrderRequest payOrderRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<BaseResponse> coach_settle(CoachSettleRequest coachSettleRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * As with the details lookup above, the course ID is read before the call, so a null request
     * fails here before any request is sent.
     */
    @Override
    public Observable<GetCourseDetailsResponse> get_course_details(GetCourseDetailsRequest getCourseDetailsRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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

    @Override
    public Observable<CoachLikeResponse> coach_like(CoachLikeRequest coachLikeRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
     * Reply likes return the same response type as coach_like, so handlers written for one also
     * work for the other.
     */
    @Override
    public Observable<CoachLikeResponse> coach_reply_like(CoachReplyLikeRequest coachLikeRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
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
}
