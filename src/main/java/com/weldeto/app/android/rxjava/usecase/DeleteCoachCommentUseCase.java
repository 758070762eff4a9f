/*
 * Deletes a coach comment by passing the stored DeleteCoachCommentIdRequest to
 * Repository.delete_coach_comment_id and returning its Observable of BaseResponse. The request is
 * set with setDeleteCoachCommentIdRequest, and buildUseCaseObservable reads it only while
 * building, so callers must set it before the Observable is created.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DeleteCoachCommentIdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DeleteCoachCommentUseCase extends UseCase {

    private final Repository repository;

    /**
     * Holds the id request between the set call and the build; it stays null if the setter is
     * never called.
     */
    private DeleteCoachCommentIdRequest deleteCoachCommentIdRequest;

    public DeleteCoachCommentUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setDeleteCoachCommentIdRequest( DeleteCoachCommentIdRequest deleteCoachCommentIdRequest) {
        this.deleteCoachCommentIdRequest = deleteCoachCommentIdRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {

        // Forwards the request without checks, so each build sends the latest request and a
        // missing one reaches the repository as null.
        return repository.delete_coach_comment_id(deleteCoachCommentIdRequest);
    }

}
