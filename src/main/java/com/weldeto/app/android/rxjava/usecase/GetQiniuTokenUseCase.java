/*
 * Adapts the repository's get_qiniu_token call to UseCase, forwarding a caller-supplied token
 * string and yielding an Observable of GetQiniuTokenResponse. setToken must run before the build
 * for a non-null value to be sent.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET file/qiNiuUploadToken (获取七牛上传token) through the repository.
 * What is set is read when the observable is built.
 */
public class GetQiniuTokenUseCase extends UseCase {
    private final Repository repository;
    /**
     * Passed as is to get_qiniu_token; this class never reads or checks it otherwise.
     */
    private String token;

    public GetQiniuTokenUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * A later call replaces the token for the next build only.
     */
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected Observable<GetQiniuTokenResponse> buildUseCaseObservable() {
        return repository.get_qiniu_token(token);
    }
}
