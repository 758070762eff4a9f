/*
 * Fetches the daily list by passing a stored GetDailyListRequest to repository.get_daily_list and
 * returning that Observable unchanged. Call the setter before the observable is built. The
 * executor and post-execution thread are only forwarded to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetDailyListRequest;
import com.weldeto.app.android.rxjava.response.GetDailyListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetDailyListUseCase extends UseCase {
    private final Repository repository;
    private GetDailyListRequest getDailyListRequest;

    public GetDailyListUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetDailyListRequest(GetDailyListRequest getDailyListRequest){
        this.getDailyListRequest=getDailyListRequest;
    }


    /**
     * The request is read at build time. A request set later is used by the next build, and if
     * none was set, null is passed.
     */
    @Override
    protected Observable<GetDailyListResponse> buildUseCaseObservable() {
        return repository.get_daily_list(getDailyListRequest);
    }
}
