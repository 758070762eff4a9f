/*
 * Fetches the purchase history by handing a stored GetMineBuyHistoryRequest to
 * repository.get_buy_content_history. The Observable is returned as is. The request must be set
 * before building.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetMineBuyHistoryRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetMineBuyHistoryUseCase extends UseCase {

    private final Repository repository;
    private GetMineBuyHistoryRequest getMineBuyHistoryRequest;
    public GetMineBuyHistoryUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetMineBuyHistoryRequest(GetMineBuyHistoryRequest getMineBuyHistoryRequest){
        this.getMineBuyHistoryRequest=getMineBuyHistoryRequest;
    }


    /**
     * The result is typed only as BaseResponse, so subscribers receive the general response type
     * here. Null is passed when no request was set.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.get_buy_content_history(getMineBuyHistoryRequest);
    }
}
