/*
 * Adapts the argument-free repository.release_welfare_info call to the UseCase base class, which
 * holds the executors and obtains the ReleaseWelfareInfoResponse stream through
 * buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET public_benefit/apply/info (查询公益申请信息) through the repository.
 */
public class ReleaseWelfareInfoUseCase extends UseCase {
    private final Repository repository;

    public ReleaseWelfareInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<ReleaseWelfareInfoResponse> buildUseCaseObservable() {
        // Nothing is passed to the repository, so repeated builds are identical, and the
        // observable goes back as the repository made it.
        return repository.release_welfare_info();
    }
}
