/*
 * Sends a stored WithdrawWechatRequest through repository.withdraw_wechat when execute runs, with
 * the BaseResponse observed on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.WithdrawWechatRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST wallet/withdraw/wechat (提现到微信) through the repository.
 * What is set is read when the observable is built.
 */
public class WithdrawWechatUseCase extends UseCase {
    private final Repository repository;
    /**
     * Set before execute; the field keeps the object afterwards, so a repeated execute sends it
     * again.
     */
    private WithdrawWechatRequest withdrawWechatRequest;

    public WithdrawWechatUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setWithdrawWechatRequest(WithdrawWechatRequest withdrawWechatRequest) {
        this.withdrawWechatRequest = withdrawWechatRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Null is passed if setWithdrawWechatRequest was never called.
        return repository.withdraw_wechat(withdrawWechatRequest);
    }
}
