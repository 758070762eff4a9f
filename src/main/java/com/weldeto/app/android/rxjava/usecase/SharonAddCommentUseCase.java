/*
 * Wraps the repository's add-comment call as a use case. The caller stores a
 * SharonAddCommentRequest through the setter, and buildUseCaseObservable hands that request
 * unchanged to repository.sharon_add_comment and returns its Observable of BaseResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SharonAddCommentRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 发表评论
 */
public class SharonAddCommentUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs. It is read only when the observable is built, so whichever
     * request was set last before building is the one sent.
     */
    private SharonAddCommentRequest sharonAddCommentRequest;

    public SharonAddCommentUseCase(Repository repository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSharonAddCommentRequest(SharonAddCommentRequest sharonAddCommentRequest){
        this.sharonAddCommentRequest=sharonAddCommentRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.sharon_add_comment(sharonAddCommentRequest);
    }
}
