/*
 * Builds the repository's modify_question observable of BaseResponse from a ModifyQuestionRequest
 * stored on the instance. The setter has to run before the observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ModifyQuestionRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ModifyQuestionUseCase extends UseCase{
    private final Repository repository;
    /**
     * Kept between builds, so building again without a new setter call reuses the previous
     * request.
     */
    private ModifyQuestionRequest modifyQuestionRequest;
    public ModifyQuestionUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setModifyQuestionRequest(ModifyQuestionRequest modifyQuestionRequest) {
        this.modifyQuestionRequest = modifyQuestionRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // The repository's observable is returned unchanged, with no extra work done in this
        // class.
        return repository.modify_question(modifyQuestionRequest);
    }
}
