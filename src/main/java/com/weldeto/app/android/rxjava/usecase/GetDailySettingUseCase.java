/*
 * Adapts the repository's get_daily_setting call to UseCase and yields an Observable of
 * GetDailySettingResponse. It takes no input, so every build issues the same request. Both
 * executor arguments go to the UseCase constructor; only the repository stays in this class.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET common/v2/get_setting (查询日记设置) through the repository.
 */
public class GetDailySettingUseCase extends UseCase {
    private final Repository repository;

    public GetDailySettingUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetDailySettingResponse> buildUseCaseObservable() {
        // Asks the repository anew on each build; nothing is cached in this class.
        return repository.get_daily_setting();
    }
}
