/*
 * Adapts the repository's get_labels call to UseCase and holds no parameters. The constructor
 * forwards the executor pair to the base class, and each build returns the repository's Observable
 * of GetLabelsResponse unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET origin/search/labels (获取搜索标签) through the repository.
 */
public class GetLabelsUseCase extends UseCase {
    private final Repository repository;

    public GetLabelsUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetLabelsResponse> buildUseCaseObservable() {
        // No operators are applied in this method, so emissions and errors come straight from the
        // repository's Observable.
        return repository.get_labels();
    }
}
