/*
 * Fetches an Observable of GroundCommentResponse by handing the GroundCommentRequest set through
 * setGroundCommentRequest to repository.ground_comment.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundCommentRequest;
import com.weldeto.app.android.rxjava.response.GroundCommentResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//话题评论请求
public class GroundCommentUseCase extends UseCase {
    /**
     * Final and supplied once by the constructor. Every build goes to this same repository, and
     * only the request field below changes between calls.
     */
    private final Repository repository;

    private GroundCommentRequest groundCommentRequest;

    public GroundCommentUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Replaces any earlier request. Call it before buildUseCaseObservable runs, since that method
     * reads the field directly.
     */
    public void setGroundCommentRequest(GroundCommentRequest groundCommentRequest) {
        this.groundCommentRequest = groundCommentRequest;
    }

    @Override
    protected Observable<GroundCommentResponse> buildUseCaseObservable() {
        return repository.ground_comment(groundCommentRequest);
    }

}
