/*
 * Builds an Observable of BaseResponse by passing a stored GroundCommentReplyAddRequest to
 * repository.ground_comment_reply_add. The executors go to the UseCase base class, the repository
 * is kept in a final field, and the request is set separately.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundCommentReplyAddRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//评论的回复列表的写入
public class GroundCommentReplyAddUseCase extends UseCase {
    private final Repository repository;

    private GroundCommentReplyAddRequest groundCommentReplyAddRequest;

    public GroundCommentReplyAddUseCase(Repository repository, ThreadExecutor threadExecutor
            , PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setGroundCommentReplyAddRequest(GroundCommentReplyAddRequest groundCommentReplyAddRequest){
        this.groundCommentReplyAddRequest = groundCommentReplyAddRequest;
    }

    /**
     * The repository call happens inside this method, so the request must be set beforehand;
     * otherwise the field is still null when it is read.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.ground_comment_reply_add(groundCommentReplyAddRequest);
    }
}
