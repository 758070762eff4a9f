/*
 * Exposes the repository's pay_order call as a use case. A PayOrderRequest is stored through its
 * setter and passed on when buildUseCaseObservable builds the PayOrderResponse observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class PayOrderUseCase extends UseCase {
    private final Repository repository;
    /**
     * Kept between builds, so building again without a new setter call sends the same request
     * again.
     */
    private PayOrderRequest payOrderRequest;
    public PayOrderUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setPayOrderRequest(PayOrderRequest payOrderRequest) {
        this.payOrderRequest = payOrderRequest;
    }

    @Override
    protected Observable<PayOrderResponse> buildUseCaseObservable() {
        // No mapping here; the observable comes back as the repository returns it.
        return repository.pay_order(payOrderRequest);
    }
}
