/*
 * Adapts the repository's delete_sharon_comment_id to the UseCase shape. The executor and
 * post-execution thread go to the superclass constructor, the request arrives through its own
 * setter, and buildUseCaseObservable forwards it and returns the BaseResponse observable as given.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DeleteSharonCommentIdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DeleteSharonCommentUseCase extends UseCase {
    private final Repository repository;
    /**
     * Mutable, so one instance can be reused with a new request; the value present at build time
     * is the one sent.
     */
    private DeleteSharonCommentIdRequest deleteSharonCommentIdRequest;

    public DeleteSharonCommentUseCase(Repository repository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setDeleteSharonCommentIdRequest(DeleteSharonCommentIdRequest deleteSharonCommentIdRequest) {
        this.deleteSharonCommentIdRequest = deleteSharonCommentIdRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return this.repository.delete_sharon_comment_id(deleteSharonCommentIdRequest);
    }

}
