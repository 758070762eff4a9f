/*
 * Fetches coupon type information through a use case and hands the response to a view, showing
 * progress while the request is in flight. setCouponTypeView must be called before coupon_type,
 * whose first step calls showProgress on the view. The use case is created once from the
 * repository, job executor and UI thread singletons, and each call sets the request on it before
 * execute subscribes the observer. Success and error paths both finish by hiding the progress
 * indicator.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CouponTypeRequest;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CouponTypeUseCase;
import com.weldeto.app.android.rxjava.view.CouponTypeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * coupon_type 优惠券种类信息
 */
public class CouponTypePresenter implements presenter {
    private CouponTypeView couponTypeView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Relies on textual field order: the three fields above are initialized first, so the
     * constructor receives real instances rather than nulls.
     */
    private final CouponTypeUseCase couponTypeUseCase = new CouponTypeUseCase(repository, threadExecutor, postExecutionThread);

    public void setCouponTypeView(CouponTypeView couponTypeView){
        this.couponTypeView = couponTypeView;
    }

    /**
     * showProgress runs before execute so the indicator is already up when the request starts;
     * onNext and onError each call hideProgress to close it.
     */
    public void coupon_type(CouponTypeRequest couponTypeRequest){
        couponTypeView.showProgress();
        couponTypeUseCase.setCouponTypeRequest(couponTypeRequest);
        couponTypeUseCase.execute(new Observer<CouponTypeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The error message is produced by ErrorUtils.timeout_exception; the literal-first
                // comparison below keeps a null message from throwing.
                String error = ErrorUtils.timeout_exception(e);
                // Only this fixed marker string leads to relogin; every other message, including
                // null, is shown through CouponTypeFailed.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    couponTypeView.relogin();
                } else {
                    couponTypeView.CouponTypeFailed(error);
                }
                couponTypeView.hideProgress();
            }

            @Override
            public void onNext(CouponTypeResponse baseResponse) {
                // The parameter is a CouponTypeResponse despite its name; it is passed to the view
                // unchanged before the indicator is hidden.
                couponTypeView.CouponTypeSuccess(baseResponse);
                couponTypeView.hideProgress();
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
