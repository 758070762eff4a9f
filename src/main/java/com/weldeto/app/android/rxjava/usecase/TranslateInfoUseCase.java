/*
 * Takes no input: every execute calls repository.translate_info afresh and delivers its
 * TranslateInfoResponse to the observer on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.TranslateInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET translate/info (查询转写信息) through the repository.
 */
public class TranslateInfoUseCase extends UseCase {
    private final Repository repository;

    public TranslateInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<TranslateInfoResponse> buildUseCaseObservable() {
        // No state is read here, so repeated execute calls send identical requests.
        return repository.translate_info();
    }
}
