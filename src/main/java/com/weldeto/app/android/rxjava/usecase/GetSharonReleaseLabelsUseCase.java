/*
 * Adapts the repository's get_sharon_release_labels call to UseCase with no input, yielding an
 * Observable of GetSharonReleaseLabelsResponse. The constructor sends the executor pair to UseCase
 * and stores only the repository, which the build reads.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetSharonReleaseLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET origin/label/coach_sharon (获取发布放课标签) through the repository.
 */
public class GetSharonReleaseLabelsUseCase extends UseCase {
    /**
     * Final and set once, so all builds go through the same repository.
     */
    private final Repository repository;

    public GetSharonReleaseLabelsUseCase(Repository repository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetSharonReleaseLabelsResponse> buildUseCaseObservable() {
        return repository.get_sharon_release_labels();
    }
}
