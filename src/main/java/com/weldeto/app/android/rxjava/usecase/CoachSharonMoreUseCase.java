/*
 * Exposes the matching repository call as an Observable of the response type declared below,
 * sending the request that the setter stored.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachSharonMoreRequest;
import com.weldeto.app.android.rxjava.response.CoachSharonMoreResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachSharonMoreUseCase extends UseCase{
    private final Repository repository;
    /**
     * Null until the setter is called; the builder reads it at build time.
     */
    private CoachSharonMoreRequest coachSharonMoreRequest;

    public CoachSharonMoreUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Must run before the build; each call replaces the prior request.
     */
    public void setCoachSharonMoreRequest(CoachSharonMoreRequest coachSharonMoreRequest) {
        this.coachSharonMoreRequest = coachSharonMoreRequest;
    }

    @Override
    protected Observable<CoachSharonMoreResponse> buildUseCaseObservable() {
        // Returns the repository's Observable without adding operators or checking the request.
        return this.repository.coach_sharon_more(coachSharonMoreRequest);
    }
}
