/*
 * Wraps Repository.pwd_verify_cellphone. A PwdVerifyCellponeRequest is stored through the setter
 * and handed over when the observable is built, which yields a plain BaseResponse. Call the setter
 * first, because the field starts null.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.PwdVerifyCellponeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class PwdVerifyCellphoneUseCase extends UseCase {
    private final Repository repository;
    /**
     * Mutable, so a single instance can carry a new request for each build.
     */
    private PwdVerifyCellponeRequest pwdVerifyCellponeRequest;
    public PwdVerifyCellphoneUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setPwdVerifyCellponeRequest(PwdVerifyCellponeRequest pwdVerifyCellponeRequest){
        this.pwdVerifyCellponeRequest = pwdVerifyCellponeRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Returns the repository's observable unchanged, with no mapping or error handling added
        // here.
        return repository.pwd_verify_cellphone(pwdVerifyCellponeRequest);
    }
}
