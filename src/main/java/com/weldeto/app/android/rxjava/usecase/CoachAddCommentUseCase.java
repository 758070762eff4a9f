/*
 * Adds a comment through Repository.coach_add_comment: the CoachAddCommentRequest set beforehand
 * is passed on when UseCase builds the stream, and the Observable of BaseResponse is returned
 * unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachAddCommentRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachAddCommentUseCase extends UseCase {
    private CoachAddCommentRequest coachAddCommentRequest;

    private final Repository repository;

    /**
     * UseCase receives both executors and decides the threading; this class keeps only the
     * repository, which stays fixed for the life of the instance.
     */
    public CoachAddCommentUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setCoachAddCommentRequest(
            CoachAddCommentRequest coachAddCommentRequest) {
        this.coachAddCommentRequest = coachAddCommentRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the request at build time, so the setter must be called first; if it never was, a
        // null request is passed on.
        return repository.coach_add_comment(coachAddCommentRequest);
    }
}
