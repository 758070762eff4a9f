/*
 * Sends a coupon-use request through Repository.coupon_use and exposes the reply as an Observable
 * of BaseResponse. The CouponUseRequest is stored by setCouponUseRequest and read only when
 * buildUseCaseObservable runs, so callers set it before the Observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CouponUseRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CouponUseUseCase extends UseCase{

    private final Repository repository;

    private CouponUseRequest couponUseRequest;

    public CouponUseUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCouponUseRequest( CouponUseRequest couponUseRequest) {
        this.couponUseRequest = couponUseRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {

        // The request is forwarded unchanged, so the last value set, or null if none, is what the
        // repository gets.
        return repository.coupon_use(couponUseRequest);
    }
}
