/*
 * Forwards a GroundCommentLikeRequest to repository.ground_comment_like and returns the resulting
 * Observable of BaseResponse. The request is supplied through a setter after construction rather
 * than through the constructor, so one instance can be reused with different requests.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//话题评论点赞
public class GroundCommentLikeUseCase extends UseCase {
    private final Repository repository;

    private GroundCommentLikeRequest groundCommentLikeRequest;

    public GroundCommentLikeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundCommentLikeRequest(GroundCommentLikeRequest groundCommentLikeRequest) {
        this.groundCommentLikeRequest = groundCommentLikeRequest;
    }

    /**
     * No copy or check is made here; the object passed to the setter is the one the repository
     * receives.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.ground_comment_like(groundCommentLikeRequest);
    }
}
