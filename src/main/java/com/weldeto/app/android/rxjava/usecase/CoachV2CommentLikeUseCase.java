/*
 * Exposes the repository's coach_v2_comment_like call as an Observable of
 * CoachV2CommentLikeResponse, using the request held from the setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachV2CommentLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachV2CommentLikeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachV2CommentLikeUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until set, and replaced on each setter call.
     */
    private CoachV2CommentLikeRequest coachV2CommentLikeRequest;

    public CoachV2CommentLikeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before building; the value held at build time is the one sent.
     */
    public void setCoachV2CommentLikeRequest(CoachV2CommentLikeRequest coachV2CommentLikeRequest) {
        this.coachV2CommentLikeRequest = coachV2CommentLikeRequest;
    }

    @Override
    protected Observable<CoachV2CommentLikeResponse> buildUseCaseObservable() {
        // Returns the repository's Observable directly, without mapping, retry or error handling
        // here.
        return this.repository.coach_v2_comment_like(coachV2CommentLikeRequest);
    }
}
