/*
 * Adapts the repository's get_sharon_coach_list call to UseCase, which takes two inputs: a
 * GetSharonCoachListRequest and a separate id string. One setter stores both, so they are always
 * replaced as a pair. Each build passes them in that order.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonCoachListRequest;
import com.weldeto.app.android.rxjava.response.GetSharonCoachResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/{coachId}/list (获取教练的放课) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSharonCoachListUseCase extends UseCase {
    private final Repository repository;
    private GetSharonCoachListRequest getSharonCoachListRequest;
    /**
     * Stored beside the request rather than inside it, and given to get_sharon_coach_list as the
     * second argument.
     */
    private String sharon_id;

    public GetSharonCoachListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Passing null for either argument clears that value for the next build.
     */
    public void setGetSharonCoachListRequest(GetSharonCoachListRequest getSharonCoachListRequest, String sharon_id) {
        this.getSharonCoachListRequest = getSharonCoachListRequest;
        this.sharon_id = sharon_id;
    }

    @Override
    protected Observable<GetSharonCoachResponse> buildUseCaseObservable() {
        return repository.get_sharon_coach_list(getSharonCoachListRequest, sharon_id);
    }
}
