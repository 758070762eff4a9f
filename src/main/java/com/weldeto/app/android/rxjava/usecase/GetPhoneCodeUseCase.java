/*
 * Adapts the repository's get_code call to UseCase, carrying one string that must be set before
 * the observable is built. The flow is setPhoneNum first, then buildUseCaseObservable, which calls
 * get_code with the stored value. The result is typed only as BaseResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET user/login/verifyCode (获取验证码) through the repository.
 * What is set is read when the observable is built.
 */
public class GetPhoneCodeUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setPhoneNum runs; a build before that passes null to get_code.
     */
    private String phoneNum;

    public GetPhoneCodeUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.get_code(phoneNum);
    }
}
