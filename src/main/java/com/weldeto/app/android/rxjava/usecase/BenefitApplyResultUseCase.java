/*
 * Wraps one repository call as a use case. The constructor passes the executors to UseCase and
 * stores the repository, and building returns the repository observable without any mapping or
 * filtering.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BenefitApplyResultResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET public_benefit/apply/notice_msg (获取反馈结果的通知信息) through the repository.
 */
public class BenefitApplyResultUseCase extends UseCase {
    private final Repository repository;

    public BenefitApplyResultUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Nothing is cached here; each build calls benefit_apply_result afresh and returns its
     * observable.
     */
    @Override
    protected Observable<BenefitApplyResultResponse> buildUseCaseObservable() {
        return repository.benefit_apply_result();
    }
}
