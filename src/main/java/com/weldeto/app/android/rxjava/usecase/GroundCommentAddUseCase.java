/*
 * Wraps the repository's ground_comment_add call as a UseCase. The caller stores a
 * GroundCommentAddRequest through the setter, and buildUseCaseObservable then hands that stored
 * request to the repository and returns its Observable of BaseResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundCommentAddRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//话题评论添加
public class GroundCommentAddUseCase extends UseCase {
    private final Repository repository;

    /**
     * The request is mutable and unset until the setter runs. buildUseCaseObservable reads it at
     * build time, so null is passed on if no request was set.
     */
    private GroundCommentAddRequest groundCommentAddRequest;

    public GroundCommentAddUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread){
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setGroundCommentAddRequest(GroundCommentAddRequest groundCommentAddRequest){
        this.groundCommentAddRequest = groundCommentAddRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.ground_comment_add(groundCommentAddRequest);
    }
}
