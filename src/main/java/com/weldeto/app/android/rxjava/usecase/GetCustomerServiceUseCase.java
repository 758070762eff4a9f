/*
 * Adapts the repository's customer_service call to the UseCase contract. The constructor stores
 * the repository and passes both executor arguments up to UseCase. Each buildUseCaseObservable
 * call returns the Observable the repository gives back, typed as GetCustomerServiceResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetCustomerServiceResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET common/customer_service (获取客服信息) through the repository.
 */
public class GetCustomerServiceUseCase extends UseCase {
    /**
     * Final and set once in the constructor, so every build asks the same repository.
     */
    private final Repository repository;

    public GetCustomerServiceUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetCustomerServiceResponse> buildUseCaseObservable() {
        return repository.customer_service();
    }
}
