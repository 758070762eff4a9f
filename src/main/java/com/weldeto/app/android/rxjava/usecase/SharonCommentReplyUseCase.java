/*
 * Wraps the repository's comment-reply call. The caller stores a SharonCommentReplyRequest, and
 * buildUseCaseObservable hands it to the repository and returns the resulting Observable of
 * BaseResponse without transforming it.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SharonCommentReplyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 回复帖子评论
 */
public class SharonCommentReplyUseCase extends UseCase {
    private final Repository repository;
    /**
     * Mutable and read by every build on this instance, so setting a new request between builds
     * changes what later builds send.
     */
    private SharonCommentReplyRequest sharonCommentReplyRequest;

    public SharonCommentReplyUseCase(Repository repository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSharonCommentReplyRequest(SharonCommentReplyRequest sharonCommentReplyRequest){
        this.sharonCommentReplyRequest=sharonCommentReplyRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.sharon_comment_reply(sharonCommentReplyRequest);
    }
}
