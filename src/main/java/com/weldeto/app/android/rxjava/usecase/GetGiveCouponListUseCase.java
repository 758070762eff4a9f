/*
 * Fetches the give-coupon list by passing a stored GetGiveCouponListRequest to
 * repository.get_give_coupon_list and returning that Observable as is. Set the request first, then
 * build. The executor and post-execution thread go only to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetGiveCouponListRequest;
import com.weldeto.app.android.rxjava.response.GetGiveCouponListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetGiveCouponListUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds a GetGiveCouponListRequest even though its name omits "Give". It is null until
     * setGetCouponListRequest runs.
     */
    private GetGiveCouponListRequest getCouponListRequest;

    public GetGiveCouponListUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetCouponListRequest(GetGiveCouponListRequest getCouponListRequest){
        this.getCouponListRequest=getCouponListRequest;
    }

    @Override
    protected Observable<GetGiveCouponListResponse> buildUseCaseObservable() {
        return repository.get_give_coupon_list(getCouponListRequest);
    }
}
