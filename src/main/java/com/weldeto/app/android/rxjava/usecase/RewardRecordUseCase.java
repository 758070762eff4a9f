/*
 * Passes a RewardRecordRequest to Repository.reward_record and returns the RewardRecordResponse
 * stream, with threading left to the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.RewardRecordRequest;
import com.weldeto.app.android.rxjava.response.RewardRecordResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class RewardRecordUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setRewardRecordRequest runs.
     */
    private RewardRecordRequest rewardRecordRequest;
    public RewardRecordUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRewardRecordRequest(RewardRecordRequest rewardRecordRequest){
        this.rewardRecordRequest = rewardRecordRequest;
    }

    @Override
    protected Observable<RewardRecordResponse> buildUseCaseObservable() {
        // Returns the repository observable directly, built from whichever request is stored at
        // this moment.
        return repository.reward_record(rewardRecordRequest);
    }
}
