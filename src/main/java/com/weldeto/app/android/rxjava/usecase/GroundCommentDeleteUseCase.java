/*
 * Delegates to repository.ground_comment_delete. A GroundCommentDeleteRequest stored through the
 * setter is forwarded whenever buildUseCaseObservable is called, and the repository's BaseResponse
 * stream is returned unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//删除话题评论
public class GroundCommentDeleteUseCase extends UseCase {
    private final Repository repository;

    /**
     * Set through setGroundCommentDeleteRequest after construction. The field is not final, so
     * each setter call replaces the request used by the next buildUseCaseObservable call.
     */
    private GroundCommentDeleteRequest groundCommentDeleteRequest;

    public GroundCommentDeleteUseCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundCommentDeleteRequest(GroundCommentDeleteRequest groundCommentDeleteRequest) {
        this.groundCommentDeleteRequest = groundCommentDeleteRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.ground_comment_delete(groundCommentDeleteRequest);
    }
}
