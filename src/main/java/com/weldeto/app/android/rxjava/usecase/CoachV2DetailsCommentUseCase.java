/*
 * Wraps the repository's coach_details_comment_page call as an Observable of
 * CoachV2DetailsCommentResponse, sending the CoachV2DetailsCommentRequest stored by the setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsCommentRequest;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachV2DetailsCommentUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until set, and read only when the observable is built.
     */
    private CoachV2DetailsCommentRequest coachV2DetailsCommentRequest;

    /**
     * The executors go up to the UseCase constructor.
     */
    public CoachV2DetailsCommentUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before the build; each call replaces the previous request.
     */
    public void setCoachV2DetailsCommentRequest(CoachV2DetailsCommentRequest
                                                        coachV2DetailsCommentRequest) {
        this.coachV2DetailsCommentRequest = coachV2DetailsCommentRequest;
    }

    @Override
    protected Observable<CoachV2DetailsCommentResponse> buildUseCaseObservable() {
        // The value held at build time is forwarded unchanged, and the repository's Observable is
        // returned without extra operators.
        return this.repository.coach_details_comment_page(coachV2DetailsCommentRequest);
    }
}
