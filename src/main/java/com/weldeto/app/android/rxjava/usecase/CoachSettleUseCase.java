/*
 * Turns the repository's coach_settle call into an Observable of BaseResponse, using the
 * CoachSettleRequest stored beforehand.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachSettleRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachSettleUseCase extends UseCase{
    private final Repository repository;
    /**
     * Set through the setter, and still null if the build happens first.
     */
    private CoachSettleRequest coachSettleRequest;

    public CoachSettleUseCase(Repository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Overwrites any earlier request; nothing is sent until the build.
     */
    public void setCoachSettleRequest(CoachSettleRequest coachSettleRequest) {
        this.coachSettleRequest = coachSettleRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // The stored request reaches the repository unchanged, and its Observable is returned
        // directly.
        return this.repository.coach_settle(coachSettleRequest);
    }
}
