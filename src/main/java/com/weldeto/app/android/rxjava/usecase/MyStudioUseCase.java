/*
 * Adapts the argument-free repository.my_studio call to the UseCase base class, which receives the
 * executors and obtains the MyStudioResponse stream from buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.MyStudioResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET user/v2/workspace/main (获取我的小工作室) through the repository.
 */
public class MyStudioUseCase extends UseCase {
    private final Repository repository;

    public MyStudioUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<MyStudioResponse> buildUseCaseObservable() {
        // With no stored input, every build is the same call; the repository's observable is
        // returned as is.
        return repository.my_studio();
    }
}
