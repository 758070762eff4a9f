/*
 * Wraps the repository's coach_for_keyword call as an Observable of CoachForkeywordResponse; the
 * request can be set and also read back through its getter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachForkeywordRequest;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachForkeywordUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs; the builder and the getter both read this same field.
     */
    private CoachForkeywordRequest coachForkeywordRequest;


    public CoachForkeywordUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setCoachForkeywordRequest(CoachForkeywordRequest coachForkeywordRequest) {
        this.coachForkeywordRequest = coachForkeywordRequest;
    }

    /**
     * Returns the stored request object itself, or null if none has been set.
     */
    public CoachForkeywordRequest getCoachForkeywordRequest() {
        return coachForkeywordRequest;
    }

    @Override
    protected Observable<CoachForkeywordResponse> buildUseCaseObservable() {
        // The request is read at build time and passed on unchanged.
        return this.repository.coach_for_keyword(coachForkeywordRequest);
    }
}
