/*
 * Turns a GroundCommentAllRequest into an Observable of GroundCommentAllResponse by delegating to
 * repository.ground_comment_all. The constructor passes both executors to the UseCase superclass
 * and keeps the repository, while the request arrives separately through the setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundCommentAllRequest;
import com.weldeto.app.android.rxjava.response.GroundCommentAllResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//请求一个话题下的所有评论请求
public class GroundCommentAllUseCase extends UseCase {
    private final Repository repository;

    private GroundCommentAllRequest groundCommentAllRequest;

    public GroundCommentAllUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundCommentAllRequest(GroundCommentAllRequest groundCommentAllRequest) {
        this.groundCommentAllRequest = groundCommentAllRequest;
    }

    /**
     * The request field is read at call time, so setting a new request before the next build
     * changes what is sent. If no request was set, null goes to the repository.
     */
    @Override
    protected Observable<GroundCommentAllResponse> buildUseCaseObservable() {
        return repository.ground_comment_all(groundCommentAllRequest);
    }
}
