/*
 * Fetches the main daily list by passing a stored GetMianDailyListRequest to
 * repository.get_main_daily_list and returning the resulting Observable<GetMianDailyListResponse>
 * unchanged. The setter must run before the observable is built. The threads are only forwarded to
 * UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetMianDailyListRequest;
import com.weldeto.app.android.rxjava.response.GetMianDailyListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetMainDailyListUseCase extends UseCase {
    private final Repository repository;
    private GetMianDailyListRequest getMianDailyListRequest;

    public GetMainDailyListUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetMianDailyListRequest(GetMianDailyListRequest getMianDailyListRequest){
        this.getMianDailyListRequest=getMianDailyListRequest;
    }


    /**
     * Reads the request at build time. A later setter call changes what the next build sends, and
     * an unset field passes null.
     */
    @Override
    protected Observable<GetMianDailyListResponse> buildUseCaseObservable() {
        return repository.get_main_daily_list(getMianDailyListRequest);
    }
}
