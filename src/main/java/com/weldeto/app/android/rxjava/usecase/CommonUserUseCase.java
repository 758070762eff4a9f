/*
 * Asks the repository for a CommonUserResponse keyed by a phone number string held in the use
 * case. setCellphone must be called before buildUseCaseObservable, because the string is only read
 * when the Observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.CommonUserResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CommonUserUseCase extends UseCase {

    private final Repository repository;

    private String cellphone;

    public CommonUserUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCellphone( String cellphone) {
        this.cellphone = cellphone;
    }

    @Override
    protected Observable<CommonUserResponse> buildUseCaseObservable() {

        // The string goes to common_user unchanged, with no check for null or empty here; a fresh
        // call to setCellphone replaces the value used on the next build.
        return repository.common_user(cellphone);
    }
}
