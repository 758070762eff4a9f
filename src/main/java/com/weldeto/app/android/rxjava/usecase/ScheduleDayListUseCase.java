/*
 * Passes a single String to Repository.schedule_day and returns the ScheduleDayListResponse
 * stream; that string is the only input.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.ScheduleDayListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ScheduleDayListUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setData is called, and no checks are made on it here.
     */
    private String data;
    public ScheduleDayListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setData(String data){
        this.data = data;
    }

    @Override
    protected Observable<ScheduleDayListResponse> buildUseCaseObservable() {
        // The current value of data is read at build time and forwarded unchanged.
        return repository.schedule_day(data);
    }
}
