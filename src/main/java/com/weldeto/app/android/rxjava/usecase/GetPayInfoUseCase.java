/*
 * Fetches payment info by handing a stored GetPayInfoRequest to repository.get_pay_info and
 * returning the Observable<GetPayInfoResponse> unchanged. Call the setter before the observable is
 * built. The executor and post-execution thread are only forwarded to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetPayInfoUseCase  extends UseCase {
    private final Repository repository;
    private GetPayInfoRequest getPayInfoRequest;
    public GetPayInfoUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetPayInfoRequest(GetPayInfoRequest getPayInfoRequest){
        this.getPayInfoRequest=getPayInfoRequest;
    }


    /**
     * The request is read here at build time, so a newer one set later is used next. If none was
     * set, null is passed.
     */
    @Override
    protected Observable<GetPayInfoResponse> buildUseCaseObservable() {
        return repository.get_pay_info(getPayInfoRequest);
    }
}
