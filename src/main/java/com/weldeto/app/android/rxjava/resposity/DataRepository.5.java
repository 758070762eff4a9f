package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.AudioEmailRequest;
import com.weldeto.app.android.rxjava.request.BuyRecordRequest;
import com.weldeto.app.android.rxjava.request.ClassifyContentRequest;
import com.weldeto.app.android.rxjava.request.GetOriginCourseSearchRequest;
import com.weldeto.app.android.rxjava.request.GetOriginSharonSearchRequest;
import com.weldeto.app.android.rxjava.request.MainClassifyRequest;
import com.weldeto.app.android.rxjava.request.MainPageLabelRequest;
import com.weldeto.app.android.rxjava.request.MineOrderRequest;
import com.weldeto.app.android.rxjava.request.MinePageRequest;
import com.weldeto.app.android.rxjava.request.OriginLabelsRequest;
import com.weldeto.app.android.rxjava.request.RankGenreRequest;
import com.weldeto.app.android.rxjava.request.ReleaseDemandRequest;
import com.weldeto.app.android.rxjava.request.ReleaseSquareRequest;
import com.weldeto.app.android.rxjava.request.SquareDailyListRequest;
import com.weldeto.app.android.rxjava.request.SquareDailyPlannedRequest;
import com.weldeto.app.android.rxjava.request.SquareDeleteRequest;
import com.weldeto.app.android.rxjava.request.SquarePageRequest;
import com.weldeto.app.android.rxjava.request.SquareRankMasterRequest;
import com.weldeto.app.android.rxjava.response.AdvertisingResponse;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.BuyRecordResponse;
import com.weldeto.app.android.rxjava.response.BuyVipResponse;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.response.GetLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonReleaseLabelsResponse;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;
import com.weldeto.app.android.rxjava.response.MainPageLabelResponse;
import com.weldeto.app.android.rxjava.response.MineOrderResponse;
import com.weldeto.app.android.rxjava.response.MinePageResponse;
import com.weldeto.app.android.rxjava.response.OriginLabelsResponse;
import com.weldeto.app.android.rxjava.response.OriginLabelsTreeResponse;
import com.weldeto.app.android.rxjava.response.PromptPaidResponse;
import com.weldeto.app.android.rxjava.response.RankGenreMineResponse;
import com.weldeto.app.android.rxjava.response.RankGenreResponse;
import com.weldeto.app.android.rxjava.response.ReleaseSquareResponse;
import com.weldeto.app.android.rxjava.response.SquareDailyListResponse;
import com.weldeto.app.android.rxjava.response.SquareDailyPlannedResponse;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.rxjava.response.SquarePayInfoResponse;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Repository backed by the platform service. Each response with code 0 is passed on,
 * code -999 becomes a not-logged-in error, and any other code becomes an error
 * carrying the server message.
 */
public class DataRepository implements Repository {

    @Override
    public Observable<AdvertisingResponse> get_advertising() {
        // The singleton is looked up again on every call rather than cached in a field, so each
        // request goes through whatever instance PlatformService.getInstance hands back at that
        // moment.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_advertising().concatMap(new Function<AdvertisingResponse, ObservableSource<AdvertisingResponse>>() {
            @Override
            public ObservableSource<AdvertisingResponse> apply(AdvertisingResponse featureResultResponse) throws Exception {
                // Only code 0 counts as success; any other value, whether positive or negative,
                // ends the stream with an error.
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    // Subscribers can tell a login failure apart from other failures only by this
                    // fixed message text, since both cases use a plain Exception.
                    return Observable.error(new Exception("未登录"));
                }else {
                    // If the server sends a non-zero code with no message, the Exception carries a
                    // null message.
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<BaseResponse> release_demand(ReleaseDemandRequest releaseDemandRequest) {
        // The request object is passed to the service as it is, not flattened with
        // BeanUtils.bean2Map as most other calls here are.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().release_demand(releaseDemandRequest).concatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                // This follows the same rule as every other method in the class: 0 passes the
                // reply on, -999 gives the not-logged-in error, and anything else gives the server
                // message.
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }


            }
        });
    }

    @Override
    public Observable<BuyRecordResponse> buy_decord(BuyRecordRequest buyRecordRequest) {
        // The request bean is flattened into a map by BeanUtils.bean2Map before the call, so the
        // fields the server receives are the ones that conversion produces.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().buy_record(BeanUtils.bean2Map(buyRecordRequest)).concatMap(new Function<BuyRecordResponse, ObservableSource<BuyRecordResponse>>() {
            @Override
            public ObservableSource<BuyRecordResponse> apply(BuyRecordResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<MineOrderResponse> mine_order(MineOrderRequest mineOrderRequest) {
        // The request is flattened with BeanUtils.bean2Map in the same way as in buy_decord.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().mine_order(BeanUtils.bean2Map(mineOrderRequest)).concatMap(new Function<MineOrderResponse, ObservableSource<MineOrderResponse>>() {
            @Override
            public ObservableSource<MineOrderResponse> apply(MineOrderResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<MinePageResponse> mine_page(MinePageRequest minePageRequest) {
        // The request is flattened with BeanUtils.bean2Map, and the reply goes through the usual
        // code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().mine_page(BeanUtils.bean2Map(minePageRequest)).concatMap(new Function<MinePageResponse, ObservableSource<MinePageResponse>>() {
            @Override
            public ObservableSource<MinePageResponse> apply(MinePageResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<MainPageLabelResponse> main_page_label(MainPageLabelRequest mainPageLabelRequest) {
        // main_page_label calls the service method main_page, so the two names differ between this
        // class and the service.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().main_page(BeanUtils.bean2Map(mainPageLabelRequest)).concatMap(new Function<MainPageLabelResponse, ObservableSource<MainPageLabelResponse>>() {
            @Override
            public ObservableSource<MainPageLabelResponse> apply(MainPageLabelResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<BuyVipResponse> buy_vip() {
        // This call takes no arguments, so the only way it can fail here is through the reply code
        // or a failure in the service call itself.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().buy_vip().concatMap(new Function<BuyVipResponse, ObservableSource<BuyVipResponse>>() {
            @Override
            public ObservableSource<BuyVipResponse> apply(BuyVipResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<BaseResponse> audio_emails(AudioEmailRequest audioEmailRequest) {
        // Only the id from getSharonId is sent. Any other fields set on AudioEmailRequest never
        // reach the server.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().audio_emails(audioEmailRequest.getSharonId()).concatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<MainClassifyResponse> main_classify(MainClassifyRequest mainClassifyRequest) {
        // The request is flattened with BeanUtils.bean2Map before the call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().main_classify(BeanUtils.bean2Map(mainClassifyRequest)).concatMap(new Function<MainClassifyResponse, ObservableSource<MainClassifyResponse>>() {
            @Override
            public ObservableSource<MainClassifyResponse> apply(MainClassifyResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<OriginLabelsResponse> origin_labels(OriginLabelsRequest originLabelsRequest) {
        // The request is flattened with BeanUtils.bean2Map before the call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().origin_labels(BeanUtils.bean2Map(originLabelsRequest)).concatMap(new Function<OriginLabelsResponse, ObservableSource<OriginLabelsResponse>>() {
            @Override
            public ObservableSource<OriginLabelsResponse> apply(OriginLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<OriginLabelsTreeResponse> origin_labels_tree() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().origin_labels_tree().concatMap(new Function<OriginLabelsTreeResponse, ObservableSource<OriginLabelsTreeResponse>>() {
            @Override
            public ObservableSource<OriginLabelsTreeResponse> apply(OriginLabelsTreeResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<ClassifyContentResponse> classify_content(ClassifyContentRequest classifyContentRequest) {
        // The request is flattened with BeanUtils.bean2Map. This method returns the same
        // ClassifyContentResponse type as the three search methods below.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().classify_content(BeanUtils.bean2Map(classifyContentRequest)).concatMap(new Function<ClassifyContentResponse, ObservableSource<ClassifyContentResponse>>() {
            @Override
            public ObservableSource<ClassifyContentResponse> apply(ClassifyContentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<GetSharonReleaseLabelsResponse> get_sharon_release_labels() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_sharon_release_labels().concatMap(new Function<GetSharonReleaseLabelsResponse, ObservableSource<GetSharonReleaseLabelsResponse>>() {
            @Override
            public ObservableSource<GetSharonReleaseLabelsResponse> apply(GetSharonReleaseLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<ClassifyContentResponse> get_origin_sharon_search(GetOriginSharonSearchRequest getOriginSharonSearchRequest) {
        // get_origin_sharon_search calls the service method get_origin_sharon_more, so the names
        // differ between this class and the service.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_origin_sharon_more(BeanUtils.bean2Map(getOriginSharonSearchRequest)).concatMap(new Function<ClassifyContentResponse, ObservableSource<ClassifyContentResponse>>() {
            @Override
            public ObservableSource<ClassifyContentResponse> apply(ClassifyContentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<ClassifyContentResponse> get_origin_course_search(GetOriginCourseSearchRequest getOriginCourseSearchRequest) {
        // get_origin_course_search calls the service method get_origin_course_more.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_origin_course_more(BeanUtils.bean2Map(getOriginCourseSearchRequest)).concatMap(new Function<ClassifyContentResponse, ObservableSource<ClassifyContentResponse>>() {
            @Override
            public ObservableSource<ClassifyContentResponse> apply(ClassifyContentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<ClassifyContentResponse> get_origin_off_course_search(GetOriginCourseSearchRequest getOriginCourseSearchRequest) {
        // This method takes the same GetOriginCourseSearchRequest as get_origin_course_search but
        // calls get_origin_offline_course_more. Only the service method differs between the two.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_origin_offline_course_more(BeanUtils.bean2Map(getOriginCourseSearchRequest)).concatMap(new Function<ClassifyContentResponse, ObservableSource<ClassifyContentResponse>>() {
            @Override
            public ObservableSource<ClassifyContentResponse> apply(ClassifyContentResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<GetLabelsResponse> get_labels() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_labels().concatMap(new Function<GetLabelsResponse, ObservableSource<GetLabelsResponse>>() {
            @Override
            public ObservableSource<GetLabelsResponse> apply(GetLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<PromptPaidResponse> prompt_paid() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().prompt_paid().concatMap(new Function<PromptPaidResponse, ObservableSource<PromptPaidResponse>>() {
            @Override
            public ObservableSource<PromptPaidResponse> apply(PromptPaidResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<AttachLabelsResponse> attach_labels() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().attach_labels().concatMap(new Function<AttachLabelsResponse, ObservableSource<AttachLabelsResponse>>() {
            @Override
            public ObservableSource<AttachLabelsResponse> apply(AttachLabelsResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<SquarePageResponse> square_page(SquarePageRequest squarePageRequest) {
        // The request is flattened with BeanUtils.bean2Map before the call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().square_page(BeanUtils.bean2Map(squarePageRequest)).concatMap(new Function<SquarePageResponse, ObservableSource<SquarePageResponse>>() {
            @Override
            public ObservableSource<SquarePageResponse> apply(SquarePageResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<SquareLabelListResponse> square_label_list() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().square_label_list().concatMap(new Function<SquareLabelListResponse, ObservableSource<SquareLabelListResponse>>() {
            @Override
            public ObservableSource<SquareLabelListResponse> apply(SquareLabelListResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<SquareMainResponse> square_main() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().square_main().concatMap(new Function<SquareMainResponse, ObservableSource<SquareMainResponse>>() {
            @Override
            public ObservableSource<SquareMainResponse> apply(SquareMainResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<SquareRankMasterResponse> square_rank_master(SquareRankMasterRequest squareRankMasterRequest) {
        // The request is flattened with BeanUtils.bean2Map before the call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().square_rank_master(BeanUtils.bean2Map(squareRankMasterRequest)).concatMap(new Function<SquareRankMasterResponse, ObservableSource<SquareRankMasterResponse>>() {
            @Override
            public ObservableSource<SquareRankMasterResponse> apply(SquareRankMasterResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<RankGenreResponse> rank_genre(RankGenreRequest rankGenreRequest) {
        // The request is flattened with BeanUtils.bean2Map before the call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().rank_genre(BeanUtils.bean2Map(rankGenreRequest)).concatMap(new Function<RankGenreResponse, ObservableSource<RankGenreResponse>>() {
            @Override
            public ObservableSource<RankGenreResponse> apply(RankGenreResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<RankGenreMineResponse> rank_genre_mine() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().rank_genre_mine().concatMap(new Function<RankGenreMineResponse, ObservableSource<RankGenreMineResponse>>() {
            @Override
            public ObservableSource<RankGenreMineResponse> apply(RankGenreMineResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<SquarePayInfoResponse> square_pay_info() {
        // This call takes no arguments, and the reply goes through the usual code check.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().square_pay_info().concatMap(new Function<SquarePayInfoResponse, ObservableSource<SquarePayInfoResponse>>() {
            @Override
            public ObservableSource<SquarePayInfoResponse> apply(SquarePayInfoResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<ReleaseSquareResponse> release_square(ReleaseSquareRequest releaseSquareRequest) {
        // The request object is passed as it is, not as a map. The service method is named
        // release_sequare, spelled differently from this method.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().release_sequare(releaseSquareRequest).concatMap(new Function<ReleaseSquareResponse, ObservableSource<ReleaseSquareResponse>>() {
            @Override
            public ObservableSource<ReleaseSquareResponse> apply(ReleaseSquareResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<SquareDailyPlannedResponse> square_daily(SquareDailyPlannedRequest squareDailyPlannedRequest) {
        // square_daily takes a SquareDailyPlannedRequest and flattens it with BeanUtils.bean2Map.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().square_daily(BeanUtils.bean2Map(squareDailyPlannedRequest)).concatMap(new Function<SquareDailyPlannedResponse, ObservableSource<SquareDailyPlannedResponse>>() {
            @Override
            public ObservableSource<SquareDailyPlannedResponse> apply(SquareDailyPlannedResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<BaseResponse> square_delete(SquareDeleteRequest squareDeleteRequest) {
        // The request object is passed as it is, not as a map, just as in release_demand and
        // release_square.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().square_delete(squareDeleteRequest).concatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }

    @Override
    public Observable<SquareDailyListResponse> square_daily_list(SquareDailyListRequest squareDailyListRequest) {
        // The request is flattened with BeanUtils.bean2Map before the call.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().square_daily_list(BeanUtils.bean2Map(squareDailyListRequest)).concatMap(new Function<SquareDailyListResponse, ObservableSource<SquareDailyListResponse>>() {
            @Override
            public ObservableSource<SquareDailyListResponse> apply(SquareDailyListResponse featureResultResponse) throws Exception {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999){
                    return Observable.error(new Exception("未登录"));
                }
                else{
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }

            }
        });
    }
}
