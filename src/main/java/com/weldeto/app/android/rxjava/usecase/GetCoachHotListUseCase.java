/*
 * Forwards a GetCoachHotListRequest to the repository's get_coach_hot_list method and returns the
 * GetCoachHotListResponse observable. The request is kept in a field between the setter and
 * buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetCoachHotListRequest;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCoachHotListUseCase extends UseCase {
    private final Repository repository;
    private GetCoachHotListRequest getCoachHotListRequest;

    public GetCoachHotListUseCase(Repository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setGetCoachHotListRequest(GetCoachHotListRequest getCoachHotListRequest) {
        this.getCoachHotListRequest = getCoachHotListRequest;
    }

    @Override
    protected Observable<GetCoachHotListResponse> buildUseCaseObservable() {
        // If setGetCoachHotListRequest was never called, the field is still null, and that null is
        // what the repository gets.
        return this.repository.get_coach_hot_list(getCoachHotListRequest);
    }

}
