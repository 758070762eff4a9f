/*
 * Sends a coupon-use request and reports the result to a view along with the caller's list
 * position. This flow shows no progress indicator. setCouponUseView must run first, as both
 * observer callbacks call methods on the view field. The use case is constructed once from the
 * repository, job executor and UI thread singletons, and each call overwrites its request before
 * execute.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CouponUseRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CouponUseUseCase;
import com.weldeto.app.android.rxjava.view.CouponUseView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * coupon_use 使用优惠券
 */
public class CouponUsePresenter implements presenter {
    private CouponUseView couponUseView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Must stay below the repository and executor fields, since Java initializes fields in
     * declaration order and an earlier position would hand this constructor nulls.
     */
    private final CouponUseUseCase couponUseUseCase = new CouponUseUseCase(repository, threadExecutor, postExecutionThread);

    public void setCouponUseView(CouponUseView couponUseView){
        this.couponUseView = couponUseView;
    }

    /**
     * position is final so the anonymous observer can read it; each call captures its own value,
     * so a use at row 0 followed by one at row 3 reports back 0 and 3.
     */
    public void coupon_use(CouponUseRequest couponUseRequest, final int position){
        couponUseUseCase.setCouponUseRequest(couponUseRequest);
        couponUseUseCase.execute(new Observer<BaseResponse>() {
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
                // Relogin is chosen only for an exact match with the fixed marker string; a null
                // or any other message goes to CouponUseFailed, and the literal-first equals
                // cannot throw.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    couponUseView.relogin();
                } else {
                    couponUseView.CouponUseFailed(error);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The captured position is returned with the response so the view can update the
                // matching row.
                couponUseView.CouponUseSuccess(baseResponse, position);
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
