/*
 * Exposes the repository's coach_details_content call as an Observable of
 * CoachDetailsContentResponse, with the request supplied by the setter first.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachDetailsContentRequest;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachDetailsContentUseCase extends UseCase {

    private final Repository repository;
    /**
     * Null until set; each build reads its current value.
     */
    private CoachDetailsContentRequest coachDetailsContentRequest;

    public CoachDetailsContentUseCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Replaces any earlier request, so one instance can be reused with a new request for each
     * build.
     */
    public void setCoachDetailsContentRequest(CoachDetailsContentRequest coachDetailsContentRequest) {
        this.coachDetailsContentRequest = coachDetailsContentRequest;
    }

    @Override
    protected Observable<CoachDetailsContentResponse> buildUseCaseObservable() {
        // The Observable comes straight from the repository with no extra operators added here.
        return this.repository.coach_details_content(coachDetailsContentRequest);
    }
}
