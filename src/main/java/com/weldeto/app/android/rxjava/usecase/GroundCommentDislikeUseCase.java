/*
 * Sends the request through repository.ground_comment_dislike and returns its Observable of
 * BaseResponse. It takes the same GroundCommentLikeRequest type as the like use case, and only the
 * repository method it calls differs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//话题评论点踩
public class GroundCommentDislikeUseCase extends UseCase {
    private final Repository repository;

    /**
     * Holds the request for the next build. It stays null until setGroundCommentLikeRequest is
     * called, and that null would be handed to the repository as is.
     */
    private GroundCommentLikeRequest groundCommentLikeRequest;

    public GroundCommentDislikeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundCommentLikeRequest(GroundCommentLikeRequest groundCommentLikeRequest) {
        this.groundCommentLikeRequest = groundCommentLikeRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.ground_comment_dislike(groundCommentLikeRequest);
    }
}
