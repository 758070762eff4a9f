package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DeleteSharonCommentIdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Deletes a sharon comment through the repository. The request field is read only when the
 * observable is built, so it must be set beforehand.
 */
public class DeleteSharonCommentUseCase extends UseCase {
    private final Repository repository;
    private DeleteSharonCommentIdRequest sharon_comment_id;

    public DeleteSharonCommentUseCase(Repository repository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    /**
     * Despite its name, this takes the whole request object, not a bare id.
     */
    public void setSharon_comment_id(DeleteSharonCommentIdRequest sharon_comment_id) {
        this.sharon_comment_id = sharon_comment_id;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return this.repository.delete_sharon_comment_id(sharon_comment_id);
    }

}
