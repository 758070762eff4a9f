/*
 * Exposes the repository's modify_pwd call as a use case. A ModifyPwdRequest is stored through its
 * setter and passed on when buildUseCaseObservable builds the BaseResponse observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ModifyPwdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ModifyPwdUseCase extends UseCase {

    private final Repository repository;
    /**
     * Null until the setter is called; the value in place at build time is the one sent.
     */
    private ModifyPwdRequest modifyPwdRequest;
    public ModifyPwdUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setModifyPwdRequest(ModifyPwdRequest modifyPwdRequest) {
        this.modifyPwdRequest = modifyPwdRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Returned directly, with no mapping of the response here.
        return repository.modify_pwd(modifyPwdRequest);
    }
}
