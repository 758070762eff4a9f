/*
 * Adapts the repository's get_presonal_basic_info call to UseCase, and each build returns an
 * Observable of GetPersonalBasicInfoResponse. No user id or other input is passed from this class.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET user/info (获取用户信息) through the repository.
 */
public class GetPersonalBasicInfoUseCase extends UseCase {
    private final Repository repository;

    public GetPersonalBasicInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetPersonalBasicInfoResponse> buildUseCaseObservable() {
        // Each build triggers a new repository call; nothing is stored between builds.
        return repository.get_presonal_basic_info();
    }
}
