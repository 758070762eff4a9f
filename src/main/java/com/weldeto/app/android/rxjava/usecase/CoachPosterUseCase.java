/*
 * Exposes the repository's coach_poster call as an Observable of CoachPosterResponse, taking the
 * request stored by the setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachPosterRequest;
import com.weldeto.app.android.rxjava.response.CoachPosterResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachPosterUseCase extends UseCase {
    private final Repository repository;
    private CoachPosterRequest coachPosterRequest;

    /**
     * Hands the executors to the UseCase constructor and keeps the repository for the build.
     */
    public CoachPosterUseCase(Repository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Set this before the build; the builder reads the value only when it runs.
     */
    public void setCoachPosterRequest(CoachPosterRequest coachPosterRequest) {
        this.coachPosterRequest = coachPosterRequest;
    }

    @Override
    protected Observable<CoachPosterResponse> buildUseCaseObservable() {
        // No transformation is applied: the repository's Observable is returned as it comes.
        return this.repository.coach_poster(coachPosterRequest);
    }
}
