package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.CouponUseRequest;
import com.weldeto.app.android.rxjava.request.LookRecordRequest;
import com.weldeto.app.android.rxjava.request.ModifyEmailRequest;
import com.weldeto.app.android.rxjava.request.MyRewardListRequest;
import com.weldeto.app.android.rxjava.request.ReviewRewardPersonalRequest;
import com.weldeto.app.android.rxjava.request.RewardRecordRequest;
import com.weldeto.app.android.rxjava.request.SharonRewardRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateInfoRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateStartRequest;
import com.weldeto.app.android.rxjava.request.SquareCancelIdentityRequest;
import com.weldeto.app.android.rxjava.request.SquareInfoModifyRequest;
import com.weldeto.app.android.rxjava.request.SquareInfoRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinModifyRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinRequest;
import com.weldeto.app.android.rxjava.request.SquareModifyRequest;
import com.weldeto.app.android.rxjava.request.SquarePageSingleRequest;
import com.weldeto.app.android.rxjava.request.SquarePosterRequest;
import com.weldeto.app.android.rxjava.request.SquareRankMasterInfoRequest;
import com.weldeto.app.android.rxjava.request.TranslateOrderRequest;
import com.weldeto.app.android.rxjava.request.TranslatePriceRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GetSharonCoinListResponse;
import com.weldeto.app.android.rxjava.response.LookRecordResponse;
import com.weldeto.app.android.rxjava.response.MyRewardListResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.response.ReviewRewardPersonalResponse;
import com.weldeto.app.android.rxjava.response.RewardRecordResponse;
import com.weldeto.app.android.rxjava.response.SharonRewardPayInfoResponse;
import com.weldeto.app.android.rxjava.response.SharonTranslateInfoResponse;
import com.weldeto.app.android.rxjava.response.SquareInfoModifyResponse;
import com.weldeto.app.android.rxjava.response.SquareInfoResponse;
import com.weldeto.app.android.rxjava.response.SquarePageSingleResponse;
import com.weldeto.app.android.rxjava.response.SquarePosterResponse;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;
import com.weldeto.app.android.rxjava.response.TranslateInfoResponse;
import com.weldeto.app.android.rxjava.response.TranslatePriceResponse;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;

/**
 * Repository methods that call the platform service for square, reward, translate and
 * related requests, and pass failed responses on as observable errors.
 */
public class DataRepository implements Repository {

    /**
     * 注册方案的修改
     */
    @Override
    public Observable<SquareInfoModifyResponse> square_info_modify(SquareInfoModifyRequest squareInfoModifyRequest) {
        // The service instance is fetched on every call, not cached in this class, so each call
        // uses whatever application and session the singletons hold at that moment.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_info_modify(BeanUtils.bean2Map(squareInfoModifyRequest))
                .concatMap(featureResultResponse -> {
                    // Only code 0 passes the response downstream. Every other code ends the stream
                    // with an error, so subscribers never see a failed response object in onNext.
                    if (featureResultResponse.getCode() == 0) {
                        // concatMap maps each response to at most one item or an error, so the
                        // order of emissions from the service is kept.
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        // Code -999 always gets this fixed message instead of the server's
                        // message, so callers can match on the text regardless of what the server
                        // sent.
                        return Observable.error(new Exception("未登录"));
                    } else {
                        // The server's message becomes the error text. If it is null, the
                        // Exception has a null message, and callers that show getMessage() get
                        // null.
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    @Override
    public Observable<BaseResponse> square_modify(SquareModifyRequest squareModifyRequest) {
        // The request object is passed to the service as is, not flattened with bean2Map like
        // square_info_modify. Keep that difference when changing either request type.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_modify(squareModifyRequest)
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
     * 注册方案加盟信息
     */
    @Override
    public Observable<SquareInfoResponse> square_info(SquareInfoRequest squareInfoRequest) {
        // The request bean is flattened to a map with bean2Map, so only what bean2Map extracts
        // from it is sent.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_info(BeanUtils.bean2Map(squareInfoRequest))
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
     * 注册方案我的二维码
     */
    @Override
    public Observable<SquarePosterResponse> square_poster(SquarePosterRequest squarePosterRequest) {
        // The request object is passed unflattened, as a body object.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_poster(squarePosterRequest)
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
    public Observable<BaseResponse> square_join(SquareJoinRequest squareJoinRequest) {
        // This uses the same SquareJoinRequest type as the customer, feedback and coach variants;
        // only the service method differs.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_join(squareJoinRequest)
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
    public Observable<BaseResponse> square_join_as_customer(SquareJoinRequest squareJoinRequest) {
        // This passes the join request unflattened, with the same success and error mapping as the
        // other join calls.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_join_as_customer(squareJoinRequest)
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
    public Observable<BaseResponse> square_join_as_feedback(SquareJoinRequest squareJoinRequest) {
        // This passes the join request unflattened, with the same success and error mapping as the
        // other join calls.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_join_as_feedback(squareJoinRequest)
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
    public Observable<BaseResponse> square_join_as_coach(SquareJoinRequest squareJoinRequest) {
        // This passes the join request unflattened, with the same success and error mapping as the
        // other join calls.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_join_as_coach(squareJoinRequest)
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
    public Observable<BaseResponse> square_modify_join_as_customer(SquareJoinModifyRequest squareJoinRequest) {
        // The repository name puts modify before join, but the service method puts join before
        // modify. Keep each side's order when renaming.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_join_modify_as_customer(squareJoinRequest)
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
    public Observable<BaseResponse> square_modify_join_as_feedback(SquareJoinModifyRequest squareJoinRequest) {
        // This is the modify variant for feedback. It uses SquareJoinModifyRequest, not the
        // SquareJoinRequest taken by square_join_as_feedback.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_join_modify_as_feedback(squareJoinRequest)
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
    public Observable<BaseResponse> square_modify_join_as_coach(SquareJoinModifyRequest squareJoinRequest) {
        // This is the modify variant for coach. It uses SquareJoinModifyRequest, like the other
        // two modify-join methods.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_join_modify_as_coach(squareJoinRequest)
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
     * 注册方案我的排名
     */
    @Override
    public Observable<SquareRankMasterInfoResponse> squareRankMasterInfo(SquareRankMasterInfoRequest squareRankMasterInfoRequest) {
        // The repository name is squareRankMasterInfo, but the service endpoint is
        // square_master_info. The request is flattened to a map first.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_master_info(BeanUtils.bean2Map(squareRankMasterInfoRequest))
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
    public Observable<BaseResponse> coach_statistic_email() {
        // This takes no arguments, so nothing from the caller is sent; the result is only checked
        // for its code.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .coach_statistic_email()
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
    public Observable<SharonRewardPayInfoResponse> sharon_reward_pay() {
        // This calls the pay-info endpoint; no payment request body is sent.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .sharon_reward_pay_info()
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
    public Observable<GetSharonCoinListResponse> get_sharon_recharge_list() {
        // The repository name says recharge list, but the service call fetches the coin list. Both
        // names refer to this same request.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .get_sharon_coin_list()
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
    public Observable<PayOrderResponse> sharon_reward(SharonRewardRequest sharonRewardRequest) {
        // The response is typed as a PayOrderResponse. It reaches subscribers only when its code
        // is 0.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .sharon_reward(sharonRewardRequest)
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
    public Observable<MyRewardListResponse> my_reward(MyRewardListRequest id) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .my_reward(BeanUtils.bean2Map(id))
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
    public Observable<GetPosterTwoCodeResponse> my_poster() {
        // This takes no arguments; the poster response is passed on only for code 0.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .my_poster()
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
    public Observable<SquarePageSingleResponse> square_page_single(SquarePageSingleRequest squarePageSingleRequest) {
        // The service method name is spelled sqaure_page_single; it must match the service
        // interface, not the name of this repository method.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .sqaure_page_single( BeanUtils.bean2Map(squarePageSingleRequest))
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
    public Observable<BaseResponse> coupon_use(CouponUseRequest couponUseRequest) {
        // The coupon request is sent unflattened. Any code other than 0 becomes an error.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .coupon_use(couponUseRequest)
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
    public Observable<TranslateInfoResponse> translate_info() {
        // This takes no arguments; only the response code decides success.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .translate_info()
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
    public Observable<BaseResponse> translate_order(TranslateOrderRequest translateOrderRequest) {
        // The order request is sent unflattened. Any code other than 0 becomes an error.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .translate_order(translateOrderRequest)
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
    public Observable<TranslatePriceResponse> translate_price(TranslatePriceRequest translatePriceRequest) {
        // The price query goes out as a map built from the request bean.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .translate_price(BeanUtils.bean2Map(translatePriceRequest))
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
    public Observable<LookRecordResponse> look_record(LookRecordRequest lookRecordRequest) {
        // The look-record query goes out as a map built from the request bean.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .look_record(BeanUtils.bean2Map(lookRecordRequest))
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
    public Observable<SharonTranslateInfoResponse> sharon_translate(SharonTranslateInfoRequest sharonTranslateInfoRequest) {
        // The query goes out as a map built from the request bean, to the service's
        // sharon_translate_info.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .sharon_translate_info(BeanUtils.bean2Map(sharonTranslateInfoRequest))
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
    public Observable<BaseResponse> sharon_translate_start(SharonTranslateStartRequest sharonTranslateStartRequest) {
        // This forwards to the service's translate_start, without the sharon prefix the repository
        // method has.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .translate_start(sharonTranslateStartRequest)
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
    public Observable<BaseResponse> modify_email(ModifyEmailRequest modifyEmailRequest) {
        // The email request is sent unflattened. Any code other than 0 becomes an error.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .modify_email(modifyEmailRequest)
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
    public Observable<BaseResponse> square_cancel_identity(SquareCancelIdentityRequest squareCancelIdentityRequest) {
        // The cancel request is sent unflattened. Any code other than 0 becomes an error.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .square_cancel_identity(squareCancelIdentityRequest)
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
    public Observable<RewardRecordResponse> reward_record(RewardRecordRequest rewardRecordRequest) {
        // The query goes out as a map built from the request bean.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .reward_record(BeanUtils.bean2Map(rewardRecordRequest))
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
    public Observable<ReviewRewardPersonalResponse> review_reward_personal(ReviewRewardPersonalRequest reviewRewardPersonalRequest) {
        // Only the sharon id from the request is sent; any other field set on
        // reviewRewardPersonalRequest never reaches the service.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance())
                .getService()
                .review_reward_per(reviewRewardPersonalRequest.getSharonId())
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
