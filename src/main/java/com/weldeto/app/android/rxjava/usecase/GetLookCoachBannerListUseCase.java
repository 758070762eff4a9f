/*
 * Adapts the repository's get_look_coach_banner_list call to UseCase and types the result as the
 * shared GetBannerListResponse. It holds no request state, so each build is identical. The
 * executor pair is handed to UseCase at construction.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET coach/banners (获取教练Banner) through the repository.
 */
public class GetLookCoachBannerListUseCase extends UseCase {
    private final Repository repository;

    public GetLookCoachBannerListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetBannerListResponse> buildUseCaseObservable() {
        // No mapping happens here; the Observable is returned as the repository builds it.
        return repository.get_look_coach_banner_list();
    }
}
