/*
 * Sends a PwdLoginRequest through Repository.pwd_login and exposes the LoginResponse stream, so
 * the request must be set before the observable is built. The two scheduling objects only go to
 * the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.PwdLoginRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class PwdLoginUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds the last request given to the setter and is null until then.
     */
    private PwdLoginRequest pwdLoginRequest;
    public PwdLoginUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setPwdLoginRequest(PwdLoginRequest pwdLoginRequest){
        this.pwdLoginRequest = pwdLoginRequest;
    }

    @Override
    protected Observable<LoginResponse> buildUseCaseObservable() {
        // The field is read here at build time, not in the constructor, so a request set after
        // construction but before this call is the one sent.
        return repository.pwd_login(pwdLoginRequest);
    }
}
