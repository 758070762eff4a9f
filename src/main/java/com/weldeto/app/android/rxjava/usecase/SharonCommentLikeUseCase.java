/*
 * Wraps the repository's comment-like call. One SharonCommentLikeRequest is stored through the
 * setter and forwarded unchanged when buildUseCaseObservable runs. The repository's Observable is
 * returned without mapping, so its SharonCommentLikeResponse type reaches the caller directly.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SharonCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.SharonCommentLikeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 点赞帖子评论
 */
public class SharonCommentLikeUseCase extends UseCase {
    private final Repository repository;
    /**
     * Must be set before the observable is built; until then it is null, and null is what the
     * repository would receive.
     */
    private SharonCommentLikeRequest sharonCommentLikeRequest;

    public SharonCommentLikeUseCase(Repository repository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSharonCommentLikeRequest(SharonCommentLikeRequest sharonCommentLikeRequest){
        this.sharonCommentLikeRequest=sharonCommentLikeRequest;
    }

    @Override
    protected Observable<SharonCommentLikeResponse> buildUseCaseObservable() {
        return repository.sharon_comment_like(sharonCommentLikeRequest);
    }
}
