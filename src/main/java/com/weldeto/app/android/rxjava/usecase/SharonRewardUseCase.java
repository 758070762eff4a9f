/*
 * Wraps the repository's reward call. The setter stores a SharonRewardRequest, and
 * buildUseCaseObservable forwards it to repository.sharon_reward.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SharonRewardRequest;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 打赏
 */
public class SharonRewardUseCase extends UseCase {
    private final Repository repository;
    private SharonRewardRequest sharonRewardRequest;

    public SharonRewardUseCase(Repository repository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSharonRewardRequest(SharonRewardRequest sharonRewardRequest){
        this.sharonRewardRequest=sharonRewardRequest;
    }

    /**
     * The result type is PayOrderResponse rather than BaseResponse, so callers of this use case
     * handle that response type. The Observable is passed through without mapping.
     */
    @Override
    protected Observable<PayOrderResponse> buildUseCaseObservable() {
        return repository.sharon_reward(sharonRewardRequest);
    }
}
