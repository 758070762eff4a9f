/*
 * Wraps the repository's get_coach_tabels_hot_list call. The constructor hands the executor and
 * post-execution thread to UseCase, setGetCoachTabelsHotListRequest stores the request, and
 * buildUseCaseObservable sends it and returns the GetCoachTabelsHotListResponse observable
 * unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetCoachTabelsHotListRequest;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCoachTabelsHotListUseCase extends UseCase {
    private final Repository repository;
    /**
     * Mutable and initially null; whichever request is held when the observable is built is the
     * one forwarded.
     */
    private GetCoachTabelsHotListRequest getCoachTabelsHotListRequest;

    public GetCoachTabelsHotListUseCase(Repository repository,
                                        ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setGetCoachTabelsHotListRequest(GetCoachTabelsHotListRequest getCoachTabelsHotListRequest) {
        this.getCoachTabelsHotListRequest = getCoachTabelsHotListRequest;
    }

    @Override
    protected Observable<GetCoachTabelsHotListResponse> buildUseCaseObservable() {
        return this.repository.get_coach_tabels_hot_list(getCoachTabelsHotListRequest);
    }

}
