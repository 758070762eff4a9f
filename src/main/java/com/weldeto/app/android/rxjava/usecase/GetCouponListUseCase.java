/*
 * Turns the repository's get_coupon_list call into a UseCase. A GetCouponListRequest stored by its
 * setter is forwarded when buildUseCaseObservable runs, which returns the GetCouponListResponse
 * observable from the repository.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetCouponListRequest;
import com.weldeto.app.android.rxjava.response.GetCouponListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCouponListUseCase extends UseCase {
    private final Repository repository;
    private GetCouponListRequest getCouponListRequest;

    public GetCouponListUseCase(Repository repository,
                      ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;

    }

    public void setGetCouponListRequest(GetCouponListRequest getCouponListRequest) {
        this.getCouponListRequest = getCouponListRequest;
    }

    @Override
    protected Observable<GetCouponListResponse> buildUseCaseObservable() {
        // Reads the field at build time, so set the request first; otherwise null reaches
        // get_coupon_list.
        return this.repository.get_coupon_list(getCouponListRequest);
    }

}
