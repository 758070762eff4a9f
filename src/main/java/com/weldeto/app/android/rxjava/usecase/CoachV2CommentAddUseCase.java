/*
 * Turns the repository's coach_v2_comment_add call into an Observable of BaseResponse, sending the
 * request stored by the setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachV2CommentAddRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachV2CommentAddUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until set; the build reads whatever value it holds at that point.
     */
    private CoachV2CommentAddRequest coachV2CommentAddRequest;

    public CoachV2CommentAddUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Set this before the build; a later call changes the request only for later builds.
     */
    public void setCoachV2CommentAddRequest(CoachV2CommentAddRequest coachV2CommentAddRequest) {
        this.coachV2CommentAddRequest = coachV2CommentAddRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Forwards the stored request unchanged and returns the repository's Observable.
        return this.repository.coach_v2_comment_add(coachV2CommentAddRequest);
    }
}
