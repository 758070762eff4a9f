/*
 * Turns one repository call, coach_comment_like, into an Observable of CoachCommentLikeResponse,
 * built from whichever request the setter last stored.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachCommentLikeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachCommentLikeUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds the request from the setter and is null until the setter runs.
     */
    private CoachCommentLikeRequest coachCommentLikeRequest;

    public CoachCommentLikeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before the observable is built; each call replaces the previous request.
     */
    public void setCoachCommentLikeRequest(CoachCommentLikeRequest coachCommentLikeRequest) {
        this.coachCommentLikeRequest = coachCommentLikeRequest;
    }

    @Override
    protected Observable<CoachCommentLikeResponse> buildUseCaseObservable() {
        // The field is read only here, so the request in place at build time is the one sent.
        return this.repository.coach_comment_like(coachCommentLikeRequest);
    }
}
