/*
 * Calls repository.ground_details_delete and returns its Observable of BaseResponse. It reuses
 * GroundCommentDeleteRequest, the same request type the comment delete use case sends, but routes
 * it to a different repository method.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//删除话题
public class GroundDetailsDeleteUseCase  extends UseCase {
    private final Repository repository;

    /**
     * Holds the request for ground_details_delete. It is null until the setter is called, and
     * whatever it holds at build time is what the repository gets.
     */
    private GroundCommentDeleteRequest groundCommentDeleteRequest;

    public GroundDetailsDeleteUseCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundCommentDeleteRequest(GroundCommentDeleteRequest groundCommentDeleteRequest) {
        this.groundCommentDeleteRequest = groundCommentDeleteRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.ground_details_delete(groundCommentDeleteRequest);
    }

}
