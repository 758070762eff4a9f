/*
 * Turns a code-based login into a UseCase whose Observable yields a LoginResponse from
 * Repository.code_login. The request lives in a mutable field filled by setCodeLoginRequest, so
 * callers set it first and then let the base UseCase build the stream with the executor and thread
 * given at construction.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CodeLoginRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CodeLoginUseCase extends UseCase{

    private final Repository repository;

    private CodeLoginRequest codeLoginRequest;

    public CodeLoginUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCodeLoginRequest( CodeLoginRequest codeLoginRequest) {
        this.codeLoginRequest = codeLoginRequest;
    }

    @Override
    protected Observable<LoginResponse> buildUseCaseObservable() {

        // The request is taken at build time, so replacing it between builds changes what the next
        // call sends; an unset field forwards null.
        return repository.code_login(codeLoginRequest);
    }
}
