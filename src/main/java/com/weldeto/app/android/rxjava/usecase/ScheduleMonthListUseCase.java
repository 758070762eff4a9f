/*
 * Adapts the argument-free repository.schedule_month call to the UseCase base class, which keeps
 * the executors and gets the ScheduleMonthListResponse stream through buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.ScheduleMonthListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/appointment/schedule/month (获取时间表 月) through the repository.
 */
public class ScheduleMonthListUseCase extends UseCase {
    private final Repository repository;

    public ScheduleMonthListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<ScheduleMonthListResponse> buildUseCaseObservable() {
        // No month or other argument is supplied from here, so every build is the same call; the
        // observable comes back unchanged.
        return repository.schedule_month();
    }
}
