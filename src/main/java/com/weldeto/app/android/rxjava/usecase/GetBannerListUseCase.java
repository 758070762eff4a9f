/*
 * Wraps the repository's get_banner_list call as a use case. The executors go to UseCase, the
 * repository sits in a final field, and building returns the observable unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/banners (获取放课Bnanner) through the repository.
 */
public class GetBannerListUseCase extends UseCase {
    private final Repository repository;

    public GetBannerListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Takes no parameters, so every build repeats the same repository call and passes its result
     * through.
     */
    @Override
    protected Observable<GetBannerListResponse> buildUseCaseObservable() {
        return repository.get_banner_list();
    }
}
