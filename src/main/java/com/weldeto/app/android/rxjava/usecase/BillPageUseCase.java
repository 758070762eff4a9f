/*
 * Wraps the repository's get_Bill_image call as a use case. The executors go to UseCase, and
 * building returns that call's observable untouched.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BillResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET my_customer/invite/poster (客户邀请海报查询) through the repository.
 */
public class BillPageUseCase extends UseCase {
    private final Repository repository;

    public BillPageUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * No parameters are held, so each build asks the repository the same way and passes the result
     * through.
     */
    @Override
    protected Observable<BillResponse> buildUseCaseObservable() {
        return repository.get_Bill_image();
    }
}
