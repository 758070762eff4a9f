/*
 * Adapts the repository's get_all_labels_list call to UseCase and types the result as
 * GetClassifyListResponse. No input is held, so every build makes the same request. The executor
 * pair is passed to UseCase at construction.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetClassifyListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/allLabels (获取放课分类) through the repository.
 */
public class GetSharonLablesUseCase extends UseCase {
    private final Repository repository;

    public GetSharonLablesUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetClassifyListResponse> buildUseCaseObservable() {
        // Each build calls the repository again.
        return repository.get_all_labels_list();
    }
}
