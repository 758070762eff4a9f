package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.WithdrawZhifubaoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Use case that submits one withdrawal request to the repository, built on the shared UseCase
 * threading.
 */
public class WithdrawZhifubaoUseCase extends UseCase {

    private final Repository repository;
    /**
     * Mutable and unset until the setter runs; it is read only when the observable is built.
     */
    private WithdrawZhifubaoRequest withdrawZhifubaoRequest;

    /**
     * Constructor for the Zhifubao withdrawal Use case
     *
     * @param repository           an implementation of the {@link Repository}
     *                             layer.
     * @param threadExecutor       executor in which Background operations are
     *                             performed.
     * @param postExecutionThread  thread in which UseCase result will be published.
     */
    public WithdrawZhifubaoUseCase(final Repository repository,
                                     final ThreadExecutor threadExecutor,
                                     final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call before execution; the request in place at that moment is the one sent.
     */
    public void setWithdrawZhifubaoRequest(WithdrawZhifubaoRequest withdrawZhifubaoRequest) {
        this.withdrawZhifubaoRequest = withdrawZhifubaoRequest;
    }

    /**
     * Passes the stored request through unchanged, so a null here reaches the repository as null.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.withdraw_zhifubao(withdrawZhifubaoRequest);
    }

}
