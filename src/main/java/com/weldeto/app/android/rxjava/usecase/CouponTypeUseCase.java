/*
 * Looks up coupon types by sending a stored CouponTypeRequest to Repository.coupon_type and
 * returning its Observable of CouponTypeResponse. setCouponTypeRequest fills the field before the
 * build step, while the constructor hands the executor and post-execution thread up to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CouponTypeRequest;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CouponTypeUseCase extends UseCase{

    private final Repository repository;

    /**
     * Holds the request between the set call and the build; null if the setter was never called.
     */
    private CouponTypeRequest couponTypeRequest;

    public CouponTypeUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCouponTypeRequest(CouponTypeRequest couponTypeRequest) {
        this.couponTypeRequest = couponTypeRequest;
    }

    @Override
    protected Observable<CouponTypeResponse> buildUseCaseObservable() {

        // The repository result is returned as is; this class adds no retry, mapping or
        // validation.
        return repository.coupon_type(couponTypeRequest);
    }
}
