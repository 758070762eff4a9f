/*
 * Builds an Observable of CoachDetailsCommentCountResponse by passing a stored
 * CoachDetailsCommentCountRequest to the repository's coach_details_comment_count call.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachDetailsCommentCountRequest;
import com.weldeto.app.android.rxjava.response.CoachDetailsCommentCountResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachDetailsCommentCountUseCase extends UseCase {
    private final Repository repository;
    private CoachDetailsCommentCountRequest coachDetailsCommentCountRequest;

    /**
     * Both executors go to the UseCase constructor; this class keeps only the repository.
     */
    public CoachDetailsCommentCountUseCase(Repository repository, ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores the request for later; nothing is sent to the repository until the observable is
     * built.
     */
    public void setCoachDetailsCommentCountRequest(CoachDetailsCommentCountRequest coachDetailsCommentCountRequest) {
        this.coachDetailsCommentCountRequest = coachDetailsCommentCountRequest;
    }

    @Override
    protected Observable<CoachDetailsCommentCountResponse> buildUseCaseObservable() {
        // Uses the field's value at build time, so a request set after this call does not affect
        // the returned Observable.
        return this.repository.coach_details_comment_count(coachDetailsCommentCountRequest);
    }
}
