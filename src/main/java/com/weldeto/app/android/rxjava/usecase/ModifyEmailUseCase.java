/*
 * Wraps the repository's modify_email call. A ModifyEmailRequest is stored through its setter and
 * passed on when buildUseCaseObservable builds the BaseResponse observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ModifyEmailRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ModifyEmailUseCase extends UseCase{
    private final Repository repository;
    /**
     * Must be set before the observable is built; otherwise modify_email receives null.
     */
    private ModifyEmailRequest modifyEmailRequest;
    public ModifyEmailUseCase(Repository repository, ThreadExecutor threadExecutor,PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setModifyEmailRequest(ModifyEmailRequest modifyEmailRequest) {
        this.modifyEmailRequest = modifyEmailRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // No transformation happens here; the repository's observable is returned directly.
        return repository.modify_email(modifyEmailRequest);
    }
}
