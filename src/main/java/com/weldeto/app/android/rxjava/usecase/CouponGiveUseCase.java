/*
 * Sends a coupon-give request to Repository.coupon_give and returns its result as an Observable of
 * the shared BaseResponse type. The CouponGiveRequest sits in a mutable field set by
 * setCouponGiveRequest, and it must be set before buildUseCaseObservable is invoked.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CouponGiveRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CouponGiveUseCase extends UseCase{

    private final Repository repository;

    private CouponGiveRequest couponGiveRequest;

    public CouponGiveUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCouponGiveRequest( CouponGiveRequest couponGiveRequest) {
        this.couponGiveRequest = couponGiveRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {

        // Read at build time, so reusing this instance sends whichever request was set last; with
        // no set call, null is sent.
        return repository.coupon_give(couponGiveRequest);
    }
}
