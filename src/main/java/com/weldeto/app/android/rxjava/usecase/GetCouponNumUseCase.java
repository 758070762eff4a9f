/*
 * Wraps the repository's get_coupon_num call. setGetCouponNumRequest stores a GetCouponNumRequest,
 * and buildUseCaseObservable passes it on and returns the GetCouponNumResponse observable as the
 * repository gives it.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCouponNumUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs; a later set replaces it for the next build.
     */
    private GetCouponNumRequest getCouponNumRequest;

    public GetCouponNumUseCase(Repository repository,
                      ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;

    }

    public void setGetCouponNumRequest(GetCouponNumRequest getCouponNumRequest) {
        this.getCouponNumRequest = getCouponNumRequest;
    }

    @Override
    protected Observable<GetCouponNumResponse> buildUseCaseObservable() {
        return this.repository.get_coupon_num(getCouponNumRequest);
    }

}
