/*
 * Sends a coupon-gift request and reports the result to a view, together with the list position
 * the caller supplied. No progress indicator is shown or hidden in this flow. setCouponGiveView
 * must be called first, since both observer callbacks dereference the view field. The single use
 * case is built from the repository, job executor and UI thread singletons and holds whatever
 * request was set just before each execute.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CouponGiveRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CouponGiveUseCase;
import com.weldeto.app.android.rxjava.view.CouponGiveView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * coupon_give 赠送优惠券
 */
public class CouponGivePresenter implements presenter {
    private CouponGiveView couponGiveView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Declared after the three fields it uses because field initializers run top to bottom; placed
     * earlier it would receive nulls.
     */
    private final CouponGiveUseCase couponGiveUseCase = new CouponGiveUseCase(repository, threadExecutor, postExecutionThread);

    public void setCouponGiveView(CouponGiveView couponGiveView){
        this.couponGiveView = couponGiveView;
    }

    /**
     * postion is final so the anonymous observer can capture it; each call's observer keeps its
     * own value, so two overlapping gifts at positions 2 and 5 report back 2 and 5 respectively.
     */
    public void coupon_give(CouponGiveRequest couponGiveRequest, final int postion){
        couponGiveUseCase.setCouponGiveRequest(couponGiveRequest);
        couponGiveUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // An exact match with the fixed marker string from ErrorUtils triggers relogin;
                // with the literal first, a null message is passed to CouponGiveFailed instead of
                // throwing.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    couponGiveView.relogin();
                } else {
                    couponGiveView.CouponGiveFailed(error);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The position captured at call time is returned with the response so the view can
                // tell which list row the result belongs to.
                couponGiveView.CouponGiveSuccess(baseResponse, postion);
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {

    }
}
