/*
 * Builds an Observable of BaseResponse from the repository's coach_comment_reply call, using the
 * request stored through the setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachCommentReplyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachCommentReplyUseCase extends UseCase {
    private final Repository repository;
    private CoachCommentReplyRequest coachCommentReplyRequest;

    /**
     * Passes both executors up to the UseCase constructor and keeps only the repository in this
     * class.
     */
    public CoachCommentReplyUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Must run before the build, or the field is still null when it is passed on.
     */
    public void setCoachCommentReplyRequest(CoachCommentReplyRequest coachCommentReplyRequest) {
        this.coachCommentReplyRequest = coachCommentReplyRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // No request checking happens here; the stored value goes to the repository as is.
        return this.repository.coach_comment_reply(coachCommentReplyRequest);
    }
}
