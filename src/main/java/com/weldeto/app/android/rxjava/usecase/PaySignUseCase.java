/*
 * Wraps one Repository.pay_sign call as a UseCase. The caller stores a PaySignRequest through the
 * setter, and the override hands that request to the repository to get an Observable of
 * BaseResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.PaySignRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class PaySignUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setPaySignRequest runs. It is not final, so one instance can be given a new
     * request before each build.
     */
    private PaySignRequest paySignRequest;
    public PaySignUseCase(Repository repository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setPaySignRequest(PaySignRequest paySignRequest){
        this.paySignRequest = paySignRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the field at the moment of the call, so the last request set before this point is
        // the one sent.
        return repository.pay_sign(paySignRequest);
    }
}
