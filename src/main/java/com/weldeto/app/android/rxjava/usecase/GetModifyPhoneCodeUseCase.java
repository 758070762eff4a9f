/*
 * Requests a phone-change code by passing a stored phone number string to
 * repository.get_modify_code. The Observable<BaseResponse> is returned unchanged. setPhoneNum must
 * run before the observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetModifyPhoneCodeUseCase extends UseCase {
    private final Repository repository;
    private String phoneNum;

    public GetModifyPhoneCodeUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setPhoneNum(String phoneNum){
        this.phoneNum=phoneNum;
    }


    /**
     * The number is read at build time, and it is null if setPhoneNum never ran.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.get_modify_code(phoneNum);
    }
}
