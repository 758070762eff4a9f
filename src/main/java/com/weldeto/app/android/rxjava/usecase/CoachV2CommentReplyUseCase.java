/*
 * Builds an Observable of CoachV2CommentReplyResponse by passing a stored
 * CoachV2CommentReplyRequest to the repository's coach_v2_comment_reply_add call.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachV2CommentReplyRequest;
import com.weldeto.app.android.rxjava.response.CoachV2CommentReplyResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachV2CommentReplyUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs.
     */
    private CoachV2CommentReplyRequest coachV2CommentReplyRequest;

    /**
     * Hands the executors to the UseCase constructor and keeps only the repository here.
     */
    public CoachV2CommentReplyUseCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores the request for the next build; nothing is sent until then.
     */
    public void setCoachV2CommentReplyRequest(CoachV2CommentReplyRequest
                                                      coachV2CommentReplyRequest) {
        this.coachV2CommentReplyRequest = coachV2CommentReplyRequest;
    }

    @Override
    protected Observable<CoachV2CommentReplyResponse> buildUseCaseObservable() {
        // The stored request, null if never set, goes to coach_v2_comment_reply_add unchanged.
        return this.repository.coach_v2_comment_reply_add(coachV2CommentReplyRequest);
    }
}
