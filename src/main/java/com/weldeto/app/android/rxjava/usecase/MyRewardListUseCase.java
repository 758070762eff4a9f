/*
 * Turns a stored MyRewardListRequest into the repository's my_reward observable of
 * MyRewardListResponse. The request is set first and read only when buildUseCaseObservable runs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.MyRewardListRequest;
import com.weldeto.app.android.rxjava.response.MyRewardListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class MyRewardListUseCase extends UseCase{
    private final Repository repository;
    /**
     * Replaced by each setter call; the latest value is the one sent.
     */
    private MyRewardListRequest myRewardListRequest;
    public MyRewardListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setMyRewardListRequest(MyRewardListRequest myRewardListRequest) {
        this.myRewardListRequest = myRewardListRequest;
    }

    @Override
    protected Observable<MyRewardListResponse> buildUseCaseObservable() {
        // The repository method called here is my_reward, and its observable is returned as is.
        return repository.my_reward(myRewardListRequest);
    }
}
